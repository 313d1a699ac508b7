// Replacement written for this program: renders a grid column in a chosen font.
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.FormField;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class GridCellRenderer extends DefaultTableCellRenderer {

    private Font font;

    public GridCellRenderer(FormField ff) {
    }

    public void setNewFont(Font f) {
        font = f;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (font != null) {
            c.setFont(font);
        }
        return c;
    }
}
