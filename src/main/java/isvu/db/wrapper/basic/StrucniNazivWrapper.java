/*
 * Maps a row of strucniNaziv: an integer key, a short form and a full name, with no joins of its
 * own.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Stručni naziv (professional title); reached as strucniNaziv of a person or a study element.
 */
public class StrucniNazivWrapper extends RowWrapper {

    public IntegerField sifStrucniNaziv = new IntegerField(this, "sifStrucniNaziv");
    public CharField kratStrucniNaziv = new CharField(this, "kratStrucniNaziv");
    public CharField nazStrucniNazivM = new CharField(this, "nazStrucniNazivM");

    public StrucniNazivWrapper() {
        this(null);
    }

    public StrucniNazivWrapper(RowWrapperExpandConstraint rwec) {
        super("strucniNaziv", rwec);
        // Single-column key; SmjerWrapper and VNastavnikPubWrapper join here through their own
        // sifStrucniNaziv fields.
        setPrimKey(sifStrucniNaziv);
    }
}
