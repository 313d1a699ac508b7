// Replacement written for this program: a decimal column.
package hr.fer.zpm.db.wrapper;

import java.math.BigDecimal;

public class DecimalField extends WrapperField {

    public DecimalField(RowWrapper owner, String columnName) {
        super(owner, columnName);
    }

    @Override
    protected Object convert(Object v) {
        if (v instanceof BigDecimal) {
            return v;
        }
        try {
            return new BigDecimal(v.toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Neispravan broj: " + v);
        }
    }

    @Override
    protected String format(Object v) {
        return ((BigDecimal) v).toPlainString();
    }
}
