/*
 * Frame whose only content is the academic degree list form; it is the class AkStupFrame names in
 * its list binding.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AkStupListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class AkStupListaFrame extends ClassicFormFrame {

    protected AkStupListaForm akStupListaForm;

    protected void init() {
        akStupListaForm = new AkStupListaForm(this);
        addForm(akStupListaForm);
        addFrameComponent(akStupListaForm);
    }
}
