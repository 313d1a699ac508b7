/*
 * Maps a row of tipSmjer, the code list of study element types, with an integer key and a name.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Tip elementa strukture studija (type of a study element).
 */
public class TipSmjerWrapper extends RowWrapper {

    public IntegerField sifTipSmjer = new IntegerField(this, "sifTipSmjer");
    public CharField nazTipSmjer = new CharField(this, "nazTipSmjer");

    public TipSmjerWrapper() {
        this(null);
    }

    public TipSmjerWrapper(RowWrapperExpandConstraint rwec) {
        super("tipSmjer", rwec);
        // SmjerWrapper reaches this row through its sifTipSmjer join.
        setPrimKey(sifTipSmjer);
    }
}
