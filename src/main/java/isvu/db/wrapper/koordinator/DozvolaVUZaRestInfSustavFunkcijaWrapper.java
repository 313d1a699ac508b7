/*
 * Maps dozvolaVUZaRestInfSustavFunkcija: one row for each function that an institution may use
 * through a system, joined to its head row and to the function.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.CPFunkcijaUISVUWrapper;

/**
 * Function that an allowed institution may use through a system.
 */
public class DozvolaVUZaRestInfSustavFunkcijaWrapper extends RowWrapper {

    public IntegerField sifRIS = new IntegerField(this, "sifRIS");
    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public IntegerField sifFunkcijaUISVU = new IntegerField(this, "sifFunkcijaUISVU");

    /**
     * Passes (sifRIS, sifVU) against the head's key (sifRIS, sifOrgJed), so this row's sifVU is
     * matched to the head's sifOrgJed.
     */
    public DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper dozvolaVUZaRestInfSustavFunkcijaGlava =
            join("dozvolaVUZaRestInfSustavFunkcijaGlava", DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper::new, sifRIS, sifVU);
    public CPFunkcijaUISVUWrapper cPFunkcijaUISVU = join("cPFunkcijaUISVU", CPFunkcijaUISVUWrapper::new, sifFunkcijaUISVU);

    public DozvolaVUZaRestInfSustavFunkcijaWrapper(RowWrapperExpandConstraint rwec) {
        super("dozvolaVUZaRestInfSustavFunkcija", rwec);
        // The three-part key lists each function once per system and institution pair.
        setPrimKey(sifRIS, sifVU, sifFunkcijaUISVU);
    }
}
