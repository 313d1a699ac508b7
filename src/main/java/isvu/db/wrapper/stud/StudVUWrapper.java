/*
 * Maps the studVU table, which holds just JMBAG and sifVU and uses both as its composite key;
 * StudentStudijVUPDSWrapper joins to it with those two fields in that order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Student na visokom učilištu.
 */
public class StudVUWrapper extends RowWrapper {

    public CharField JMBAG = new CharField(this, "JMBAG");
    public IntegerField sifVU = new IntegerField(this, "sifVU");

    public StudVUWrapper() {
        this(null);
    }

    public StudVUWrapper(RowWrapperExpandConstraint rwec) {
        super("studVU", rwec);
        setPrimKey(JMBAG, sifVU);
    }
}
