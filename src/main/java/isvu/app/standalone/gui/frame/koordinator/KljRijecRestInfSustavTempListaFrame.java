/*
 * Displays one keyword list form and offers a print preview: init registers the form and adds it
 * as the frame's component, and preview hands the whole frame to the shared grid report preview,
 * titled the same as the form.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.KljRijecRestInfSustavTempListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class KljRijecRestInfSustavTempListaFrame extends ClassicFormFrame{
	
	  protected KljRijecRestInfSustavTempListaForm kljRijecRestInfSustavTempListaForm;
	    
	  
	  
	
	
	 protected void init() {
       
		 kljRijecRestInfSustavTempListaForm = new KljRijecRestInfSustavTempListaForm(this, "Ključne riječi");
	     addForm(kljRijecRestInfSustavTempListaForm);
	     addFrameComponent(kljRijecRestInfSustavTempListaForm);
	     
	
	    
	 }
	 
	 
	   public void preview() {

		      // naslov izvještaja
		  	   IsvuGridFormReportPreview.preview(this, "Ključne riječi");
		  }

}
