package isvu.db.wrapper.common;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A row with a name in several languages. Language 0, the default, is the row's own column; each
 * other language of the table jezik (rbrJezik 1, 2, ...) is kept as one row of a language table
 * keyed by the row's key and oznJezik.
 */
public abstract class RowWrapperML extends RowWrapper {

    /**
     * These are parallel lists: index i holds one language's field, name and code.
     */
    private final List<WrapperField> wfieldsML = new ArrayList<>();
    private final List<String> languageNames = new ArrayList<>();
    private final List<String> languageCodes = new ArrayList<>();
    private String mlTable;
    private String mlColumn;

    protected RowWrapperML(String tableName, RowWrapperExpandConstraint rwec) {
        super(tableName, rwec);
    }

    /**
     * Declares the name column {@code defaultField} and the language table {@code mlTable} that
     * holds the same column for the other languages.
     */
    protected void defineML(WrapperField defaultField, String mlTable) {
        // mlColumn is set before the loop because each LanguageField copies it in its constructor.
        this.mlTable = mlTable;
        this.mlColumn = defaultField.getColumnName();
        wfieldsML.add(defaultField);
        // Language 0 has an empty name and a null code. writeExtra starts at index 1, so it never
        // writes this language.
        languageNames.add("");
        languageCodes.add(null);
        CharField code = new CharField();
        CharField name = new CharField();
        CharField rbr = new CharField();
        DbCursor c = new DbCursor();
        try {
            c.openAndRelease("SELECT oznJezik, nazJezik, rbrJezik FROM jezik WHERE rbrJezik > 0 ORDER BY rbrJezik", new WrapperField[] {code, name, rbr});
            for (int i = 1; i <= c.getRowCount(); i++) {
                c.fetchAbsolute(i);
                languageCodes.add(code.getString());
                languageNames.add(name.getString());
                WrapperField f = new LanguageField(rbr.getString());
                wfieldsML.add(f);
                getExtraFields().add(f);
            }
        } catch (SQLException e) {
            // On failure, only the languages added so far remain, and the exception is not
            // rethrown.
            System.err.println("Jezici nisu pročitani: " + e.getMessage());
        }
    }

    /** One value a language, index 0 the default language. */
    public List<WrapperField> getWfieldsML() {
        return wfieldsML;
    }

    public List<String> getLanguageNames() {
        return languageNames;
    }

    /** The key column of the row that the language table repeats. */
    private String keyColumn() {
        // Only the first key field is used, in writeExtra, in deleteExtra and in the subquery.
        return getPrimKeyFieldsArray()[0].getColumnName();
    }

    @Override
    protected void writeExtra() throws SQLException {
        Object key = getPrimKeyFieldsArray()[0].toJdbc();
        for (int i = 1; i < wfieldsML.size(); i++) {
            WrapperField f = wfieldsML.get(i);
            if (f.isModified()) {
                // The list is mutable because the value is appended for the INSERT. List.of throws
                // NullPointerException on a null key or code.
                List<Object> params = new ArrayList<>(List.of(key, languageCodes.get(i)));
                DbStatement.executeUpdateAndRelease("DELETE FROM " + mlTable + " WHERE " + keyColumn() + " = ? AND oznJezik = ?", params);
                // A null value stops after the delete, which removes that language's row.
                if (!f.isNull()) {
                    params.add(f.toJdbc());
                    DbStatement.executeUpdateAndRelease("INSERT INTO " + mlTable + " (" + keyColumn() + ", oznJezik, " + mlColumn + ") VALUES (?, ?, ?)", params);
                }
                // Reached only if both statements succeed, so a failed write leaves the field
                // modified.
                f.setModified(false);
            }
        }
    }

    @Override
    protected void deleteExtra(Object[] key) throws SQLException {
        DbStatement.executeUpdateAndRelease("DELETE FROM " + mlTable + " WHERE " + keyColumn() + " = ?", new ArrayList<>(List.of(key[0])));
    }

    /** A language's name, read with the row as a subquery on the language's position. */
    private class LanguageField extends CharField {
        private final String rbrJezik;

        LanguageField(String rbrJezik) {
            this.owner = RowWrapperML.this;
            this.columnName = mlColumn;
            // "02" becomes "2" here. A non-numeric value throws NumberFormatException, which
            // defineML does not catch.
            this.rbrJezik = Integer.valueOf(rbrJezik).toString();
        }

        @Override
        public String getSqlName() {
            return "(SELECT m." + mlColumn + " FROM " + mlTable + " m JOIN jezik j ON j.oznJezik = m.oznJezik WHERE m." + keyColumn()
                    + " = " + getAlias() + "." + keyColumn() + " AND j.rbrJezik = " + rbrJezik + ")";
        }
    }
}
