/*
 * Institution frame with its studomats below: the organisational unit form is the master and the
 * studomat list is the detail, held in a split container. The detail takes part in multi-form
 * query under the name orgJed and is bound to the master on one key pair. The bound list frame is
 * UserVUListaFrame, which is the organisational unit list frame under another name.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.OrgJedForm;
import isvu.app.standalone.gui.form.basic.StudomatZaVUListaForm;

/**
 * Visoko učilište sa studomatima ispod njega.
 */
public class StudomatZaVUMDFrame extends ClassicFormFrame {

    protected OrgJedForm orgJedForm;
    protected StudomatZaVUListaForm studomatZaVUListaForm;

    public static final String USERVU_LISTA_NAME = "userVU_lista";
    public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

    protected void init() {
        orgJedForm = new OrgJedForm(this);
        studomatZaVUListaForm = new StudomatZaVUListaForm(this, "Studomati");
        addForm(orgJedForm);
        addForm(studomatZaVUListaForm);

        // master/detail
        studomatZaVUListaForm.setMultiFormQueryEnabled(true);
        orgJedForm.addMultiformQbeConnection(studomatZaVUListaForm, "orgJed");

        // The institution key is F.sifOrgJed above and F.sifVU below.
        Object[] bf1 = new Object[]{"F.sifOrgJed"};
        Object[] bf2 = new Object[]{"F.sifVU"};
        // The pairing is positional: bf1[0] on the master corresponds to bf2[0] on the detail.
        bindMDForms(orgJedForm, studomatZaVUListaForm, bf1, bf2);

        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(orgJedForm);
        spl.addBottomFrameComponent(studomatZaVUListaForm);
        addFrameComponent(spl);

        bindList(USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS);
    }
}
