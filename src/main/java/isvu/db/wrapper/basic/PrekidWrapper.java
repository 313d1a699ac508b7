/*
 * Maps one interruption of a student's study: its start and end dates, its reason, the decision's
 * generated number, number and date, a rests flag and a comment.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Prekid studija studenta u jednoj akademskoj godini.
 */
public class PrekidWrapper extends RowWrapper {

    public CharField JMBAG = new CharField(this, "JMBAG");
    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public CharField paralelniStudij = new CharField(this, "paralelniStudij");
    public SmallintField akGodina = new SmallintField(this, "akGodina");
    public DateField datumPoc = new DateField(this, "datumPoc");
    public DateField datumKraj = new DateField(this, "datumKraj");
    public SmallintField sifRazlogPrekid = new SmallintField(this, "sifRazlogPrekid");
    public IntegerField genBrojRjesenje = new IntegerField(this, "genBrojRjesenje");
    public CharField brojRjesenje = new CharField(this, "brojRjesenje");
    public DateField datRjesenje = new DateField(this, "datRjesenje");
    public CharField oznMiruje = new CharField(this, "oznMiruje");
    public CharField komentar = new CharField(this, "komentar");

    /**
     * The first three key fields identify the study, and akGodina separates interruptions within
     * it. So a study can have at most one interruption per academic year.
     */
    public StudStudijVUWrapper studStudijVU = join("studStudijVU", StudStudijVUWrapper::new, JMBAG, sifVU, paralelniStudij);
    /**
     * sifRazlogPrekid is not part of the key; it only leads to the reason's row.
     */
    public RazlogPrekidWrapper razlogPrekid = join("razlogPrekid", RazlogPrekidWrapper::new, sifRazlogPrekid);

    public PrekidWrapper() {
        this(null);
    }

    /**
     * PrekidElUstNastWrapper joins back on these same four fields, in this same order.
     */
    public PrekidWrapper(RowWrapperExpandConstraint rwec) {
        super("prekid", rwec);
        setPrimKey(JMBAG, sifVU, paralelniStudij, akGodina);
    }
}
