/*
 * Frame with a single coordinator contact list form, created with this frame as owner, registered
 * through addForm and shown through addFrameComponent.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KoordinatorKontaktListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class KoordinatorKontaktListaFrame extends ClassicFormFrame {

    protected KoordinatorKontaktListaForm koordinatorKontaktListaForm;

    protected void init() {
        koordinatorKontaktListaForm = new KoordinatorKontaktListaForm(this);
        addForm(koordinatorKontaktListaForm);
        addFrameComponent(koordinatorKontaktListaForm);
    }
}
