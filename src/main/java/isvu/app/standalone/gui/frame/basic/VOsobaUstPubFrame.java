/*
 * Frame for VOsobaUstPubForm: init registers and shows the form, then binds the list frame set by
 * the constants below.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VOsobaUstPubForm;

public class VOsobaUstPubFrame extends ClassicFormFrame {

    protected VOsobaUstPubForm vOsobaUstPubForm;

    public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
    public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista-Zaposlenja osoba";
    /**
     * Plain-text class name of VOsobaUstPubListaFrame; renaming or moving that class requires
     * editing this string.
     */
    public static final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

    protected void init() {
        vOsobaUstPubForm = new VOsobaUstPubForm(this);
        addForm(vOsobaUstPubForm);
        addFrameComponent(vOsobaUstPubForm);

        bindList(VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_CLASS);
    }
}
