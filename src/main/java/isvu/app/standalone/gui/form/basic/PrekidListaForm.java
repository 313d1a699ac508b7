/*
 * Shows PrekidWrapper records as a grid with the same columns, IDs, labels and order as
 * PrekidForm, but with no layout newlines. Fetch fields are registered for the root wrapper and
 * the two nested wrappers that supply columns. The constructor creates the wrapper, binds the
 * columns, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrekidWrapper;

public class PrekidListaForm extends GridForm {
	/**
	 * This is the instance passed to setWrapper, and it is protected for subclasses.
	 */
	protected PrekidWrapper prekid;
	
	public PrekidListaForm(FormFrame frame) {
		super(frame);
		// This call must precede setDefaultFormFields, which dereferences prekid.studStudijVU and
		// prekid.razlogPrekid.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(prekid = new PrekidWrapper());
		prekid.setDefaultOrderBy();
		// The list names studStudijVU and razlogPrekid because those are exactly the nested
		// wrappers read by the datPravaDo and opisRazlogPrekid columns below. A column from any
		// other nested wrapper would need that wrapper listed here too.
		setFetchFields(new Object[] {prekid, prekid.studStudijVU, prekid.razlogPrekid});
	}
	
	public void setDefaultFormFields() {		
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, prekid.JMBAG);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, prekid.sifVU);
		
		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF, prekid.paralelniStudij);
		
		// This column comes from nested studStudijVU, so it depends on that wrapper being in the
		// fetch list above.
		FormField studStudijVUDatPravaDoFF = new TextFormField("F.studStudijVUDatPravaDo", "Studentska prava na studiju do", "", 7, this);
		addFormField(studStudijVUDatPravaDoFF, prekid.studStudijVU.datPravaDo);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, prekid.akGodina);
		
		FormField datumPocFF = new TextFormField("F.datumPoc", "Prekid studija: od", "", 7, this);
		addFormField(datumPocFF, prekid.datumPoc);

		FormField datumKrajFF = new TextFormField("F.datumKraj", "do", "", 7, this);
		addFormField(datumKrajFF, prekid.datumKraj);

		FormField sifRazlogPrekidFF = new TextFormField("F.sifRazlogPrekid", "Razlog prekida studija", "", 2, this);
		addFormField(sifRazlogPrekidFF, prekid.sifRazlogPrekid);

		// This column comes from nested razlogPrekid and is placed after the sifRazlogPrekid
		// column, so the code and its description appear side by side.
		FormField razlogPrekidOpisRazlogPrekidFF = new TextFormField("F.razlogPrekidOpisRazlogPrekid", "Opis razloga prekida studija", "", 30, this);
		addFormField(razlogPrekidOpisRazlogPrekidFF, prekid.razlogPrekid.opisRazlogPrekid);

		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 6, this);
		addFormField(genBrojRjesenjeFF, prekid.genBrojRjesenje);

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
		addFormField(brojRjesenjeFF, prekid.brojRjesenje);

		FormField datRjesenjeFF = new TextFormField("F.datRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datRjesenjeFF, prekid.datRjesenje);

		FormField oznMirujeFF = new TextFormField("F.oznMiruje", "Miruju", "", 2, this);
		addFormField(oznMirujeFF, prekid.oznMiruje);

		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 30, this);
		addFormField(komentarFF, prekid.komentar);
	}

}
