/*
 * Maps a language, identified by the code oznJezik, together with its name.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Jezik (language).
 */
public class JezikWrapper extends RowWrapper {

    public CharField oznJezik = new CharField(this, "oznJezik");
    public CharField nazJezik = new CharField(this, "nazJezik");

    public JezikWrapper() {
        this(null);
    }

    /**
     * PadezJezikWrapper joins this table on oznJezik, which matches this single-field key.
     */
    public JezikWrapper(RowWrapperExpandConstraint rwec) {
        super("jezik", rwec);
        setPrimKey(oznJezik);
    }
}
