/*
 * Single-record form showing a programme agreement's code and name, each on its own row.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ProgramskiUgovorWrapper;

/**
 * Single-record form of a programme agreement; the master of ProgramskiUgovorRazStudijListaForm.
 */
public class ProgramskiUgovorForm extends FreeForm {

    protected ProgramskiUgovorWrapper programskiUgovor;

    public ProgramskiUgovorForm(FormFrame frame) {
        super(frame);
        // The wrapper comes first because setDefaultFormFields binds to programskiUgovor's columns
        // and would otherwise meet a null field. addToForm runs once all fields exist.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // Assigning inside setWrapper makes the typed field and the base form's wrapper one
        // instance.
        setWrapper(programskiUgovor = new ProgramskiUgovorWrapper());
        programskiUgovor.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifProgramskiUgovorFF = new TextFormField("F.sifProgramskiUgovor", "Šifra programskog ugovora", "", 4, this);
        addFormField(sifProgramskiUgovorFF, programskiUgovor.sifProgramskiUgovor);

        simpleLayoutAddNewline();

        FormField nazProgramskiUgovorFF = new TextFormField("F.nazProgramskiUgovor", "Naziv programskog ugovora", "", 40, this);
        addFormField(nazProgramskiUgovorFF, programskiUgovor.nazProgramskiUgovor);

        // The closing newline ends the name's row after the last field.
        simpleLayoutAddNewline();
    }
}
