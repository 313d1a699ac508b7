/*
 * Maps a teaching period identified by a single code, oznElUstNast, which is both its only field
 * and its key.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Element ustroja nastave (teaching period, such as a semester).
 */
public class ElUstNastWrapper extends RowWrapper {

    public CharField oznElUstNast = new CharField(this, "oznElUstNast");

    public ElUstNastWrapper() {
        this(null);
    }

    /**
     * PrekidElUstNastWrapper refers to periods by this same code, oznElUstNast, together with an
     * ordinal number.
     */
    public ElUstNastWrapper(RowWrapperExpandConstraint rwec) {
        super("elUstNast", rwec);
        setPrimKey(oznElUstNast);
    }
}
