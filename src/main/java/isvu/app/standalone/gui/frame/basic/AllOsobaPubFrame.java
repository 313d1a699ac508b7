/*
 * Frame for the person form: init registers and shows it, then calls bindList with the list name,
 * title and frame class below.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AllOsobaPubForm;

public class AllOsobaPubFrame extends ClassicFormFrame {

    protected AllOsobaPubForm allOsobaPubForm;

    public static final String ALLOSOBAPUB_LISTA_NAME = "allOsobaPub_lista";
    public static final String ALLOSOBAPUB_LISTA_TITLE = "Lista-Osobe";
    /**
     * Must stay the fully qualified name of AllOsobaPubListaFrame, since it is given as text.
     */
    public static final String ALLOSOBAPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaPubListaFrame";

    protected void init() {
        allOsobaPubForm = new AllOsobaPubForm(this);
        addForm(allOsobaPubForm);
        addFrameComponent(allOsobaPubForm);

        bindList(ALLOSOBAPUB_LISTA_NAME, ALLOSOBAPUB_LISTA_TITLE, ALLOSOBAPUB_LISTA_CLASS);
    }
}
