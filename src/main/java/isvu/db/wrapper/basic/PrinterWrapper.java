/*
 * Maps a printer on a print server, keyed by the server's address and the printer's name, with a
 * description.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

/**
 * Printer on a print server, keyed by the server's address and the printer name.
 */
public class PrinterWrapper extends RowWrapper {

    public CharField IPAdresaPrintServer = new CharField(this, "IPAdresaPrintServer");
    public CharField nazivPrinter = new CharField(this, "nazivPrinter");
    public CharField opis = new CharField(this, "opis");

    /**
     * The address part of the key leads to the print server, so two servers can each have a
     * printer with the same name.
     */
    public PrintServerWrapper printServer = join("printServer", PrintServerWrapper::new, IPAdresaPrintServer);

    public PrinterWrapper() {
        this(null);
    }

    public PrinterWrapper(RowWrapperExpandConstraint rwec) {
        super("printer", rwec);
        setPrimKey(IPAdresaPrintServer, nazivPrinter);
    }
}
