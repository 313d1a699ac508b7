/*
 * Shows the form for a kind of programme and attaches a list window to it. init adds the form
 * first and binds the list last, passing the list window's name, its title and its frame class.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrProgramLLForm;

public class VrProgramLLFrame extends ClassicFormFrame {

    protected VrProgramLLForm vrProgramLLForm;

    public static final String VRPROGRAMLL_LISTA_NAME = "vrProgramLL_lista";
    public static final String VRPROGRAMLL_LISTA_TITLE = "Lista-Vrsta programa";
    /**
     * The class is named in a string, so renaming or moving VrProgramLLListaFrame leaves this
     * value unchanged and it must be edited by hand.
     */
    public static final String VRPROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLListaFrame";

    protected void init() {
        vrProgramLLForm = new VrProgramLLForm(this);
        addForm(vrProgramLLForm);
        addFrameComponent(vrProgramLLForm);

        bindList(VRPROGRAMLL_LISTA_NAME, VRPROGRAMLL_LISTA_TITLE, VRPROGRAMLL_LISTA_CLASS);
    }
}
