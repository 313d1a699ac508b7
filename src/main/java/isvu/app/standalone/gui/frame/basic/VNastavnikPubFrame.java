/*
 * Frame for VNastavnikPubForm: init registers and shows the form, then binds the list frame named
 * by the constants below.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VNastavnikPubForm;

public class VNastavnikPubFrame extends ClassicFormFrame {

    protected VNastavnikPubForm vNastavnikPubForm;

    public static final String VNASTAVNIKPUB_LISTA_NAME = "vNastavnikPub_lista";
    public static final String VNASTAVNIKPUB_LISTA_TITLE = "Lista-Nastavnici ustanove";
    /**
     * Must keep naming VNastavnikPubListaFrame by its full class name, because it is plain text
     * that the compiler does not check.
     */
    public static final String VNASTAVNIKPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VNastavnikPubListaFrame";

    protected void init() {
        vNastavnikPubForm = new VNastavnikPubForm(this);
        addForm(vNastavnikPubForm);
        addFrameComponent(vNastavnikPubForm);

        bindList(VNASTAVNIKPUB_LISTA_NAME, VNASTAVNIKPUB_LISTA_TITLE, VNASTAVNIKPUB_LISTA_CLASS);
    }
}
