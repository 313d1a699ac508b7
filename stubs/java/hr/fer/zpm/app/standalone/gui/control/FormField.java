// Replacement written for this program: a field of a form, a component bound to a column value.
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.wrapper.WrapperField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.JComponent;
import javax.swing.JLabel;

public abstract class FormField {

    private final String name;
    private final ClassicForm form;
    private final JLabel preLabel;
    private final JLabel postLabel;
    private WrapperField wrapperField;
    private boolean inputEnabled = true;
    private boolean updateEnabled = true;
    private boolean queryEnabled = true;
    private String reportLongName;

    protected FormField(String name, String preLabel, String postLabel, int width, ClassicForm form) {
        this.name = name;
        this.form = form;
        this.preLabel = new JLabel(preLabel == null ? "" : preLabel);
        this.postLabel = new JLabel(postLabel == null ? "" : postLabel);
    }

    /** Tells the form when the value component gains and loses focus; subclasses call it once. */
    protected void listenToFocus(JComponent c) {
        c.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                if (form != null) {
                    form.fieldFocusGained(FormField.this);
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (form != null && !e.isTemporary()) {
                    form.fieldFocusLost(FormField.this);
                }
            }
        });
    }

    public String getName() {
        return name;
    }

    public WrapperField getWrapperField() {
        return wrapperField;
    }

    public void setWrapperField(WrapperField wf) {
        wrapperField = wf;
    }

    public void setInputEnabled(boolean b) {
        inputEnabled = b;
    }

    public boolean isInputEnabled() {
        return inputEnabled;
    }

    public void setUpdateEnabled(boolean b) {
        updateEnabled = b;
    }

    public boolean isUpdateEnabled() {
        return updateEnabled;
    }

    public void setQueryEnabled(boolean b) {
        queryEnabled = b;
    }

    public boolean isQueryEnabled() {
        return queryEnabled;
    }

    public void setDefaultToolTip(String t) {
        getValueComponent().setToolTipText(t);
    }

    public void setUserDefinedReportLongName(String s) {
        reportLongName = s;
    }

    /** The user-defined report name, else the pre-label text, else the name without "F.". */
    public String getReportName() {
        if (reportLongName != null && !reportLongName.trim().isEmpty()) {
            return reportLongName;
        }
        String label = preLabel.getText();
        if (label != null && !label.trim().isEmpty()) {
            return label.trim();
        }
        return name != null && name.startsWith("F.") ? name.substring(2) : name;
    }

    public JLabel getPreLabel() {
        return preLabel;
    }

    public JLabel getPostLabel() {
        return postLabel;
    }

    /** The editing component itself. */
    public abstract JComponent getValueComponent();

    /** What a layout holds. */
    public JComponent getDisplayComponent() {
        return getValueComponent();
    }

    /** What the component shows (a text field's text, a combo's display text; null when nothing is chosen). */
    public abstract Object getRawValue();

    public boolean isClear() {
        return getRawValue() == null || getRawValue().toString().trim().isEmpty();
    }

    public abstract void setEditable(boolean b);

    /** Puts the wrapper field's value into the component. */
    public abstract void showValue();

    /** Puts the component's content into the wrapper field; IllegalArgumentException when it does not parse. */
    public abstract void storeValue();

    public abstract void clear();

    /** Insert mode: puts the default value in; a field without a default does nothing. */
    public void applyDefault() {
    }

    /** The criterion typed in query mode; "" when empty. */
    public abstract String getCriterion();

    public abstract void setCriterion(String s);

    /** What a user's typing does: focus in, the text into the component, focus out. */
    public void enter(String text) {
        if (form != null) {
            form.fieldFocusGained(this);
        }
        putText(text);
        if (form != null) {
            form.fieldFocusLost(this);
        }
    }

    /** Puts typed text into the component (used by enter). */
    protected abstract void putText(String text);
}
