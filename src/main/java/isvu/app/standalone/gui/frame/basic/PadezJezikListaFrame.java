/*
 * Frame whose only component is a PadezJezikListaForm, created with this frame as owner and
 * registered before it is shown.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PadezJezikListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class PadezJezikListaFrame extends ClassicFormFrame {

    protected PadezJezikListaForm padezJezikListaForm;

    protected void init() {
        padezJezikListaForm = new PadezJezikListaForm(this);
        addForm(padezJezikListaForm);
        addFrameComponent(padezJezikListaForm);
    }
}
