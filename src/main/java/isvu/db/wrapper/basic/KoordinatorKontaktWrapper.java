/*
 * Maps an institution's coordinator contact: email, phone, published and active flags, and a
 * comment, stored against the institution's orgJed row.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Kontakt koordinatora ustanove (table koordinatorKontaktZaVU), one per institution.
 */
public class KoordinatorKontaktWrapper extends RowWrapper {

    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public CharField emailKontakt = new CharField(this, "emailKontakt");
    public CharField telKontakt = new CharField(this, "telKontakt");
    public CharField objavljen = new CharField(this, "objavljen");
    public CharField aktivan = new CharField(this, "aktivan");
    public CharField komentar = new CharField(this, "komentar");

    /**
     * The join field sifVU is also the whole key, so each institution has at most one contact row.
     */
    public OrgJedWrapper orgJed = join("orgJed", OrgJedWrapper::new, sifVU);

    /**
     * There is no constructor without arguments here, so an expand constraint, possibly null, must
     * always be passed.
     */
    public KoordinatorKontaktWrapper(RowWrapperExpandConstraint rwec) {
        super("koordinatorKontaktZaVU", rwec);
        setPrimKey(sifVU);
    }
}
