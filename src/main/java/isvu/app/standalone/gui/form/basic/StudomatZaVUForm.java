/*
 * Free-layout form that links an institution code to a studomat ID and shows that studomat's print
 * server address. The wrapper is created before fields are bound, since each binding reads
 * studomatZaVU, and addToForm comes last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudomatZaVUWrapper;

public class StudomatZaVUForm extends FreeForm {

    protected StudomatZaVUWrapper studomatZaVU;

    public StudomatZaVUForm(FormFrame frame) {
        super(frame);
        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        this.setWrapper(studomatZaVU = new StudomatZaVUWrapper());
        studomatZaVU.setDefaultOrderBy();
    }

    @Override
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        this.addFormField(sifVUFF, studomatZaVU.sifVU);

        simpleLayoutAddNewline();

        FormField IDstudomatFF = new TextFormField("F.IDstudomat", "ID studomata", "", 11, this);
        this.addFormField(IDstudomatFF, studomatZaVU.IDstudomat);

        simpleLayoutAddNewline();

        FormField studomatIPAdresaPrintServerFF = new TextFormField("F.studomatIPAdresaPrintServer", "IP adresa print servera", "", 11, this);
        // The address is read through the studomat relation rather than from studomatZaVU itself.
        // A newline call follows each of the three fields, including the last.
        this.addFormField(studomatIPAdresaPrintServerFF, studomatZaVU.studomat.IPAdresaPrintServer);

        simpleLayoutAddNewline();
    }
}
