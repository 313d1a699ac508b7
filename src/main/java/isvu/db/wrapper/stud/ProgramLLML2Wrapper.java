/*
 * Maps the programLL table through RowWrapperML, keyed on sifProgramLL. It joins an org-unit row
 * through sifVU and a program-type row through sifVrProgramLL, and defineML ties nazProgramLL to
 * the programLLML table.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.VrProgramLLWrapper;
import isvu.db.wrapper.common.RowWrapperML;

/**
 * Program cjeloživotnog učenja, s nazivom na svakom jeziku (programLLML).
 */
public class ProgramLLML2Wrapper extends RowWrapperML {

    public IntegerField sifVU = new IntegerField(this, "sifVU");
    public IntegerField sifProgramLL = new IntegerField(this, "sifProgramLL");
    public CharField nazProgramLL = new CharField(this, "nazProgramLL");
    public IntegerField sifVrProgramLL = new IntegerField(this, "sifVrProgramLL");
    public CharField aktivanProgramLL = new CharField(this, "aktivanProgramLL");
    public CharField studPrava = new CharField(this, "studPrava");
    public CharField komentar = new CharField(this, "komentar");
    /**
     * Field initializers run in declaration order, so both joins are declared after the key fields
     * they pass; placed earlier, they would receive null.
     */
    public OrgJedWrapper orgJed = join("orgJed", OrgJedWrapper::new, sifVU);
    public VrProgramLLWrapper vrProgramLL = join("vrProgramLL", VrProgramLLWrapper::new, sifVrProgramLL);

    public ProgramLLML2Wrapper() {
        this(null);
    }

    public ProgramLLML2Wrapper(RowWrapperExpandConstraint rwec) {
        super("programLL", rwec);
        setPrimKey(sifProgramLL);
        defineML(nazProgramLL, "programLLML");
    }
}
