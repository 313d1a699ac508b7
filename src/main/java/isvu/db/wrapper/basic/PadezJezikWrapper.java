/*
 * Maps a grammatical case within a language, keyed by the pair of language and case, with the
 * case's name.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Padež na jeziku (oznaka i naziv padeža za pojedini jezik).
 */
public class PadezJezikWrapper extends RowWrapper {

    public CharField oznJezik = new CharField(this, "oznJezik");
    public CharField oznPadez = new CharField(this, "oznPadez");
    public CharField nazPadez = new CharField(this, "nazPadez");

    /**
     * The language part of the key, oznJezik, is also the field used to join the jezik row.
     */
    public JezikWrapper jezik = join("jezik", JezikWrapper::new, oznJezik);

    public PadezJezikWrapper() {
        this(null);
    }

    public PadezJezikWrapper(RowWrapperExpandConstraint rwec) {
        super("padezJezik", rwec);
        // The same oznPadez can appear once in each language; for example, one case code in two
        // languages gives two rows.
        setPrimKey(oznJezik, oznPadez);
    }
}
