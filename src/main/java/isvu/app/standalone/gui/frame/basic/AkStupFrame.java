/*
 * Academic degree frame: init registers and shows its form, then ties in a list frame given by the
 * constants below.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AkStupForm;

public class AkStupFrame extends ClassicFormFrame {

    protected AkStupForm akStupForm;

    public static final String AKSTUP_LISTA_NAME = "akStup_lista";
    public static final String AKSTUP_LISTA_TITLE = "Lista-Akademski stupanj";
    /**
     * A class name held as text, so renaming AkStupListaFrame needs this string changed too.
     */
    public static final String AKSTUP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";

    protected void init() {
        akStupForm = new AkStupForm(this);
        addForm(akStupForm);
        addFrameComponent(akStupForm);

        bindList(AKSTUP_LISTA_NAME, AKSTUP_LISTA_TITLE, AKSTUP_LISTA_CLASS);
    }
}
