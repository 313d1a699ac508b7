/*
 * Shows a single list form: init builds it with this frame as its owner, registers it as one of
 * the frame's forms and then adds it as a frame component.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VOsobaUstPubListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class VOsobaUstPubListaFrame extends ClassicFormFrame {

    protected VOsobaUstPubListaForm vOsobaUstPubListaForm;

    protected void init() {
        vOsobaUstPubListaForm = new VOsobaUstPubListaForm(this);
        addForm(vOsobaUstPubListaForm);
        addFrameComponent(vOsobaUstPubListaForm);
    }
}
