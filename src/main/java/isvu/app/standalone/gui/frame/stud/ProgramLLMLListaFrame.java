/*
 * Shows a single list form: init builds it with this frame as its owner, registers it as a form
 * and then adds it as a frame component.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.ProgramLLMLListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class ProgramLLMLListaFrame extends ClassicFormFrame {

    protected ProgramLLMLListaForm programLLMLListaForm;

    protected void init() {
        programLLMLListaForm = new ProgramLLMLListaForm(this);
        addForm(programLLMLListaForm);
        addFrameComponent(programLLMLListaForm);
    }
}
