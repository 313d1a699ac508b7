package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OrgJedWrapper;

/**
 * Forma jednog visokog učilišta (orgJed).
 */
public class UserVUForm extends FreeForm {

    protected OrgJedWrapper orgJed;

    public UserVUForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(orgJed = new OrgJedWrapper());
        orgJed.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 6, this);
        addFormField(sifOrgJedFF, orgJed.sifOrgJed);
        sifOrgJedFF.setDefaultToolTip("Šifra");

        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 40, this);
        addFormField(nazOrgJedFF, orgJed.nazOrgJed);
        nazOrgJedFF.setDefaultToolTip("Naziv");

        simpleLayoutAddNewline();
    }
}
