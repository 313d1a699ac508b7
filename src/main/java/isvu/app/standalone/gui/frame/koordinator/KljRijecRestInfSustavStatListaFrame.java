/*
 * Shows a grid of keywords and lets it be printed: init registers the one list form and displays
 * it, and preview hands the frame to the shared grid report preview with a fixed report title.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.KljRijecRestInfSustavStatListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class KljRijecRestInfSustavStatListaFrame extends ClassicFormFrame{
	
	  protected KljRijecRestInfSustavStatListaForm kljRijecRestInfSustavStatListaForm;
	    
	  
	  
	
	
	 protected void init() {
       
		 kljRijecRestInfSustavStatListaForm = new KljRijecRestInfSustavStatListaForm(this, "Ključne riječi");
	     addForm(kljRijecRestInfSustavStatListaForm);
	     addFrameComponent(kljRijecRestInfSustavStatListaForm);
	     
	
	    
	 }
	 
	 
	   public void preview() {

		      // naslov izvještaja
		  	   IsvuGridFormReportPreview.preview(this, "Pojavljivanje ključnih riječi");
		  }
}
