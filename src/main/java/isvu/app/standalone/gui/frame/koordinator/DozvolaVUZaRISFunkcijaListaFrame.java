/*
 * Shows a single list form: init builds it with this frame as its owner, registers it as a form
 * and then adds it as a frame component.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.DozvolaVUZaRestInfSustavFunkcijaGlavaListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 */
public class DozvolaVUZaRISFunkcijaListaFrame extends ClassicFormFrame {

	/**
	 * Protected so that subclasses can use the form; it stays null until init assigns it.
	 */
	protected DozvolaVUZaRestInfSustavFunkcijaGlavaListaForm dozvolaVUZaRestInfSustavFunkcijaGlavaListaForm;

	protected void init() {
		dozvolaVUZaRestInfSustavFunkcijaGlavaListaForm = new DozvolaVUZaRestInfSustavFunkcijaGlavaListaForm(this);
		addForm(dozvolaVUZaRestInfSustavFunkcijaGlavaListaForm);
		addFrameComponent(dozvolaVUZaRestInfSustavFunkcijaGlavaListaForm);
	}
}
