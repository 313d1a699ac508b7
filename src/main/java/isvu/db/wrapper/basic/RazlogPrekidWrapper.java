/*
 * Maps a row of the razlogPrekid code list as a smallint key and a text description, with no joins
 * to other wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Razlog prekida studija (šifarnik).
 */
public class RazlogPrekidWrapper extends RowWrapper {

    public SmallintField sifRazlogPrekid = new SmallintField(this, "sifRazlogPrekid");
    public CharField opisRazlogPrekid = new CharField(this, "opisRazlogPrekid");

    public RazlogPrekidWrapper() {
        this(null);
    }

    public RazlogPrekidWrapper(RowWrapperExpandConstraint rwec) {
        super("razlogPrekid", rwec);
        // Runs after the field initializers, so sifRazlogPrekid already exists here when it is
        // made the one-column key.
        setPrimKey(sifRazlogPrekid);
    }
}
