/*
 * Shows a print server list form as the frame's only component and previews it as a grid report
 * through IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrintServerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class PrintServerListaFrame extends ClassicFormFrame {
	
    protected PrintServerListaForm printServerListaForm;
    
    protected void init() {
        printServerListaForm = new PrintServerListaForm(this);
        addForm(printServerListaForm);
        addFrameComponent(printServerListaForm);        
    }
	
	public void preview() {
        // The whole frame and an empty title string are handed to the shared preview helper.
        IsvuGridFormReportPreview.preview(this, "");
    }
}
