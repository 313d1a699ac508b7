/*
 * Grid listing of studomat-printer links. setDefaultWrapper creates the wrapper, sets its default
 * ordering and names the fetch fields. setDefaultFormFields then binds four columns, and addToForm
 * completes the form. The order matters because the column bindings read printerUzStudomat and its
 * printer sub-wrapper, which are null before setDefaultWrapper runs.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrinterUzStudomatWrapper;

/**
 * Lista povezanosti studomata i printera.
 * 
 */
public class PrinterUzStudomatListaForm extends GridForm
{
	protected PrinterUzStudomatWrapper printerUzStudomat;
	
	public PrinterUzStudomatListaForm(FormFrame frame)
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
		
		// The fetch list names the printer and studomat sub-wrappers next to the main one; the
		// opis column below is read through printerUzStudomat.printer.
		printerUzStudomat.setDefaultOrderBy();
		
		// Grid polja.
		setFetchFields(
			new Object[] {
				printerUzStudomat,
				printerUzStudomat.printer,
				printerUzStudomat.studomat
			});			
	}
	
	public void setDefaultFormFields()
	{
		// IP adresa studomata (IDstudomat)
		FormField IDstudomatFF = new TextFormField(
			"F.IDstudomat", "IP adresa studomata", "", 11, this);
		addFormField(IDstudomatFF, printerUzStudomat.IDstudomat);
		
		// Naziv printera (nazivPrinter)
		FormField nazivPrinterFF = new TextFormField(
			"F.nazivPrinter", "Naziv printera", "", 30, this);
		// The three printer-side columns use the overload with the extra true, false arguments,
		// while IDstudomat uses the plain two-argument call.
		addFormField(nazivPrinterFF, printerUzStudomat.nazivPrinter, true, false);
		
		// IP adresa print servera (IPAdresaPrintServer)
		FormField IPAdresaPrintServerFF = new TextFormField(
			"F.IPAdresaPrintServer", "IP adresa print servera", "", 11, this);
		addFormField(IPAdresaPrintServerFF, printerUzStudomat.IPAdresaPrintServer, true, false);
		
		// Opis printera
		FormField printerOpisFF = new TextFormField(
			"F.printerOpis", "Opis printera", "", 30, this);
		addFormField(printerOpisFF, printerUzStudomat.printer.opis, true, false);
	}
}
