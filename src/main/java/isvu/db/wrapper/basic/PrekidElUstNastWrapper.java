/*
 * Maps the teaching periods covered by an interruption of study. Its six-field key is the
 * interruption's four-field key plus the period code and its ordinal number.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Elementi ustroja nastave (semestri) na koje se odnosi prekid studija.
 */
public class PrekidElUstNastWrapper extends RowWrapper {

    public CharField JMBAG = new CharField(this, "JMBAG");
    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public CharField paralelniStudij = new CharField(this, "paralelniStudij");
    public SmallintField akGodina = new SmallintField(this, "akGodina");
    public CharField oznElUstNast = new CharField(this, "oznElUstNast");
    public SmallintField rbrElUstNast = new SmallintField(this, "rbrElUstNast");
    public CharField oznPrekidVrijedi = new CharField(this, "oznPrekidVrijedi");

    /**
     * The first four key fields together form PrekidWrapper's full key, so every row here belongs
     * to exactly one interruption.
     */
    public PrekidWrapper prekid = join("prekid", PrekidWrapper::new, JMBAG, sifVU, paralelniStudij, akGodina);
    /**
     * The last two key fields lead to rbrEUNast. For example, one interruption that covers two
     * semesters gives two rows, identical except for rbrElUstNast.
     */
    public RbrEUNastWrapper rbrEUNast = join("rbrEUNast", RbrEUNastWrapper::new, oznElUstNast, rbrElUstNast);

    public PrekidElUstNastWrapper() {
        this(null);
    }

    public PrekidElUstNastWrapper(RowWrapperExpandConstraint rwec) {
        super("prekidElUstNast", rwec);
        setPrimKey(JMBAG, sifVU, paralelniStudij, akGodina, oznElUstNast, rbrElUstNast);
    }
}
