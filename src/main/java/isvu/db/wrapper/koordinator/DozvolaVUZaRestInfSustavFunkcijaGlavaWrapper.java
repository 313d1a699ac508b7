/*
 * Maps dozvolaVUZaRestInfSustavFunkcijaGlava, one row per system and institution pair, and joins
 * the two codes to the system and to the organisational unit.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OrgJedWrapper;

/**
 * System and allowed institution, as the head of the allowed functions (view over dozvolaVUZaRestInfSustav).
 */
public class DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper extends RowWrapper {

    public IntegerField sifRIS = new IntegerField(this, "sifRIS");
    public IntegerField sifOrgJed = new IntegerField(this, "sifOrgJed");

    public RestInfSustavWrapper restInfSustav = join("restInfSustav", RestInfSustavWrapper::new, sifRIS);
    /**
     * Here the institution column is named sifOrgJed, while the allowance tables use sifVU for the
     * same role.
     */
    public OrgJedWrapper orgJed = join("orgJed", OrgJedWrapper::new, sifOrgJed);

    public DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper() {
        this(null);
    }

    public DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper(RowWrapperExpandConstraint rwec) {
        super("dozvolaVUZaRestInfSustavFunkcijaGlava", rwec);
        // The pair (sifRIS, sifOrgJed) is the target of the join in
        // DozvolaVUZaRestInfSustavFunkcijaWrapper.
        setPrimKey(sifRIS, sifOrgJed);
    }
}
