/*
 * Shows a single keyword statistics form filling the whole frame and attaches a list frame to it
 * through bindList, using the name, title and class constants declared here. The form is
 * registered with addForm before being added as the frame's visible component.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.KljRijecRestInfSustavStatForm;

public class KljRijecRestInfSustavStatFrame  extends ClassicFormFrame{
	
	 public static final String KLJRIJECRISSTAT_LISTA_NAME = "kljRijecRestInfSustavStat_lista";
     public static final String KLJRIJECRISSTAT_LISTA_TITLE = "Lista-Ključna riječ";
     public static final String KLJRIJECRISSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.KljRijecRestInfSustavStatListaFrame";
	 
	   protected KljRijecRestInfSustavStatForm kljRijecRestInfSustavStatForm;

	   
	protected void init() {
		
		kljRijecRestInfSustavStatForm = new KljRijecRestInfSustavStatForm(this);
	    addForm(kljRijecRestInfSustavStatForm);
	    addFrameComponent(kljRijecRestInfSustavStatForm);
	    bindList(KLJRIJECRISSTAT_LISTA_NAME, KLJRIJECRISSTAT_LISTA_TITLE, KLJRIJECRISSTAT_LISTA_CLASS);
	

	     }

}
