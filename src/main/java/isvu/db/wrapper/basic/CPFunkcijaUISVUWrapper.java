/*
 * Maps a code table of system functions, keyed by sifFunkcijaUISVU, with a name for each code.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Funkcija sustava (code table); reached as cPFunkcijaUISVU.
 */
public class CPFunkcijaUISVUWrapper extends RowWrapper {

    public IntegerField sifFunkcijaUISVU = new IntegerField(this, "sifFunkcijaUISVU");
    public CharField nazFunkcijaUISVU = new CharField(this, "nazFunkcijaUISVU");

    public CPFunkcijaUISVUWrapper() {
        this(null);
    }

    /**
     * The table is named cPFunkcijaUISVU, and the single-field key lets other wrappers join here
     * on sifFunkcijaUISVU alone.
     */
    public CPFunkcijaUISVUWrapper(RowWrapperExpandConstraint rwec) {
        super("cPFunkcijaUISVU", rwec);
        setPrimKey(sifFunkcijaUISVU);
    }
}
