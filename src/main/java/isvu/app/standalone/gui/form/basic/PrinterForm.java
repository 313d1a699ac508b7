/*
 * Builds a single-record form over a PrinterWrapper. It shows the printer's own name, description
 * and print-server IP address, plus the port and client description read through the nested
 * printServer and its cPRacunalo._client. Unlike the grid forms, it sets no fetch fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrinterWrapper;

public class PrinterForm extends FreeForm {
	protected PrinterWrapper printer;
	
	public PrinterForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(printer = new PrinterWrapper());
		printer.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField nazivPrinterFF = new TextFormField("F.nazivPrinter", "Naziv printera", "", 30, this);
		addFormField(nazivPrinterFF, printer.nazivPrinter);
		simpleLayoutAddNewline();

		FormField opisFF = new TextFormField("F.opis", "Opis printera", "", 30, this);
		addFormField(opisFF, printer.opis);
		simpleLayoutAddNewline();

		FormField IPAdresaPrintServerFF = new TextFormField("F.IPAdresaPrintServer", "IP adresa print servera", "", 15, this);
		// No newline follows this field, so the IP address and port share one layout break. The IP
		// is the printer's own column, while the port is read from the nested printServer wrapper.
		addFormField(IPAdresaPrintServerFF, printer.IPAdresaPrintServer);

		FormField printServerPortFF = new TextFormField("F.printServerPort", "Port", "", 4, this);
		addFormField(printServerPortFF, printer.printServer.port);
		simpleLayoutAddNewline();

		FormField descriptionFF = new TextFormField("F.description", "Opis", "", 30, this);
		// This value is reached three wrappers deep, through printServer, cPRacunalo and _client.
		addFormField(descriptionFF, printer.printServer.cPRacunalo._client.description);
		simpleLayoutAddNewline();
	}
	
}
