/*
 * Maps a row of rbrEUNast, which pairs the kind of a teaching unit (oznElUstNast) with an ordinal
 * and a display name for that position.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Redni broj elementa ustroja nastave (semestar, trimestar ...) s nazivom.
 */
public class RbrEUNastWrapper extends RowWrapper {

    public CharField oznElUstNast = new CharField(this, "oznElUstNast");
    public SmallintField rbrElUstNast = new SmallintField(this, "rbrElUstNast");
    public CharField nazRbrElUstNast = new CharField(this, "nazRbrElUstNast");

    public RbrEUNastWrapper() {
        this(null);
    }

    public RbrEUNastWrapper(RowWrapperExpandConstraint rwec) {
        super("rbrEUNast", rwec);
        // The key has two parts, so ordinal 1 may appear once under each oznElUstNast value but
        // never twice under the same one.
        setPrimKey(oznElUstNast, rbrElUstNast);
    }
}
