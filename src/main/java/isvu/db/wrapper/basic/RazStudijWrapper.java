/*
 * Maps one row of the razStudij table to typed fields: a smallint key, a name and the smallint
 * code of its kind of study. The no-argument constructor delegates with a null expand constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Razina studija (level of study), with its kind vrStudij.
 */
public class RazStudijWrapper extends RowWrapper {

    public SmallintField sifRazStudij = new SmallintField(this, "sifRazStudij");
    public CharField nazRazStudij = new CharField(this, "nazRazStudij");
    public SmallintField sifVrStudij = new SmallintField(this, "sifVrStudij");

    /**
     * Links sifVrStudij, this row's own column, to the single-column key of VrStudijWrapper
     * (sifVrStudij), so the kind's name can be read with the row.
     */
    public VrStudijWrapper vrStudij = join("vrStudij", VrStudijWrapper::new, sifVrStudij);

    public RazStudijWrapper() {
        this(null);
    }

    public RazStudijWrapper(RowWrapperExpandConstraint rwec) {
        super("razStudij", rwec);
        setPrimKey(sifRazStudij);
    }
}
