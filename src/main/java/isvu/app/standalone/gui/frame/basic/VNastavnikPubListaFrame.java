/*
 * Frame whose single component is the VNastavnikPubListaForm; VNastavnikPubFrame names this class
 * when binding its list.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VNastavnikPubListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class VNastavnikPubListaFrame extends ClassicFormFrame {

    protected VNastavnikPubListaForm vNastavnikPubListaForm;

    protected void init() {
        vNastavnikPubListaForm = new VNastavnikPubListaForm(this);
        addForm(vNastavnikPubListaForm);
        addFrameComponent(vNastavnikPubListaForm);
    }
}
