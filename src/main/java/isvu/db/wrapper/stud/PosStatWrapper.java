/*
 * Maps the posStat table as a row wrapper with a smallint code and a name column, keyed on the
 * code; StudPosStatWrapper joins to it through its own sifPosStat.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Poseban status studenta (šifarnik).
 */
public class PosStatWrapper extends RowWrapper {

    public SmallintField sifPosStat = new SmallintField(this, "sifPosStat");
    public CharField nazPosStat = new CharField(this, "nazPosStat");

    public PosStatWrapper() {
        this(null);
    }

    public PosStatWrapper(RowWrapperExpandConstraint rwec) {
        super("posStat", rwec);
        setPrimKey(sifPosStat);
    }
}
