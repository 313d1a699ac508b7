/*
 * Maps a row of vrProgramLL, a code list of lifelong-learning programme kinds with a name and an
 * activity flag.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Vrsta programa cjeloživotnog učenja.
 */
public class VrProgramLLWrapper extends RowWrapper {

    public SmallintField sifVrProgramLL = new SmallintField(this, "sifVrProgramLL");
    public CharField nazVrProgramLL = new CharField(this, "nazVrProgramLL");
    public CharField aktivanVrProgramLL = new CharField(this, "aktivanVrProgramLL");

    public VrProgramLLWrapper() {
        this(null);
    }

    public VrProgramLLWrapper(RowWrapperExpandConstraint rwec) {
        super("vrProgramLL", rwec);
        // Single smallint key; aktivanVrProgramLL is an ordinary column, not part of the key.
        setPrimKey(sifVrProgramLL);
    }
}
