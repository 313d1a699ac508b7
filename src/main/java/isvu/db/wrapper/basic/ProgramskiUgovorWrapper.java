/*
 * Maps a programme agreement, keyed by sifProgramskiUgovor, with its name.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Programski ugovor (programme agreement).
 */
public class ProgramskiUgovorWrapper extends RowWrapper {

    public IntegerField sifProgramskiUgovor = new IntegerField(this, "sifProgramskiUgovor");
    public CharField nazProgramskiUgovor = new CharField(this, "nazProgramskiUgovor");

    public ProgramskiUgovorWrapper() {
        this(null);
    }

    /**
     * ProgramskiUgovorRazStudijWrapper joins on sifProgramskiUgovor, which matches this
     * single-field key.
     */
    public ProgramskiUgovorWrapper(RowWrapperExpandConstraint rwec) {
        super("programskiUgovor", rwec);
        setPrimKey(sifProgramskiUgovor);
    }
}
