/*
 * Maps kljRijecRestInfSustavTemp, numbered keyword slots per system, with a join from sifRIS to
 * the system row.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Keyword slot of a system in the session temp table that the keyword form creates itself.
 */
public class KljRijecRestInfSustavTempWrapper extends RowWrapper {

    public IntegerField sifRIS = new IntegerField(this, "sifRIS");
    public SmallintField rbrKljRijecRIS = new SmallintField(this, "rbrKljRijecRIS");
    public CharField nazKljRijecRIS = new CharField(this, "nazKljRijecRIS");

    public RestInfSustavWrapper restInfSustav = join("restInfSustav", RestInfSustavWrapper::new, sifRIS);

    public KljRijecRestInfSustavTempWrapper(RowWrapperExpandConstraint rwec) {
        super("kljRijecRestInfSustavTemp", rwec);
        // A system's keywords are told apart by rbrKljRijecRIS, so the same text may occupy two
        // slots of one system.
        setPrimKey(sifRIS, rbrKljRijecRIS);
    }
}
