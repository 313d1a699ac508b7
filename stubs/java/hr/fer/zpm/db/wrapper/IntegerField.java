// Replacement written for this program: an integer column.
package hr.fer.zpm.db.wrapper;

public class IntegerField extends WrapperField {

    public IntegerField() {
    }

    public IntegerField(RowWrapper owner, String columnName) {
        super(owner, columnName);
    }

    @Override
    protected Object convert(Object v) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return Integer.valueOf(v.toString().trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Neispravan cijeli broj: " + v);
        }
    }
}
