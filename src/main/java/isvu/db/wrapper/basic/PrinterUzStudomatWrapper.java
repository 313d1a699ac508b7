/*
 * Maps which printers a studomat may use: a link row between a studomat and a printer, keyed by
 * all three of its fields.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Printer allowed for a studomat.
 */
public class PrinterUzStudomatWrapper extends RowWrapper {

    public CharField IDstudomat = new CharField(this, "IDstudomat");
    public CharField IPAdresaPrintServer = new CharField(this, "IPAdresaPrintServer");
    public CharField nazivPrinter = new CharField(this, "nazivPrinter");

    /**
     * These two fields match PrinterWrapper's two-field key in order, so each row points to
     * exactly one printer.
     */
    public PrinterWrapper printer = join("printer", PrinterWrapper::new, IPAdresaPrintServer, nazivPrinter);
    public StudomatWrapper studomat = join("studomat", StudomatWrapper::new, IDstudomat);

    public PrinterUzStudomatWrapper() {
        this(null);
    }

    public PrinterUzStudomatWrapper(RowWrapperExpandConstraint rwec) {
        super("printerUzStudomat", rwec);
        // One studomat can have several rows, one for each allowed printer, differing only in the
        // address or printer name.
        setPrimKey(IDstudomat, IPAdresaPrintServer, nazivPrinter);
    }
}
