/*
 * Lists studomat records in a grid with the same columns as the single-record studomat form,
 * including the port taken from the attached printServer row. The wrapper is built before the
 * fields, which bind to its members.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudomatWrapper;

public class StudomatListaForm extends GridForm {

  protected StudomatWrapper studomat;

  public StudomatListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/studomat/printServer");
    setWrapper(studomat = new StudomatWrapper(rwec));
    studomat.setDefaultOrderBy();
    // printServer is fetched along with studomat because the port column reads
    // studomat.printServer.port, a relation made available by the attach pattern above.
    setFetchFields(new Object[]{ studomat, studomat.printServer });
  }
   
  public void setDefaultFormFields() {
    FormField IDstudomatFF = new TextFormField("F.IDstudomat", "ID studomata", "", 11, this);
	addFormField(IDstudomatFF, studomat.IDstudomat);

    FormField opisFF = new TextFormField("F.opis", "Opis", "", 27, this);
	addFormField(opisFF, studomat.opis);

	FormField lastTimeAccessedFF = new TextFormField("F.lastTimeAccessed", "Vrijeme posljednjeg pristupa", "", 11, this);
	addFormField(lastTimeAccessedFF, studomat.lastTimeAccessed);
    
    FormField IPAdresaPrintServerFF = new TextFormField("F.IPAdresaPrintServer", "IP adresa print servera", "", 11, this);
	addFormField(IPAdresaPrintServerFF, studomat.IPAdresaPrintServer);

    FormField printServerPortFF = new TextFormField("F.printServerPort", "Port", "", 4, this);
	addFormField(printServerPortFF, studomat.printServer.port);
  }
}
