/*
 * Builds a single-record form over a PrekidWrapper. It binds text fields to the wrapper's own
 * columns and to columns of two nested wrappers: datPravaDo from studStudijVU and opisRazlogPrekid
 * from razlogPrekid. The constructor creates the wrapper, binds the fields in display order, then
 * calls addToForm. Each field is followed by a layout newline.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrekidWrapper;

public class PrekidForm extends FreeForm {
	/**
	 * This is the wrapper instance given to setWrapper. It is protected, so subclasses can add
	 * fields bound to it.
	 */
	protected PrekidWrapper prekid;
	
	public PrekidForm(FormFrame frame) {
		super(frame);
		// This call must run before setDefaultFormFields, which reads prekid and its nested
		// studStudijVU and razlogPrekid members.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// Assigning inside the setWrapper argument makes the field and the form's wrapper the same
		// object.
		setWrapper(prekid = new PrekidWrapper());
		prekid.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {		
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, prekid.JMBAG);
		simpleLayoutAddNewline();
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, prekid.sifVU);
		simpleLayoutAddNewline();
		
		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF, prekid.paralelniStudij);
		simpleLayoutAddNewline();
		
		// This value is read from the nested studStudijVU wrapper, yet it is placed between
		// paralelniStudij and akGodina rather than among the wrapper's own fields that follow.
		FormField studStudijVUDatPravaDoFF = new TextFormField("F.studStudijVUDatPravaDo", "Studentska prava na studiju do", "", 7, this);
		addFormField(studStudijVUDatPravaDoFF, prekid.studStudijVU.datPravaDo);
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, prekid.akGodina);
		simpleLayoutAddNewline();
		
		FormField datumPocFF = new TextFormField("F.datumPoc", "Prekid studija: od", "", 7, this);
		addFormField(datumPocFF, prekid.datumPoc);
		simpleLayoutAddNewline();

		FormField datumKrajFF = new TextFormField("F.datumKraj", "do", "", 7, this);
		addFormField(datumKrajFF, prekid.datumKraj);
		simpleLayoutAddNewline();

		// The record's own code goes here, and the next field reads opisRazlogPrekid from the
		// nested razlogPrekid wrapper, so the code and its description appear one after the other.
		FormField sifRazlogPrekidFF = new TextFormField("F.sifRazlogPrekid", "Razlog prekida studija", "", 2, this);
		addFormField(sifRazlogPrekidFF, prekid.sifRazlogPrekid);
		simpleLayoutAddNewline();

		FormField razlogPrekidOpisRazlogPrekidFF = new TextFormField("F.razlogPrekidOpisRazlogPrekid", "Opis razloga prekida studija", "", 30, this);
		addFormField(razlogPrekidOpisRazlogPrekidFF, prekid.razlogPrekid.opisRazlogPrekid);
		simpleLayoutAddNewline();

		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 6, this);
		addFormField(genBrojRjesenjeFF, prekid.genBrojRjesenje);
		simpleLayoutAddNewline();

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
		addFormField(brojRjesenjeFF, prekid.brojRjesenje);
		simpleLayoutAddNewline();

		FormField datRjesenjeFF = new TextFormField("F.datRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datRjesenjeFF, prekid.datRjesenje);
		simpleLayoutAddNewline();

		FormField oznMirujeFF = new TextFormField("F.oznMiruje", "Miruju", "", 2, this);
		addFormField(oznMirujeFF, prekid.oznMiruje);
		simpleLayoutAddNewline();

		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 30, this);
		addFormField(komentarFF, prekid.komentar);
		simpleLayoutAddNewline();
	}

}
