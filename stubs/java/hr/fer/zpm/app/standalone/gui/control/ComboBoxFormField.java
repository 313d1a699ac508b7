// Replacement written for this program: a field of a form that chooses one of fixed values.
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.wrapper.WrapperField;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

public class ComboBoxFormField extends FormField {

    /** One choice: the stored value, the text shown, an icon or null. */
    private static class Entry {
        final String value;
        final String display;
        final Icon icon;

        Entry(String value, String display, Icon icon) {
            this.value = value;
            this.display = display;
            this.icon = icon;
        }

        @Override
        public String toString() {
            return display;
        }
    }

    private final String[] values;
    private final String[] displayValues;
    private final String defaultValue;
    private final JComboBox<Entry> comboBox = new JComboBox<>();

    /** With allowEmpty the list starts with a blank entry, which stands for no value. */
    public ComboBoxFormField(String name, String preLabel, String postLabel, int width, String[] values,
            String[] displayValues, Icon[] icons, String defaultValue, boolean allowEmpty, ClassicForm form) {
        super(name, preLabel, postLabel, width, form);
        this.values = values == null ? new String[0] : values.clone();
        this.displayValues = displayValues == null ? this.values.clone() : displayValues.clone();
        this.defaultValue = defaultValue;
        if (allowEmpty) {
            comboBox.addItem(new Entry(null, "", null));
        }
        for (int i = 0; i < this.values.length; i++) {
            String d = i < this.displayValues.length && this.displayValues[i] != null ? this.displayValues[i] : this.values[i];
            Icon icon = icons != null && i < icons.length ? icons[i] : null;
            comboBox.addItem(new Entry(this.values[i], d, icon));
        }
        comboBox.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
                    boolean focus) {
                Entry e = (Entry) value;
                String text = e == null || e.display.isEmpty() ? " " : e.display;
                super.getListCellRendererComponent(list, text, index, selected, focus);
                setIcon(e == null ? null : e.icon);
                return this;
            }
        });
        // Delete or Backspace leaves nothing chosen
        comboBox.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (comboBox.isEnabled()
                        && (e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE)) {
                    clear();
                }
            }
        });
        comboBox.setSelectedIndex(-1);
        listenToFocus(comboBox);
    }

    public String[] getValues() {
        return values.clone();
    }

    public String[] getDisplayValues() {
        return displayValues.clone();
    }

    @Override
    public JComponent getValueComponent() {
        return comboBox;
    }

    private Entry selected() {
        Entry e = (Entry) comboBox.getSelectedItem();
        return e == null || e.value == null ? null : e;
    }

    /** Selects the entry whose stored value (or, with byDisplay, display text) is s; else nothing. */
    private void select(String s, boolean byDisplay) {
        if (s != null && !s.trim().isEmpty()) {
            String t = s.trim();
            for (int i = 0; i < comboBox.getItemCount(); i++) {
                Entry e = comboBox.getItemAt(i);
                if (e.value != null && (e.value.trim().equals(t) || byDisplay && e.display.trim().equals(t))) {
                    comboBox.setSelectedIndex(i);
                    return;
                }
            }
        }
        clear();
    }

    /** The display text of the selection; null when none. */
    @Override
    public Object getRawValue() {
        Entry e = selected();
        return e == null ? null : e.display;
    }

    @Override
    public void setEditable(boolean b) {
        comboBox.setEnabled(b);
    }

    @Override
    public void showValue() {
        WrapperField wf = getWrapperField();
        select(wf == null || wf.isNull() ? null : String.valueOf(wf.getValue()), false);
    }

    @Override
    public void storeValue() {
        WrapperField wf = getWrapperField();
        if (wf == null) {
            return;
        }
        Entry e = selected();
        if (e == null) {
            wf.setNull();
        } else {
            wf.setValue(wf.parse(e.value));
        }
    }

    /** Selects nothing: the blank entry when there is one. */
    @Override
    public void clear() {
        if (comboBox.getItemCount() > 0 && comboBox.getItemAt(0).value == null) {
            comboBox.setSelectedIndex(0);
        } else {
            comboBox.setSelectedIndex(-1);
        }
    }

    @Override
    public void applyDefault() {
        if (defaultValue != null) {
            for (String v : values) {
                if (defaultValue.equals(v)) {
                    select(v, false);
                    return;
                }
            }
        }
    }

    @Override
    public String getCriterion() {
        Entry e = selected();
        return e == null ? "" : e.value;
    }

    @Override
    public void setCriterion(String s) {
        select(s, false);
    }

    @Override
    protected void putText(String text) {
        select(text, true);
    }
}
