/*
 * Maps a row of vrStudij, a smallint code and its name.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Vrsta studija (kind of study).
 */
public class VrStudijWrapper extends RowWrapper {

    public SmallintField sifVrStudij = new SmallintField(this, "sifVrStudij");
    public CharField nazVrStudij = new CharField(this, "nazVrStudij");

    public VrStudijWrapper() {
        this(null);
    }

    public VrStudijWrapper(RowWrapperExpandConstraint rwec) {
        super("vrStudij", rwec);
        // RazStudijWrapper reaches this row through its own sifVrStudij join.
        setPrimKey(sifVrStudij);
    }
}
