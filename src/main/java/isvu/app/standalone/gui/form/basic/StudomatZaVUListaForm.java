/*
 * Grid of institution-to-studomat links showing the institution code, studomat ID and linked print
 * server address. Both constructors end in the same sequence: create the wrapper with an attach
 * pattern, bind the fields, then call addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudomatZaVUWrapper;

public class StudomatZaVUListaForm extends GridForm {

    protected StudomatZaVUWrapper studomatZaVU;

    public StudomatZaVUListaForm(FormFrame frame) {
        // Delegates with a null title, so both ways of building the form go through one setup
        // path.
        this(frame, null);
    }

    public StudomatZaVUListaForm(FormFrame frame, String title) {
        super(frame, title);
        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The alternatives, split by "|", name the root path and the orgJed and studomat paths
        // below it. The fetch list below names the same three objects.
        rwec.setAttachPattern("/studomatZaVU|/studomatZaVU/orgJed|/studomatZaVU/studomat");
        this.setWrapper(studomatZaVU = new StudomatZaVUWrapper(rwec));
        studomatZaVU.setDefaultOrderBy();
        this.setFetchFields(new Object[]{studomatZaVU, studomatZaVU.orgJed, studomatZaVU.studomat});
    }

    @Override
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        this.addFormField(sifVUFF, studomatZaVU.sifVU, false);

        FormField IDstudomatFF = new TextFormField("F.IDstudomat", "ID studomata", "", 11, this);
        this.addFormField(IDstudomatFF, studomatZaVU.IDstudomat);

        FormField studomatIPAdresaPrintServerFF = new TextFormField("F.studomatIPAdresaPrintServer", "IP adresa print servera", "", 11, this);
        // The address comes from the studomat relation, which appears both in the attach pattern
        // and in the fetch list.
        this.addFormField(studomatIPAdresaPrintServerFF, studomatZaVU.studomat.IPAdresaPrintServer);
    }
}
