/*
 * Maps studomatZaVU, a link table assigning kiosks to institutions; both key columns are also
 * joined to their own wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Studomat assigned to a higher education institution.
 */
public class StudomatZaVUWrapper extends RowWrapper {

    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public CharField IDstudomat = new CharField(this, "IDstudomat");

    public OrgJedWrapper orgJed = join("orgJed", OrgJedWrapper::new, sifVU);
    public StudomatWrapper studomat = join("studomat", StudomatWrapper::new, IDstudomat);

    public StudomatZaVUWrapper() {
        this(null);
    }

    public StudomatZaVUWrapper(RowWrapperExpandConstraint rwec) {
        super("studomatZaVU", rwec);
        // Composite key of both columns: one kiosk may be listed under several institutions, and
        // an institution may have several kiosks, but each pair appears once.
        setPrimKey(sifVU, IDstudomat);
    }
}
