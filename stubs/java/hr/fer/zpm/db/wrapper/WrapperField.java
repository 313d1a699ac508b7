// Replacement written for this program: the framework's column value, built from how the program uses it.
package hr.fer.zpm.db.wrapper;

/**
 * One column value of a row wrapper, or a standalone value holder (INTO target of a statement).
 * NULL is held as a null value; every accessor copes with it.
 */
public abstract class WrapperField {

    protected RowWrapper owner;
    protected String columnName;
    protected Object value;
    protected String qbeString;
    protected boolean modified;

    protected WrapperField() {
    }

    /** A column of a row wrapper; it registers itself with the wrapper in declaration order. */
    protected WrapperField(RowWrapper owner, String columnName) {
        this.owner = owner;
        this.columnName = columnName;
        owner.addField(this);
    }

    public RowWrapper getOwner() {
        return owner;
    }

    public String getColumnName() {
        return columnName;
    }

    /** Column reference for SQL: the owner's alias, a dot, the column. */
    public String getSqlName() {
        return owner.getAlias() + "." + columnName;
    }

    public boolean isNull() {
        return value == null;
    }

    public void setNull() {
        setRaw(null);
    }

    public Object getValue() {
        return value;
    }

    /** Sets the value and marks it modified; a WrapperField argument gives its value. */
    public void setValue(Object v) {
        if (v instanceof WrapperField) {
            v = ((WrapperField) v).getValue();
        }
        setRaw(v == null || (v instanceof String && ((String) v).trim().isEmpty()) ? null : convert(v));
    }

    public void setValue(int v) {
        setValue(Integer.valueOf(v));
    }

    public void setValue(String v) {
        setValue((Object) v);
    }

    /** Stores a value read from the database, without marking it modified. */
    public void setFromDb(Object v) {
        value = v == null ? null : convert(v);
    }

    protected void setRaw(Object v) {
        value = v;
        modified = true;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /** Display text; "" for NULL. */
    public String getFormatted() {
        return value == null ? "" : format(value);
    }

    /** Display text of a value read from the database for this column. */
    public String formatRaw(Object v) {
        return v == null ? "" : format(convert(v));
    }

    /** SQL literal: NULL, a number, or a quoted string. */
    public String getQuotedFormatted() {
        if (value == null) {
            return "NULL";
        }
        if (value instanceof Number) {
            return value.toString();
        }
        return "'" + toJdbc().toString().replace("'", "''") + "'";
    }

    public String getQuotedFormattedForInsert() {
        return getQuotedFormatted();
    }

    /** The integer value, 0 for NULL or a non-numeric text. */
    public int getIntValue() {
        Integer i = getInteger();
        return i == null ? 0 : i;
    }

    public Integer getInteger() {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getString() {
        return value == null ? null : value.toString();
    }

    public void setQbeString(String criterion) {
        qbeString = criterion;
    }

    public String getQbeString() {
        return qbeString;
    }

    /** The value as it is handed to JDBC. */
    public Object toJdbc() {
        return value;
    }

    /** Parses text typed by the user; throws IllegalArgumentException with a message when it is not valid. */
    public Object parse(String text) {
        return convert(text.trim());
    }

    /** Converts a value of any kind (text, number, JDBC object) to this field's type. */
    protected abstract Object convert(Object v);

    protected String format(Object v) {
        return v.toString();
    }

    /** True when a typed criterion for this column is compared as text (wildcards always are). */
    public boolean isText() {
        return false;
    }
}
