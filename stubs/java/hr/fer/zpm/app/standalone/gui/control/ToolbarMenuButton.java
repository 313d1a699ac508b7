// Replacement written for this program: a toolbar button that opens a menu.
package hr.fer.zpm.app.standalone.gui.control;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

public class ToolbarMenuButton extends JButton {

    private final JPopupMenu popup = new JPopupMenu();

    public ToolbarMenuButton(String caption) {
        super(caption);
        addActionListener(e -> popup.show(this, 0, getHeight()));
    }

    public void addMenuItem(JComponent item) {
        popup.add(item);
    }
}
