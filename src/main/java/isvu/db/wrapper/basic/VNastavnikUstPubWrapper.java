/*
 * Maps the vNastavnikUstPub view of teacher employments, each naming an institution, a unit within
 * it, a person and a title, and joins each code to its wrapper.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Active employments of teachers (view vNastavnikUstPub); read only.
 */
public class VNastavnikUstPubWrapper extends RowWrapper {

    public IntegerField sifUstanova = new IntegerField(this, "sifUstanova");
    public IntegerField sifOrgJed = new IntegerField(this, "sifOrgJed");
    public CharField oznOsoba = new CharField(this, "oznOsoba");
    public SmallintField sifZvanje = new SmallintField(this, "sifZvanje");

    /**
     * ustanova and orgJed both use OrgJedWrapper but through different columns, so their distinct
     * join names keep them apart.
     */
    public OrgJedWrapper ustanova = join("ustanova", OrgJedWrapper::new, sifUstanova);
    public OrgJedWrapper orgJed = join("orgJed", OrgJedWrapper::new, sifOrgJed);
    /**
     * Passes (sifUstanova, oznOsoba) in the order of VNastavnikPubWrapper's key.
     */
    public VNastavnikPubWrapper vNastavnikPub = join("vNastavnikPub", VNastavnikPubWrapper::new, sifUstanova, oznOsoba);
    public ZvanjeWrapper zvanje = join("zvanje", ZvanjeWrapper::new, sifZvanje);

    public VNastavnikUstPubWrapper(RowWrapperExpandConstraint rwec) {
        super("vNastavnikUstPub", rwec);
        // A person may have several rows, one per unit of each institution.
        setPrimKey(sifUstanova, sifOrgJed, oznOsoba);
    }
}
