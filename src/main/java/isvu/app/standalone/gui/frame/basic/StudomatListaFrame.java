/*
 * Frame holding only this package's studomat list form, created with this frame as owner, then
 * registered and shown. It is separate from the admin frame of the same name, which uses the admin
 * form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudomatListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class StudomatListaFrame extends ClassicFormFrame {
	
    protected StudomatListaForm studomatListaForm;
    
    protected void init() {
        studomatListaForm = new StudomatListaForm(this);
        addForm(studomatListaForm);
        addFrameComponent(studomatListaForm);        
    }
}
