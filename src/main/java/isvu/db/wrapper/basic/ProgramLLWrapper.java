/*
 * Maps a programme with its institution, name, kind, active flag, a student-rights flag and a
 * comment, and reaches its organisational unit and its kind through sifVU and sifVrProgramLL.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Program cjeloživotnog učenja ustrojstvene jedinice.
 */
public class ProgramLLWrapper extends RowWrapper {

    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public IntegerField sifProgramLL = new IntegerField(this, "sifProgramLL");
    public CharField nazProgramLL = new CharField(this, "nazProgramLL");
    public SmallintField sifVrProgramLL = new SmallintField(this, "sifVrProgramLL");
    public CharField aktivanProgramLL = new CharField(this, "aktivanProgramLL");
    public CharField studPrava = new CharField(this, "studPrava");
    public CharField komentar = new CharField(this, "komentar");

    /**
     * sifVU only leads to orgJed; it is not part of the key.
     */
    public OrgJedWrapper orgJed = join("orgJed", OrgJedWrapper::new, sifVU);
    /**
     * The kind of programme is reached through sifVrProgramLL.
     */
    public VrProgramLLWrapper vrProgramLL = join("vrProgramLL", VrProgramLLWrapper::new, sifVrProgramLL);

    public ProgramLLWrapper() {
        this(null);
    }

    public ProgramLLWrapper(RowWrapperExpandConstraint rwec) {
        super("programLL", rwec);
        // The key is sifProgramLL on its own, so a programme code is unique across all
        // institutions, not just within one. ProgramLLPadezWrapper joins on this same field.
        setPrimKey(sifProgramLL);
    }
}
