/*
 * Builds a free-layout form for one studomat record, showing its ID, the print server address and
 * port, and the print server description. The constructor creates the wrapper before binding
 * fields, since every field reads members of studomat, and calls addToForm last. The description
 * is reached through the chain printServer.cPRacunalo._client.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudomatWrapper;

public class StudomatForm extends FreeForm {

    protected StudomatWrapper studomat;

    public StudomatForm(FormFrame frame) {
        super(frame);
        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        // The assignment inside setWrapper keeps the field and the form's wrapper on one instance.
        this.setWrapper(studomat = new StudomatWrapper());
        studomat.setDefaultOrderBy();
    }

    @Override
    public void setDefaultFormFields() {
        FormField IDstudomatFF = new TextFormField("F.IDstudomat", "ID studomata", "", 11, this);
        this.addFormField(IDstudomatFF, studomat.IDstudomat);

        // The newline calls split the fields into three groups: the ID, then the address with its
        // port, then the description.
        simpleLayoutAddNewline();

        FormField IPAdresaPrintServerFF = new TextFormField("F.IPAdresaPrintServer", "IP adresa print servera", "", 11, this);
        this.addFormField(IPAdresaPrintServerFF, studomat.IPAdresaPrintServer);
        //portPrintServer
        FormField printServerPortFF = new TextFormField("F.printServerPort", "Port", "", 4, this);
        this.addFormField(printServerPortFF, studomat.printServer.port);

        simpleLayoutAddNewline();

        FormField printServerOpisFF = new TextFormField("F.descriptionPrintServer", "Opis print servera", "", 27, this);
        this.addFormField(printServerOpisFF, studomat.printServer.cPRacunalo._client.description);
    }
}
