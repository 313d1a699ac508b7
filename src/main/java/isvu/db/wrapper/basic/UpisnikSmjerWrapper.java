/*
 * Maps a row of upisnikSmjer, which gives a study element a text code valid from a given academic
 * year, and joins back to the element itself.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Šifra iz Upisnika for a study element, valid from an academic year.
 */
public class UpisnikSmjerWrapper extends RowWrapper {

    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public IntegerField sifSmjer = new IntegerField(this, "sifSmjer");
    public SmallintField akGodinaOd = new SmallintField(this, "akGodinaOd");
    public CharField sifStudProgUpisnik = new CharField(this, "sifStudProgUpisnik");

    /**
     * The fields are passed in the order of SmjerWrapper's key, sifVU then sifSmjer.
     */
    public SmjerWrapper smjer = join("smjer", SmjerWrapper::new, sifVU, sifSmjer);

    /**
     * The only constructor; there is no no-argument form, so callers must supply a constraint
     * (which may be null).
     */
    public UpisnikSmjerWrapper(RowWrapperExpandConstraint rwec) {
        super("upisnikSmjer", rwec);
        // Including akGodinaOd in the key lets one element carry different codes over time, one
        // row for each starting year.
        setPrimKey(sifVU, sifSmjer, akGodinaOd);
    }
}
