/*
 * Master/detail frame that puts the programme contract form on top and the list of its study
 * levels below, in a split container. The two forms are linked twice: for multi-form query by
 * example through the name programskiUgovor, and by the bound key field F.sifProgramskiUgovor.
 * Both links must change together if the key changes.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.ProgramskiUgovorForm;
import isvu.app.standalone.gui.form.basic.ProgramskiUgovorRazStudijListaForm;

/**
 * Programski ugovor s najvećim produljenjem studiranja po razini studija ispod njega.
 */
public class ProgramskiUgovorFrame extends ClassicFormFrame {

    protected ProgramskiUgovorForm programskiUgovorForm;
    protected ProgramskiUgovorRazStudijListaForm programskiUgovorRazStudijListaForm;

    protected void init() {
        programskiUgovorForm = new ProgramskiUgovorForm(this);
        programskiUgovorRazStudijListaForm = new ProgramskiUgovorRazStudijListaForm(this, "Razine studija");
        addForm(programskiUgovorForm);
        addForm(programskiUgovorRazStudijListaForm);

        // master/detail
        programskiUgovorRazStudijListaForm.setMultiFormQueryEnabled(true);
        programskiUgovorForm.addMultiformQbeConnection(programskiUgovorRazStudijListaForm, "programskiUgovor");

        Object[] bf1 = new Object[]{"F.sifProgramskiUgovor"};
        Object[] bf2 = new Object[]{"F.sifProgramskiUgovor"};
        // bf1 is read from the master and bf2 from the detail, paired by position; here both name
        // the same field.
        bindMDForms(programskiUgovorForm, programskiUgovorRazStudijListaForm, bf1, bf2);

        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(programskiUgovorForm);
        spl.addBottomFrameComponent(programskiUgovorRazStudijListaForm);
        addFrameComponent(spl);
    }
}
