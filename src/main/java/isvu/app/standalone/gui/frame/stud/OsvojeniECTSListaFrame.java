/*
 * Wraps one OsvojeniECTSListaForm in a frame: init creates the form, registers it and places it as
 * the frame's component, and createReport builds a titled grid report with default header and
 * footer from that form's table panel.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.stud.OsvojeniECTSListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

/**
 * Okvir za podkomponentu
 * @see isvu.app.standalone.gui.form.stud.OsvojeniECTSListaForm
 * za dohvat osvojenih ECTS bodova, dohvat svih prosjeka i računanje
 *
 */
public class OsvojeniECTSListaFrame extends ClassicFormFrame{

	protected OsvojeniECTSListaForm osvojeniECTSForm;
	
	@Override
	protected void init() {
		osvojeniECTSForm = new OsvojeniECTSListaForm(this);
		addForm(osvojeniECTSForm);
		addFrameComponent(osvojeniECTSForm);
	}
	
	/**
	 * Needs init to have run first, since osvojeniECTSForm stays null until then and getTablePanel
	 * would fail on it.
	 */
	public CommonStyleSheet createReport() {
		IsvuGridReport report = new IsvuGridReport("Osvojeni ECTS bodovi i ostvareni prosjek ocjena");
		report.setDefaultHeaderFooter();
		report.addTable(osvojeniECTSForm.getTablePanel());
		return report;
	}
}
