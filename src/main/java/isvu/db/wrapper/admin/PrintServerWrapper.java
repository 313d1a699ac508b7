package isvu.db.wrapper.admin;

import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Print server for the admin forms: the same table, columns and relations as the basic wrapper.
 */
public class PrintServerWrapper extends isvu.db.wrapper.basic.PrintServerWrapper {

    /**
     * This only passes the constraint on. This subclass has no no-argument constructor.
     */
    public PrintServerWrapper(RowWrapperExpandConstraint rwec) {
        super(rwec);
    }
}
