/*
 * Maps the kljRijecRestInfSustavStat view of keywords with their count of occurrences.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Keyword with the number of systems that use it (view kljRijecRestInfSustavStat).
 */
public class KljRijecRestInfSustavStatWrapper extends RowWrapper {

    public CharField nazKljRijecRIS = new CharField(this, "nazKljRijecRIS");
    public IntegerField brojPojavljivanja = new IntegerField(this, "brojPojavljivanja");

    public KljRijecRestInfSustavStatWrapper() {
        this(null);
    }

    public KljRijecRestInfSustavStatWrapper(RowWrapperExpandConstraint rwec) {
        super("kljRijecRestInfSustavStat", rwec);
        // The keyword text is the whole key, so each keyword appears in at most one row.
        setPrimKey(nazKljRijecRIS);
    }
}
