// Replacement written for this program: a character column.
package hr.fer.zpm.db.wrapper;

public class CharField extends WrapperField {

    public CharField() {
    }

    public CharField(RowWrapper owner, String columnName) {
        super(owner, columnName);
    }

    /** A NULL character value reads as "", so callers may compare it without a null check. */
    @Override
    public Object getValue() {
        return value == null ? "" : value;
    }

    @Override
    protected Object convert(Object v) {
        String s = v.toString();
        // CHAR columns come back blank-padded
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == ' ') {
            end--;
        }
        return s.substring(0, end);
    }

    @Override
    public Object parse(String text) {
        return convert(text);
    }

    @Override
    public boolean isText() {
        return true;
    }
}
