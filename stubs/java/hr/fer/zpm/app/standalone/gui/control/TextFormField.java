// Replacement written for this program: a one-line text field of a form.
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.wrapper.WrapperField;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class TextFormField extends FormField {

    private final JTextComponent textField;

    public TextFormField(String name, String preLabel, String postLabel, int width, ClassicForm form) {
        this(name, preLabel, postLabel, width, new JTextField(width), form);
    }

    protected TextFormField(String name, String preLabel, String postLabel, int width, JTextComponent text, ClassicForm form) {
        super(name, preLabel, postLabel, width, form);
        textField = text;
        listenToFocus(textField);
    }

    @Override
    public JComponent getValueComponent() {
        return textField;
    }

    @Override
    public Object getRawValue() {
        return textField.getText();
    }

    @Override
    public void setEditable(boolean b) {
        textField.setEditable(b);
    }

    @Override
    public void showValue() {
        WrapperField wf = getWrapperField();
        textField.setText(wf == null ? "" : wf.getFormatted());
        textField.setCaretPosition(0);
    }

    @Override
    public void storeValue() {
        WrapperField wf = getWrapperField();
        if (wf == null) {
            return;
        }
        String t = textField.getText();
        if (t == null || t.trim().isEmpty()) {
            wf.setNull();
        } else {
            wf.setValue(wf.parse(t));
        }
    }

    @Override
    public void clear() {
        textField.setText("");
    }

    @Override
    public String getCriterion() {
        return textField.getText() == null ? "" : textField.getText().trim();
    }

    @Override
    public void setCriterion(String s) {
        textField.setText(s == null ? "" : s);
    }

    @Override
    protected void putText(String text) {
        textField.setText(text == null ? "" : text);
    }
}
