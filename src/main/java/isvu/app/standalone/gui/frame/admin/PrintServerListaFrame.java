/*
 * Shows a print server list form as the frame's only component and turns that form's table into a
 * printable grid report. init must run before createReport, because createReport reads the table
 * panel of the form that init creates.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.admin.PrintServerListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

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
	
	public CommonStyleSheet createReport() {
		// The report gets an empty title string, and default header and footer are set before the
		// table is added.
		IsvuGridReport report = new IsvuGridReport("");
		report.setDefaultHeaderFooter();
		report.addTable(printServerListaForm.getTablePanel());
		return report;
	}
}
