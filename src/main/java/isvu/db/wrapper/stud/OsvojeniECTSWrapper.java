/*
 * Maps the osvojeniECTS view: for a student at an institution in one academic year, ECTS credits,
 * the number of passed items and two average grades.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Osvojeni ECTS bodovi i prosjeci ocjena studenta po akademskoj godini (pogled osvojeniECTS).
 */
public class OsvojeniECTSWrapper extends RowWrapper {

    public CharField JMBAG = new CharField(this, "JMBAG");
    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public SmallintField akGodina = new SmallintField(this, "akGodina");
    /**
     * The credits and both averages are decimal fields, while brojPolozenih is an integer count.
     */
    public DecimalField ects = new DecimalField(this, "ects");
    public IntegerField brojPolozenih = new IntegerField(this, "brojPolozenih");
    public DecimalField prosjekOcjena = new DecimalField(this, "prosjekOcjena");
    public DecimalField tezinskiProsjekOcjena = new DecimalField(this, "tezinskiProsjekOcjena");

    public OsvojeniECTSWrapper() {
        this(null);
    }

    public OsvojeniECTSWrapper(RowWrapperExpandConstraint rwec) {
        super("osvojeniECTS", rwec);
        // With the year in the key there is one row per student, institution and academic year, so
        // a student's whole history at an institution spans several rows.
        setPrimKey(JMBAG, sifVU, akGodina);
    }
}
