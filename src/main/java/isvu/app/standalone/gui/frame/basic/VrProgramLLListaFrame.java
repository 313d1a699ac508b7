/*
 * Shows a single list form: init builds it with this frame as its owner, registers it as a form
 * and then adds it as a frame component.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrProgramLLListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class VrProgramLLListaFrame extends ClassicFormFrame {

    protected VrProgramLLListaForm vrProgramLLListaForm;

    protected void init() {
        vrProgramLLListaForm = new VrProgramLLListaForm(this);
        addForm(vrProgramLLListaForm);
        addFrameComponent(vrProgramLLListaForm);
    }
}
