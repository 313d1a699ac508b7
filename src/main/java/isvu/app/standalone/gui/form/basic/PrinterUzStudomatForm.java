/*
 * Free form that links a studomat to a printer. The constructor creates a PrinterUzStudomatWrapper
 * with its default ordering. It then lays out text fields row by row, each bound to a column of
 * that wrapper or of its studomat and printer sub-wrappers, and calls addToForm last. Field setup
 * reads printerUzStudomat, so setDefaultWrapper has to run first or the bindings would hit a null
 * reference.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrinterUzStudomatWrapper;

/**
 * Free forma za povezivanje studomata i printera.
 * Omogućava i ispis studomata bez printera.
 * 
 */
public class PrinterUzStudomatForm extends FreeForm
{
	protected PrinterUzStudomatWrapper printerUzStudomat;
	
	public PrinterUzStudomatForm(FormFrame frame)
	{
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	public void setDefaultWrapper()
	{
		// Glavni wrapper forme.
		setWrapper(printerUzStudomat = new PrinterUzStudomatWrapper());
		
		printerUzStudomat.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields()
	{
		// IP adresa studomata (IDstudomat)
		FormField IDstudomatFF = new TextFormField(
			"F.IPAdresaStudomat", "IP adresa studomata", "", 11, this);
		// The field is named F.IPAdresaStudomat but bound to the IDstudomat column, so a lookup by
		// name must use F.IPAdresaStudomat here, unlike the list form's F.IDstudomat.
		addFormField(IDstudomatFF, printerUzStudomat.IDstudomat);
		
		// TODO Naziv studomata

		simpleLayoutAddNewline();
		// Two newlines in a row leave an empty row between the studomat key and the print server
		// rows.
		simpleLayoutAddNewline();		
		
		// IP adresa print servera (studomatIPAdresaPrintServer)
		FormField studomatIPAdresaPrintServerFF = new TextFormField(
			"F.studomatIPAdresaPrintServer", "IP adresa print servera", "", 11, this);
		// Shows the print server address stored on the studomat sub-wrapper. The field name has a
		// studomat prefix so it stays distinct from F.IPAdresaPrintServer below, which has the
		// same label but binds the link row's own column.
		addFormField(studomatIPAdresaPrintServerFF, printerUzStudomat.studomat.IPAdresaPrintServer);
		
		simpleLayoutAddNewline();		
		
		// Naziv printera (nazivPrinter)
		FormField nazivPrinterFF = new TextFormField(
			"F.nazivPrinter", "Naziv printera", "", 30, this);
		addFormField(nazivPrinterFF, printerUzStudomat.nazivPrinter);
		
		simpleLayoutAddNewline();		
		
		// IP adresa print servera (IPAdresaPrintServer)
		FormField IPAdresaPrintServerFF = new TextFormField(
			"F.IPAdresaPrintServer", "IP adresa print servera", "", 11, this);
		addFormField(IPAdresaPrintServerFF, printerUzStudomat.IPAdresaPrintServer);
		
		simpleLayoutAddNewline();		
		
		// Opis printera
		FormField printerOpisFF = new TextFormField(
			"F.printerOpis", "Opis printera", "", 30, this);
		// The description comes from the printer sub-wrapper, not from the link row itself.
		addFormField(printerOpisFF, printerUzStudomat.printer.opis);
		
		simpleLayoutAddNewline();
	}
}
