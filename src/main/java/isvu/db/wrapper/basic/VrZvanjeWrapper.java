/*
 * Maps a row of vrZvanje, a code for a kind of title and its oznNastavnik marker.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Vrsta zvanja (kind of title); oznNastavnik D/N says whether holders are teachers.
 */
public class VrZvanjeWrapper extends RowWrapper {

    public SmallintField sifVrZvanje = new SmallintField(this, "sifVrZvanje");
    public CharField oznNastavnik = new CharField(this, "oznNastavnik");

    public VrZvanjeWrapper() {
        this(null);
    }

    public VrZvanjeWrapper(RowWrapperExpandConstraint rwec) {
        super("vrZvanje", rwec);
        // ZvanjeWrapper joins here through its sifVrZvanje field.
        setPrimKey(sifVrZvanje);
    }
}
