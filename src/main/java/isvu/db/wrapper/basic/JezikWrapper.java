package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Jezik (language); rbrJezik is the display order, 0 for the default language.
 */
public class JezikWrapper extends RowWrapper {

    public CharField oznJezik = new CharField(this, "oznJezik");
    public CharField nazJezik = new CharField(this, "nazJezik");
    public SmallintField rbrJezik = new SmallintField(this, "rbrJezik");

    public JezikWrapper() {
        this(null);
    }

    public JezikWrapper(RowWrapperExpandConstraint rwec) {
        super("jezik", rwec);
        setPrimKey(oznJezik);
    }
}
