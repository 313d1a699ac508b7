/*
 * Maps a row of studStudijVU, a student's study at one institution, holding the student
 * identifier, the institution, a parallel-study marker and the date until which rights last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Studij studenta na visokom učilištu; reached from prekid as studStudijVU.
 */
public class StudStudijVUWrapper extends RowWrapper {

    public CharField JMBAG = new CharField(this, "JMBAG");
    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public CharField paralelniStudij = new CharField(this, "paralelniStudij");
    public DateField datPravaDo = new DateField(this, "datPravaDo");

    public StudStudijVUWrapper() {
        this(null);
    }

    public StudStudijVUWrapper(RowWrapperExpandConstraint rwec) {
        super("studStudijVU", rwec);
        // The three-part key allows one student at one institution to have more than one row, told
        // apart only by paralelniStudij.
        setPrimKey(JMBAG, sifVU, paralelniStudij);
    }
}
