// Replacement written for this program: a small integer column; wider numbers (COUNT(*)) are narrowed.
package hr.fer.zpm.db.wrapper;

public class SmallintField extends IntegerField {

    public SmallintField() {
    }

    public SmallintField(RowWrapper owner, String columnName) {
        super(owner, columnName);
    }
}
