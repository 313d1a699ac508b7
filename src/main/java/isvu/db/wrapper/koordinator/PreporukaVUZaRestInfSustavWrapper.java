/*
 * Maps preporukaVUZaRestInfSustav, pairs of a system and an institution, with both codes joined to
 * their wrappers.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OrgJedWrapper;

/**
 * Institution that recommends a multi-institution system.
 */
public class PreporukaVUZaRestInfSustavWrapper extends RowWrapper {

    public IntegerField sifRIS = new IntegerField(this, "sifRIS");
    public IntegerField sifVU = new IntegerField(this, "sifVU");

    public RestInfSustavWrapper restInfSustav = join("restInfSustav", RestInfSustavWrapper::new, sifRIS);
    public OrgJedWrapper orgJed = join("orgJed", OrgJedWrapper::new, sifVU);

    public PreporukaVUZaRestInfSustavWrapper(RowWrapperExpandConstraint rwec) {
        super("preporukaVUZaRestInfSustav", rwec);
        // Each system and institution pair is stored at most once.
        setPrimKey(sifRIS, sifVU);
    }
}
