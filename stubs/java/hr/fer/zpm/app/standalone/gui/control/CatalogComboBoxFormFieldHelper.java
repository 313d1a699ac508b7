// Replacement written for this program: builds a combo field filled from a catalog table.
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;
import java.util.ArrayList;
import java.util.List;

public class CatalogComboBoxFormFieldHelper {

    /**
     * Entries from codeField's table: stored value the code, shown "code - description", in the
     * given order. b2 and extra are not used.
     */
    public static ComboBoxFormField createComboBoxFormField(String name, String preLabel, String postLabel, int width,
            WrapperField codeField, WrapperField descriptionField, boolean allowEmpty, boolean b2,
            WrapperField[] orderByFields, String[] orderDirections, Object extra, ClassicForm form) {
        StringBuilder sql = new StringBuilder("SELECT ").append(codeField.getColumnName()).append(", ")
                .append(descriptionField.getColumnName()).append(" FROM ").append(codeField.getOwner().getTableName());
        if (orderByFields != null && orderByFields.length > 0) {
            sql.append(" ORDER BY ");
            for (int i = 0; i < orderByFields.length; i++) {
                String dir = orderDirections != null && i < orderDirections.length ? orderDirections[i] : null;
                sql.append(i > 0 ? ", " : "").append(orderByFields[i].getColumnName())
                        .append("DESC".equalsIgnoreCase(dir == null ? "" : dir.trim()) ? " DESC" : " ASC");
            }
        }
        List<String> values = new ArrayList<>();
        List<String> displays = new ArrayList<>();
        try {
            CharField code = new CharField();
            CharField desc = new CharField();
            DbCursor c = new DbCursor();
            c.openAndRelease(sql.toString(), new WrapperField[]{code, desc});
            for (int i = 1; i <= c.getRowCount(); i++) {
                c.fetchAbsolute(i);
                if (code.isNull()) {
                    continue;
                }
                values.add(code.getFormatted());
                displays.add(desc.isNull() ? code.getFormatted() : code.getFormatted() + " - " + desc.getFormatted());
            }
        } catch (Exception e) {
            System.err.println("ERROR: catalog " + sql + ": " + e.getMessage());
            values.clear();
            displays.clear();
        }
        return new ComboBoxFormField(name, preLabel, postLabel, width, values.toArray(new String[0]),
                displays.toArray(new String[0]), null, null, allowEmpty, form);
    }
}
