/*
 * The element form sits on top and the Upisnik code list below, in a split container, and init
 * also binds a list frame through the constants below. The detail is linked for multi-form query
 * under the name smjer and is bound to the master on two keys.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.SmjerForm;
import isvu.app.standalone.gui.form.basic.UpisnikSmjerListaForm;

/**
 * Element strukture studija sa šiframa iz Upisnika ispod njega.
 */
public class SmjerFrame extends ClassicFormFrame {

    protected SmjerForm smjerForm;
    protected UpisnikSmjerListaForm upisnikSmjerListaForm;

    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista-Elementi strukture studija";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

    protected void init() {
        smjerForm = new SmjerForm(this);
        upisnikSmjerListaForm = new UpisnikSmjerListaForm(this, "Šifre iz Upisnika");
        addForm(smjerForm);
        addForm(upisnikSmjerListaForm);

        // master/detail
        upisnikSmjerListaForm.setMultiFormQueryEnabled(true);
        smjerForm.addMultiformQbeConnection(upisnikSmjerListaForm, "smjer");

        Object[] bf1 = new Object[]{"F.sifVU", "F.sifSmjer"};
        Object[] bf2 = new Object[]{"F.sifVU", "F.sifSmjer"};
        // Both arrays list sifVU before sifSmjer; the pairs match by position, so a change of
        // order in one array needs the same change in the other.
        bindMDForms(smjerForm, upisnikSmjerListaForm, bf1, bf2);

        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(smjerForm);
        spl.addBottomFrameComponent(upisnikSmjerListaForm);
        addFrameComponent(spl);

        bindList(SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS);
    }
}
