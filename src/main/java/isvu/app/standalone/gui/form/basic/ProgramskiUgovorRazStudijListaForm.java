/*
 * Grid listing of maximum study extensions per program contract and study level. The wrapper is
 * built with an attach constraint that names its razStudij and programskiUgovor sub-wrappers, and
 * it is fetched together with them. Four columns are bound: the contract code, the study level
 * code and name, and the extension value. Only a constructor taking a title exists, and
 * setDefaultFormFields depends on setDefaultWrapper having assigned the wrapper first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ProgramskiUgovorRazStudijWrapper;

/**
 * Lista maksimalnih produljenja studiranja po programskom ugovoru po razini studija.
 * 
 */
public class ProgramskiUgovorRazStudijListaForm extends GridForm
{
	protected ProgramskiUgovorRazStudijWrapper programskiUgovorRazStudij;
	
	public ProgramskiUgovorRazStudijListaForm(FormFrame frame, String title)
	{
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The two attach paths are joined by | into one pattern string, one path for each
		// sub-wrapper that also appears in the fetch list below.
		rwec.setAttachPattern("/programskiUgovorRazStudij/razStudij|" +
                "/programskiUgovorRazStudij/programskiUgovor");
		
		// Glavni wrapper forme.
		setWrapper(programskiUgovorRazStudij = new ProgramskiUgovorRazStudijWrapper(rwec));
		
		programskiUgovorRazStudij.setDefaultOrderBy();
		
		// Grid polja.
		setFetchFields(
			new Object[] {
				programskiUgovorRazStudij,
				programskiUgovorRazStudij.programskiUgovor,
				programskiUgovorRazStudij.razStudij
			});			
	}
	
	public void setDefaultFormFields()
	{
		// Šifra programskog ugovora 
		FormField sifProgramskiUgovorFF = new TextFormField(
            "F.sifProgramskiUgovor", "Programski ugovor", "", 4, this);
        // This is the only column added with the three-argument overload, which passes false.
        addFormField(sifProgramskiUgovorFF, programskiUgovorRazStudij.sifProgramskiUgovor, false);

		// Šifra razine studija
		FormField sifRazStudijFF = new TextFormField(
			"F.sifRazStudij", "\u0160ifra razine studija", "", 4, this);
		addFormField(sifRazStudijFF, programskiUgovorRazStudij.sifRazStudij);
		
		// Naziv razine studija
		FormField nazRazStudijFF = new TextFormField(
			"F.nazRazStudij", "Naziv razine studija", "", 10, this);
		// The level name is read through the razStudij sub-wrapper, which is one of the fetch
		// fields.
		addFormField(nazRazStudijFF, programskiUgovorRazStudij.razStudij.nazRazStudij);

		// Najveće produljenje studiranja
		FormField maxProduljenjeStudiranjaFF = new TextFormField(
            "F.maxProduljenjeStudiranja", "Najve\u0107e produljenje studiranja (godina)", "", 10, this);
        addFormField(maxProduljenjeStudiranjaFF, programskiUgovorRazStudij.maxProduljenjeStudiranja);
	}
}
