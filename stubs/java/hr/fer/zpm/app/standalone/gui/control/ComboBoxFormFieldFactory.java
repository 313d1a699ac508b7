// Replacement written for this program: builds combo fields of fixed values.
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import javax.swing.Icon;

public class ComboBoxFormFieldFactory {

    public static FormField createComboBoxFormField(String name, String preLabel, String postLabel, int width,
            String[] values, String[] displayValues, String defaultValue, boolean allowEmpty, ClassicForm form) {
        return new ComboBoxFormField(name, preLabel, postLabel, width, values, displayValues, null, defaultValue, allowEmpty, form);
    }

    /** b2 is not used. */
    public static FormField createComboBoxFormField(String name, String preLabel, String postLabel, int width,
            String[] values, String[] displayValues, Icon[] icons, String defaultValue, boolean allowEmpty, boolean b2,
            ClassicForm form) {
        return new ComboBoxFormField(name, preLabel, postLabel, width, values, displayValues, icons, defaultValue, allowEmpty, form);
    }
}
