/*
 * Maps dozvolaVUZaRestInfSustav, a pair of system and institution codes, each joined to its own
 * wrapper.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OrgJedWrapper;

/**
 * Institution allowed to use a multi-institution system.
 */
public class DozvolaVUZaRestInfSustavWrapper extends RowWrapper {

    public IntegerField sifRIS = new IntegerField(this, "sifRIS");
    public IntegerField sifVU = new IntegerField(this, "sifVU");

    public RestInfSustavWrapper restInfSustav = join("restInfSustav", RestInfSustavWrapper::new, sifRIS);
    public OrgJedWrapper orgJed = join("orgJed", OrgJedWrapper::new, sifVU);

    public DozvolaVUZaRestInfSustavWrapper(RowWrapperExpandConstraint rwec) {
        super("dozvolaVUZaRestInfSustav", rwec);
        // The composite key lets a system be allowed to many institutions, with each pair stored
        // once.
        setPrimKey(sifRIS, sifVU);
    }
}
