/*
 * Single-record form for a study element, laid out in rows of code-and-name pairs: institution,
 * element code, name, type and parent element. Each code binds to the element's own column, while
 * the name beside it is read through a relation: orgJed, tipSmjer or nadSmjer. Renaming the ids
 * F.sifTipSmjer or F.sifNadSmjer breaks the detail form that reads them.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SmjerWrapper;

/**
 * Single-record form of a study element (smjer); the master of UpisnikSmjerListaForm, which reads
 * its F.sifTipSmjer and F.sifNadSmjer.
 */
public class SmjerForm extends FreeForm {

    protected SmjerWrapper smjer;

    public SmjerForm(FormFrame frame) {
        super(frame);
        // setDefaultWrapper has to run first, because every binding in setDefaultFormFields reads
        // smjer, which is null until then.
        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        this.setWrapper(smjer = new SmjerWrapper());
        smjer.setDefaultOrderBy();
    }

    @Override
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        this.addFormField(sifVUFF, smjer.sifVU);
        // The institution name comes from the joined orgJed row.
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 34, this);
        this.addFormField(orgJedNazOrgJedFF, smjer.orgJed.nazOrgJed);

        simpleLayoutAddNewline();

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra", "", 4, this);
        this.addFormField(sifSmjerFF, smjer.sifSmjer);

        simpleLayoutAddNewline();

        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv", "", 42, this);
        this.addFormField(nazSmjerFF, smjer.nazSmjer);

        simpleLayoutAddNewline();

        // Bound to the element's own column, so an insert stores the type code.
        FormField sifTipSmjerFF = new TextFormField("F.sifTipSmjer", "Tip", "", 2, this);
        this.addFormField(sifTipSmjerFF, smjer.sifTipSmjer);
        FormField nazTipSmjerFF = new TextFormField("F.nazTipSmjer", "", "", 20, this);
        // The type name comes from the tipSmjer relation, and its empty label keeps it beside the
        // code on the same row.
        this.addFormField(nazTipSmjerFF, smjer.tipSmjer.nazTipSmjer);

        simpleLayoutAddNewline();

        FormField sifNadSmjerFF = new TextFormField("F.sifNadSmjer", "Nadređeni element", "", 4, this);
        this.addFormField(sifNadSmjerFF, smjer.sifNadSmjer);
        FormField nazNadSmjerFF = new TextFormField("F.nazNadSmjer", "", "", 42, this);
        // Read through nadSmjer, so this is the parent's nazSmjer, not the value in the name field
        // above.
        this.addFormField(nazNadSmjerFF, smjer.nadSmjer.nazSmjer);

        simpleLayoutAddNewline();
    }
}
