/*
 * Frame containing only the function list form; CPFunkcijaUISVUFrame points to this class by name
 * when binding its list.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPFunkcijaUISVUListaForm;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 */
public class CPFunkcijaUISVUListaFrame extends ClassicFormFrame {

	protected CPFunkcijaUISVUListaForm cPFunkcijaUISVUListaForm;

	protected void init() {
		cPFunkcijaUISVUListaForm = new CPFunkcijaUISVUListaForm(this);
		addForm(cPFunkcijaUISVUListaForm);
		addFrameComponent(cPFunkcijaUISVUListaForm);
	}
}
