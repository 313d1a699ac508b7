// Replacement written for this program: a multi-line text field of a form.
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.wrapper.WrapperField;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class TextAreaFormField extends FormField {

    private final JTextArea textArea;
    private final JScrollPane scrollPane;

    /** columns and rows size the area; the other numbers are not used. */
    public TextAreaFormField(String name, String preLabel, String postLabel, int i1, int i2, int columns, int rows,
            int i5, int i6, int i7, int i8, int i9, int i10, ClassicForm form) {
        super(name, preLabel, postLabel, columns, form);
        textArea = new JTextArea(rows, columns);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        scrollPane = new JScrollPane(textArea);
        listenToFocus(textArea);
    }

    @Override
    public JComponent getValueComponent() {
        return textArea;
    }

    @Override
    public JComponent getDisplayComponent() {
        return scrollPane;
    }

    @Override
    public Object getRawValue() {
        String t = textArea.getText();
        return t == null || t.trim().isEmpty() ? null : t;
    }

    @Override
    public void setEditable(boolean b) {
        textArea.setEditable(b);
    }

    @Override
    public void showValue() {
        WrapperField wf = getWrapperField();
        textArea.setText(wf == null ? "" : wf.getFormatted());
        textArea.setCaretPosition(0);
    }

    @Override
    public void storeValue() {
        WrapperField wf = getWrapperField();
        if (wf == null) {
            return;
        }
        String t = (String) getRawValue();
        if (t == null) {
            wf.setNull();
        } else {
            wf.setValue(wf.parse(t));
        }
    }

    @Override
    public void clear() {
        textArea.setText("");
    }

    @Override
    public String getCriterion() {
        return textArea.getText() == null ? "" : textArea.getText().trim();
    }

    @Override
    public void setCriterion(String s) {
        textArea.setText(s == null ? "" : s);
    }

    @Override
    protected void putText(String text) {
        textArea.setText(text == null ? "" : text);
    }
}
