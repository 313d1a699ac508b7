/*
 * Shows the same columns as PrekidElUstNastForm, with the same IDs, labels and order, as a grid of
 * PrekidElUstNastWrapper records. Unlike the single-record form, it registers fetch fields and
 * adds no layout newlines between fields. The constructor creates the wrapper, binds the columns,
 * then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrekidElUstNastWrapper;

public class PrekidElUstNastListaForm extends GridForm {
	/**
	 * This is the instance passed to setWrapper. It is protected so subclasses can bind more
	 * columns to it.
	 */
	protected PrekidElUstNastWrapper prekidElUstNast;
	
	public PrekidElUstNastListaForm(FormFrame frame) {
		super(frame);
		// This call must precede setDefaultFormFields, because that method dereferences the
		// wrapper and its nested prekid and rbrEUNast members.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(prekidElUstNast = new PrekidElUstNastWrapper());
		prekidElUstNast.setDefaultOrderBy();
		// The list holds the root wrapper plus prekid and rbrEUNast, which are exactly the nested
		// wrappers the columns below read from. A new column taken from another nested wrapper
		// would break that match unless that wrapper is added here as well.
		setFetchFields(new Object[] {prekidElUstNast, prekidElUstNast.prekid, prekidElUstNast.rbrEUNast});
	}
	
	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, prekidElUstNast.JMBAG);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, prekidElUstNast.sifVU);
		
		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF, prekidElUstNast.paralelniStudij);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, prekidElUstNast.akGodina);
		
		// These columns, through komentar, read from the nested prekid wrapper. Their IDs match
		// those in PrekidElUstNastForm, so a rename in one form leaves the two out of step.
		FormField prekidDatumPocFF = new TextFormField("F.prekidDatumPoc", "Prekid studija: od", "", 7, this);
		addFormField(prekidDatumPocFF, prekidElUstNast.prekid.datumPoc);
		
		FormField prekidDatumKrajFF = new TextFormField("F.prekidDatumKraj", "do", "", 7, this);
		addFormField(prekidDatumKrajFF, prekidElUstNast.prekid.datumKraj);
		
		FormField prekidSifRazlogPrekidFF = new TextFormField("F.prekidSifRazlogPrekid", "Razlog prekida studija", "", 2, this);
		addFormField(prekidSifRazlogPrekidFF, prekidElUstNast.prekid.sifRazlogPrekid);
		
		FormField prekidBrRjesenjeFF = new TextFormField("F.prekidBrRjesenje", "Broj rješenja", "", 15, this);
		addFormField(prekidBrRjesenjeFF, prekidElUstNast.prekid.brojRjesenje);
		
		FormField prekidDatRjesenjeFF = new TextFormField("F.prekidDatRjesenje", "Datum rješenja", "", 7, this);
		addFormField(prekidDatRjesenjeFF, prekidElUstNast.prekid.datRjesenje);
		
		FormField prekidOznMirujeFF = new TextFormField("F.prekidOznMiruje", "Miruju", "", 2, this);
		addFormField(prekidOznMirujeFF, prekidElUstNast.prekid.oznMiruje);
		
		FormField prekidKomentarFF = new TextFormField("F.prekidKomentar", "Komentar", "", 30, this);
		addFormField(prekidKomentarFF, prekidElUstNast.prekid.komentar);
		
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, prekidElUstNast.oznElUstNast);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 1, this);
		addFormField(rbrElUstNastFF, prekidElUstNast.rbrElUstNast);
		
		// This column is unlabelled and holds nazRbrElUstNast from rbrEUNast, placed right after
		// the Rbr. semestra column.
		FormField rbrEUNastNazRbrElUstNastFF = new TextFormField("F.rbrEUNastNazRbrElUstNast", "", "", 30, this);
		addFormField(rbrEUNastNazRbrElUstNastFF, prekidElUstNast.rbrEUNast.nazRbrElUstNast);
		
		FormField oznPrekidVrijediFF = new TextFormField("F.oznPrekidVrijedi", "Prekid vrijedi", "", 2, this);
		addFormField(oznPrekidVrijediFF, prekidElUstNast.oznPrekidVrijedi);
	}
}
