/*
 * Maps a read-only view that links persons to units and institutions. Its three-part key and four
 * joins lead to two organisational units, the person and the title (zvanje).
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Every employment of a person in a unit of an institution (view allOsobaUstPub); read only.
 */
public class AllOsobaUstPubWrapper extends RowWrapper {

    public IntegerField sifUstanova = new IntegerField(this, "sifUstanova");
    public IntegerField sifOrgJed = new IntegerField(this, "sifOrgJed");
    public CharField oznOsoba = new CharField(this, "oznOsoba");
    public SmallintField sifZvanje = new SmallintField(this, "sifZvanje");
    public CharField aktivna = new CharField(this, "aktivna");
    public DateField datVrijediDo = new DateField(this, "datVrijediDo");

    /**
     * Both ustanova and orgJed are OrgJedWrapper rows, each reached through its own code field.
     * For example, sifUstanova 10 and sifOrgJed 25 resolve to two different orgJed rows.
     */
    public OrgJedWrapper ustanova = join("ustanova", OrgJedWrapper::new, sifUstanova);
    public OrgJedWrapper orgJed = join("orgJed", OrgJedWrapper::new, sifOrgJed);
    public AllOsobaPubWrapper allOsobaPub = join("allOsobaPub", AllOsobaPubWrapper::new, oznOsoba);
    public ZvanjeWrapper zvanje = join("zvanje", ZvanjeWrapper::new, sifZvanje);

    /**
     * This class has only this constructor, so every caller must pass an expand constraint, even
     * if it is null.
     */
    public AllOsobaUstPubWrapper(RowWrapperExpandConstraint rwec) {
        super("allOsobaUstPub", rwec);
        // A person appears once per unit within each institution; the same oznOsoba in two units
        // gives two rows.
        setPrimKey(sifUstanova, sifOrgJed, oznOsoba);
    }
}
