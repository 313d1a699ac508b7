/*
 * Maps the studPosStat table with a three-column key of JMBAG, sifVU and paralelniStudij, and
 * joins the posStat row whose code is in this row's sifPosStat.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Poseban status studenta na studiju.
 */
public class StudPosStatWrapper extends RowWrapper {

    public CharField JMBAG = new CharField(this, "JMBAG");
    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public CharField paralelniStudij = new CharField(this, "paralelniStudij");
    public SmallintField sifPosStat = new SmallintField(this, "sifPosStat");

    public PosStatWrapper posStat = join("posStat", PosStatWrapper::new, sifPosStat);

    public StudPosStatWrapper() {
        this(null);
    }

    public StudPosStatWrapper(RowWrapperExpandConstraint rwec) {
        super("studPosStat", rwec);
        // Key order matters to StudentStudijVUPDSWrapper, which joins here by passing its own
        // JMBAG, sifVU and paralelniStudij in this same order.
        setPrimKey(JMBAG, sifVU, paralelniStudij);
    }
}
