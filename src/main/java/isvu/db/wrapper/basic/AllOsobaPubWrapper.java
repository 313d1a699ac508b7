/*
 * Maps a read-only view of persons keyed by oznOsoba, with links to the academic degree and the
 * professional title through their codes.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Every person (view allOsobaPub); read only.
 */
public class AllOsobaPubWrapper extends RowWrapper {

    public CharField oznOsoba = new CharField(this, "oznOsoba");
    public CharField prezOsoba = new CharField(this, "prezOsoba");
    public CharField imeOsoba = new CharField(this, "imeOsoba");
    public CharField spol = new CharField(this, "spol");
    public DateField datRodj = new DateField(this, "datRodj");
    public SmallintField sifAkStup = new SmallintField(this, "sifAkStup");
    public IntegerField sifStrucniNaziv = new IntegerField(this, "sifStrucniNaziv");

    /**
     * The link is built by passing sifAkStup to join; AkStupWrapper is keyed on that same code, so
     * each person reaches at most one degree row.
     */
    public AkStupWrapper akStup = join("akStup", AkStupWrapper::new, sifAkStup);
    /**
     * The professional title is reached the same way, through sifStrucniNaziv.
     */
    public StrucniNazivWrapper strucniNaziv = join("strucniNaziv", StrucniNazivWrapper::new, sifStrucniNaziv);

    public AllOsobaPubWrapper() {
        this(null);
    }

    public AllOsobaPubWrapper(RowWrapperExpandConstraint rwec) {
        super("allOsobaPub", rwec);
        // The key is oznOsoba alone, so each row of the view stands for exactly one person.
        setPrimKey(oznOsoba);
    }
}
