// Replacement written for this program: a multi-line text field of a form.
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import java.awt.KeyboardFocusManager;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class TextAreaFormField extends TextFormField {

    private final JScrollPane scrollPane;

    /** columns and rows size the area; the other numbers are not used. */
    public TextAreaFormField(String name, String preLabel, String postLabel, int i1, int i2, int columns, int rows,
            int i5, int i6, int i7, int i8, int i9, int i10, ClassicForm form) {
        super(name, preLabel, postLabel, columns, new JTextArea(rows, columns), form);
        JTextArea textArea = (JTextArea) getValueComponent();
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        // Tab and Shift-Tab move between fields, as they do in one-line fields
        textArea.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
        textArea.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
        scrollPane = new JScrollPane(textArea);
    }

    @Override
    public JComponent getDisplayComponent() {
        return scrollPane;
    }
}
