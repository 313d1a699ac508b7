// Replacement written for this program: two parts of a screen, split.
package hr.fer.zpm.app.standalone.gui.frame;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

/** Orientation 0 (the default) puts the parts one above the other, 1 side by side. */
public class SplitFrameContainer extends JPanel {

    private final JSplitPane split;

    public SplitFrameContainer() {
        this(JSplitPane.VERTICAL_SPLIT, null);
    }

    public SplitFrameContainer(int orientation, ClassicFormFrame owner) {
        super(new BorderLayout());
        split = new JSplitPane(orientation);
        split.setResizeWeight(0.5);
        add(split, BorderLayout.CENTER);
    }

    public void addTopFrameComponent(Component c) {
        split.setTopComponent(c);
    }

    public void addBottomFrameComponent(Component c) {
        split.setBottomComponent(c);
    }
}
