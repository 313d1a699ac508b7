package isvu.db.wrapper.stud;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Tip indeksa (šifarnik).
 */
public class TipIndeksWrapper extends RowWrapper {

    public CharField oznTipIndeks = new CharField(this, "oznTipIndeks");
    public CharField opisTipIndeks = new CharField(this, "opisTipIndeks");

    public TipIndeksWrapper() {
        this(null);
    }

    public TipIndeksWrapper(RowWrapperExpandConstraint rwec) {
        super("tipIndeks", rwec);
        // The code is the only key field, so two types cannot share an oznTipIndeks.
        setPrimKey(oznTipIndeks);
    }
}
