/*
 * Frame containing only the person list form, the one AllOsobaPubFrame refers to by class name in
 * its list binding.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AllOsobaPubListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class AllOsobaPubListaFrame extends ClassicFormFrame {

    protected AllOsobaPubListaForm allOsobaPubListaForm;

    protected void init() {
        allOsobaPubListaForm = new AllOsobaPubListaForm(this);
        addForm(allOsobaPubListaForm);
        addFrameComponent(allOsobaPubListaForm);
    }
}
