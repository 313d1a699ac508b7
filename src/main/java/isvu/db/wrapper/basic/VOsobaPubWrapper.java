/*
 * Maps the vOsobaPub view of persons by their identifier, with names and an academic rank joined
 * to AkStupWrapper.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * A person with an active employment (view vOsobaPub); read only.
 */
public class VOsobaPubWrapper extends RowWrapper {

    public CharField oznOsoba = new CharField(this, "oznOsoba");
    public CharField prezOsoba = new CharField(this, "prezOsoba");
    public CharField imeOsoba = new CharField(this, "imeOsoba");
    public SmallintField sifAkStup = new SmallintField(this, "sifAkStup");

    public AkStupWrapper akStup = join("akStup", AkStupWrapper::new, sifAkStup);

    public VOsobaPubWrapper() {
        this(null);
    }

    public VOsobaPubWrapper(RowWrapperExpandConstraint rwec) {
        super("vOsobaPub", rwec);
        // One-column key, so each person appears at most once here, unlike the per-institution
        // teacher view.
        setPrimKey(oznOsoba);
    }
}
