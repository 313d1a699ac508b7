/*
 * Shows a printer list form as the frame's only component and previews it as a grid report through
 * IsvuGridFormReportPreview, passing an empty title string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrinterListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm za prikaz rezultata pretrage kriterija.
 *
 */
public class PrinterListaFrame extends ClassicFormFrame {
	
    protected PrinterListaForm printerListaForm;
    
    protected void init() {
        printerListaForm = new PrinterListaForm(this);
        addForm(printerListaForm);
        addFrameComponent(printerListaForm);        
    }
	
	public void preview() {
        IsvuGridFormReportPreview.preview(this, "");
    }
}
