/*
 * Maps the name of a programme in a single case of a single language, keyed by programme, language
 * and case.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Naziv programa cjeloživotnog učenja u pojedinom padežu na jeziku.
 */
public class ProgramLLPadezWrapper extends RowWrapper {

    public IntegerField sifProgramLL = new IntegerField(this, "sifProgramLL");
    public CharField oznJezik = new CharField(this, "oznJezik");
    public CharField oznPadez = new CharField(this, "oznPadez");
    public CharField nazProgramLLPadez = new CharField(this, "nazProgramLLPadez");

    /**
     * sifProgramLL matches ProgramLLWrapper's single-field key, so every row belongs to one
     * programme.
     */
    public ProgramLLWrapper programLL = join("programLL", ProgramLLWrapper::new, sifProgramLL);
    /**
     * The language and case pair matches PadezJezikWrapper's key, so a case must exist for that
     * language.
     */
    public PadezJezikWrapper padezJezik = join("padezJezik", PadezJezikWrapper::new, oznJezik, oznPadez);

    public ProgramLLPadezWrapper(RowWrapperExpandConstraint rwec) {
        super("programLLPadez", rwec);
        // For example, one programme with three cases in one language gives three rows that differ
        // only in oznPadez.
        setPrimKey(sifProgramLL, oznJezik, oznPadez);
    }
}
