/*
 * Maps the vNastavnikPub view of teachers per institution, with joins to academic rank and
 * professional title. Unlike the other wrappers here, its constructor takes an institution code
 * instead of an expand constraint and, when that code is given, fixes a filter on every query made
 * through its QBE manager.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * A teacher of an institution (view vNastavnikPub); read only. Built with an institution code,
 * it queries only that institution.
 */
public class VNastavnikPubWrapper extends RowWrapper {

    public IntegerField sifUstanova = new IntegerField(this, "sifUstanova");
    public CharField nazUstanova = new CharField(this, "nazUstanova");
    public CharField oznOsoba = new CharField(this, "oznOsoba");
    public CharField prezOsoba = new CharField(this, "prezOsoba");
    public CharField imeOsoba = new CharField(this, "imeOsoba");
    public SmallintField sifAkStup = new SmallintField(this, "sifAkStup");
    public IntegerField sifStrucniNaziv = new IntegerField(this, "sifStrucniNaziv");

    public AkStupWrapper akStup = join("akStup", AkStupWrapper::new, sifAkStup);
    public StrucniNazivWrapper strucniNaziv = join("strucniNaziv", StrucniNazivWrapper::new, sifStrucniNaziv);

    public VNastavnikPubWrapper() {
        this(null);
    }

    /**
     * The parameter shadows the field of the same name, which is why the key line below uses
     * this.sifUstanova to reach the field.
     */
    public VNastavnikPubWrapper(Integer sifUstanova) {
        // Uses the superclass constructor without an expand constraint.
        super("vNastavnikPub");
        // Key is institution plus person, so the same person appears once per institution they
        // teach at.
        setPrimKey(this.sifUstanova, oznOsoba);
        // With null, no filter is set and rows of all institutions are returned; the no-argument
        // constructor takes this path.
        if (sifUstanova != null) {
            // The code is bound as a parameter to the placeholder, not concatenated into the SQL,
            // and the column is qualified by the view name.
            getQBEManager().setPredefinedWherePart("vNastavnikPub.sifUstanova = ?", sifUstanova);
        }
    }
}
