/*
 * Shows a single list form: init builds it with this frame as its owner, registers it as a form
 * and then adds it as a frame component.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.RestInfSustavListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 */
public class RestInfSustavListaFrame extends ClassicFormFrame {

	protected RestInfSustavListaForm restInfSustavListaForm;

	protected void init() {
		restInfSustavListaForm = new RestInfSustavListaForm(this);
		addForm(restInfSustavListaForm);
		addFrameComponent(restInfSustavListaForm);
	}
}
