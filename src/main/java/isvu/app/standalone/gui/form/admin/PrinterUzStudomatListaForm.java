/*
 * Shows in a grid the printers assigned to a studomat, fetching the printer and studomat records
 * with each row so the printer description can be displayed. It works under a master form: before
 * a row is inserted, it checks the master's F.IPAdresaPrintServer field and refuses the insert
 * while that field is empty.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrinterUzStudomatWrapper;

public class PrinterUzStudomatListaForm extends GridForm {

  protected PrinterUzStudomatWrapper printerUzStudomat;

  public PrinterUzStudomatListaForm(FormFrame frame) {
	this(frame, null);
  }
  
  public PrinterUzStudomatListaForm(FormFrame frame, String title) {
    super(frame, title);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  public void setDefaultWrapper() {
	setWrapper(printerUzStudomat = new PrinterUzStudomatWrapper());
	printerUzStudomat.setDefaultOrderBy();
    setFetchFields(new Object[]{ printerUzStudomat, printerUzStudomat.printer, printerUzStudomat.studomat });
  }
   
  public void setDefaultFormFields() {
	FormField nazivPrinterFF = new TextFormField("F.nazivPrinter", "Naziv printera", "", 30, this);
	addFormField(nazivPrinterFF, printerUzStudomat.nazivPrinter);

    FormField IPAdresaPrintServerFF = new TextFormField("F.IPAdresaPrintServer", "IP adresa print servera", "", 11, this);
	addFormField(IPAdresaPrintServerFF, printerUzStudomat.IPAdresaPrintServer, false, true);

	FormField printerOpisFF = new TextFormField("F.printerOpis", "Opis printera", "", 30, this);
	// The printer description is display only; it cannot be entered or changed here.
	printerOpisFF.setInputEnabled(false);
	printerOpisFF.setUpdateEnabled(false);
	addFormField(printerOpisFF, printerUzStudomat.printer.opis); 
	
    FormField IDstudomatFF = new TextFormField("F.IDstudomat", "ID studomata", "", 11, this);
	addFormField(IDstudomatFF, printerUzStudomat.IDstudomat, false, true);    
  }
  
  @Override
  protected boolean beforeInsertRowCheck() {
	  // The master is cast to FreeForm, so this grid must sit under a free form that has an
	  // F.IPAdresaPrintServer field. When that value is null, the pending row is cancelled, a
	  // message is shown and returning false stops the insert.
	  FreeForm masterForm = (FreeForm)getMasterForm();
	  if ( masterForm.getFormField("F.IPAdresaPrintServer").getWrapperField().isNull() ) {
		  cancelUpdate(false);
		  setMessage("Ne možete unijeti printer dok niste dodijelili printserver studomatu!");
		  return false;
	  }
	 return true; 
  }
}
