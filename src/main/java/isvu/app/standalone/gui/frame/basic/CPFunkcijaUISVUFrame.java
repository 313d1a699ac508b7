/*
 * Function frame: init registers and shows the function form, then calls bindList last, after the
 * form has been added.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPFunkcijaUISVUForm;

public class CPFunkcijaUISVUFrame extends ClassicFormFrame {

	public static final String CPFUNKCIJA_LISTA_NAME = "cPFunkcijaUISVU_lista";
	public static final String CPFUNKCIJA_LISTA_TITLE = "Lista-Funkcija";
	/**
	 * Text form of the CPFunkcijaUISVUListaFrame class name; a rename of that class must be
	 * repeated here.
	 */
	public static final String CPFUNKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUListaFrame";

	protected CPFunkcijaUISVUForm cPFunkcijaUISVUForm;

	protected void init() {
		cPFunkcijaUISVUForm = new CPFunkcijaUISVUForm(this);
		addForm(cPFunkcijaUISVUForm);
		addFrameComponent(cPFunkcijaUISVUForm);

		bindList(CPFUNKCIJA_LISTA_NAME, CPFUNKCIJA_LISTA_TITLE, CPFUNKCIJA_LISTA_CLASS);
	}
}
