/*
 * Builds a grid listing of printers. The constructor first creates the PrinterWrapper with an
 * expand constraint and then binds three text columns to the printer's name, description and print
 * server address. It calls addToForm last. The wrapper must be set before the fields, because each
 * addFormField call reads a column from the printer field, which stays null until
 * setDefaultWrapper assigns it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PrinterWrapper;

/**
 * Lista ispisnih mjesta. 
 * 
 */
public class PrinterListaForm extends GridForm
{
	/**
	 * Main wrapper of the form; assigned in setDefaultWrapper and read by setDefaultFormFields for
	 * every column binding.
	 */
	protected PrinterWrapper printer;
	
	public PrinterListaForm(FormFrame frame)
	{
		// Delegates with a null title to the two-argument constructor.
		this(frame, null);
	}
	
	public PrinterListaForm(FormFrame frame, String title)
	{
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern is set before the constraint is handed to the PrinterWrapper
		// constructor.
		rwec.setAttachPattern("/printer/printServer");
		
		// Glavni wrapper forme.
		setWrapper(printer = new PrinterWrapper(rwec));
		// Prints the wrapper tree to standard output every time the form is built.
		System.out.println(wrapper.getWrapperTree());
		
		printer.setDefaultOrderBy();
		
		// Grid polja.
		setFetchFields(
			new Object[] {
				printer
			});			
	}
	
	public void setDefaultFormFields()
	{
		// Naziv printera
		FormField nazivPrinterFF = new TextFormField(
			"F.nazivPrinter", "Naziv printera", "", 30, this);
		addFormField(nazivPrinterFF, printer.nazivPrinter);
		
		// Opis printera
		FormField opisFF = new TextFormField(
			"F.opis", "Opis printera", "", 30, this);
		addFormField(opisFF, printer.opis);

		// IP adresa print servera
		FormField IPAdresaPrintServerFF = new TextFormField(
			"F.IPAdresaPrintServer", "IP adresa print servera", "", 11, this);
		addFormField(IPAdresaPrintServerFF, printer.IPAdresaPrintServer);
		
	}
}
