/*
 * Frame that creates a ProgramLLListaForm with itself as owner, registers it, and makes it the
 * frame's only component.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ProgramLLListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class ProgramLLListaFrame extends ClassicFormFrame {

    protected ProgramLLListaForm programLLListaForm;

    protected void init() {
        programLLListaForm = new ProgramLLListaForm(this);
        addForm(programLLListaForm);
        addFrameComponent(programLLListaForm);
    }
}
