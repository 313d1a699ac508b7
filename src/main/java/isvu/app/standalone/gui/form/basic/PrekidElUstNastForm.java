/*
 * Builds a single-record form over a PrekidElUstNastWrapper. It binds one text field to each shown
 * column of the wrapper itself and to columns read through its nested prekid and rbrEUNast
 * wrappers. The constructor fixes the order of work: it creates the wrapper, then binds the
 * fields, then calls addToForm. Each field is followed by simpleLayoutAddNewline, so every field
 * gets its own layout break in the order it is added.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrekidElUstNastWrapper;

public class PrekidElUstNastForm extends FreeForm {
	/**
	 * This is the same instance that setDefaultWrapper hands to setWrapper. It is protected, so a
	 * subclass can bind further fields to it.
	 */
	protected PrekidElUstNastWrapper prekidElUstNast;
	
	public PrekidElUstNastForm(FormFrame frame) {
		super(frame);
		// This call must come before setDefaultFormFields, which dereferences prekidElUstNast and
		// its nested wrappers; swapping the two calls would throw a NullPointerException. Both are
		// public overridable methods called from the constructor, so a subclass override runs
		// before that subclass's own field initializers.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// The assignment inside the argument keeps this field and the form's wrapper pointing at
		// one object, so every field bound later reads the instance the form works with.
		setWrapper(prekidElUstNast = new PrekidElUstNastWrapper());
		prekidElUstNast.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, prekidElUstNast.JMBAG);
		simpleLayoutAddNewline();
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, prekidElUstNast.sifVU);
		simpleLayoutAddNewline();
		
		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF, prekidElUstNast.paralelniStudij);
		simpleLayoutAddNewline();
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, prekidElUstNast.akGodina);
		simpleLayoutAddNewline();
		
		// From here to the komentar field, values come from the nested prekid wrapper rather than
		// from prekidElUstNast itself. The IDs carry a prekid prefix that need not match the
		// member name: for example, F.prekidBrRjesenje is bound to prekid.brojRjesenje.
		FormField prekidDatumPocFF = new TextFormField("F.prekidDatumPoc", "Prekid studija: od", "", 7, this);
		addFormField(prekidDatumPocFF, prekidElUstNast.prekid.datumPoc);
		simpleLayoutAddNewline();
		
		FormField prekidDatumKrajFF = new TextFormField("F.prekidDatumKraj", "do", "", 7, this);
		addFormField(prekidDatumKrajFF, prekidElUstNast.prekid.datumKraj);
		simpleLayoutAddNewline();
		
		FormField prekidSifRazlogPrekidFF = new TextFormField("F.prekidSifRazlogPrekid", "Razlog prekida studija", "", 2, this);
		addFormField(prekidSifRazlogPrekidFF, prekidElUstNast.prekid.sifRazlogPrekid);
		simpleLayoutAddNewline();
		
		FormField prekidBrRjesenjeFF = new TextFormField("F.prekidBrRjesenje", "Broj rješenja", "", 15, this);
		addFormField(prekidBrRjesenjeFF, prekidElUstNast.prekid.brojRjesenje);
		simpleLayoutAddNewline();
		
		FormField prekidDatRjesenjeFF = new TextFormField("F.prekidDatRjesenje", "Datum rješenja", "", 7, this);
		addFormField(prekidDatRjesenjeFF, prekidElUstNast.prekid.datRjesenje);
		simpleLayoutAddNewline();
		
		FormField prekidOznMirujeFF = new TextFormField("F.prekidOznMiruje", "Miruju", "", 2, this);
		addFormField(prekidOznMirujeFF, prekidElUstNast.prekid.oznMiruje);
		simpleLayoutAddNewline();
		
		FormField prekidKomentarFF = new TextFormField("F.prekidKomentar", "Komentar", "", 30, this);
		addFormField(prekidKomentarFF, prekidElUstNast.prekid.komentar);
		simpleLayoutAddNewline();
		
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, prekidElUstNast.oznElUstNast);
		simpleLayoutAddNewline();
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 1, this);
		addFormField(rbrElUstNastFF, prekidElUstNast.rbrElUstNast);
		simpleLayoutAddNewline();
		
		// This field has an empty label and reads nazRbrElUstNast from the nested rbrEUNast
		// wrapper. It sits directly after the Rbr. semestra field.
		FormField rbrEUNastNazRbrElUstNastFF = new TextFormField("F.rbrEUNastNazRbrElUstNast", "", "", 30, this);
		addFormField(rbrEUNastNazRbrElUstNastFF, prekidElUstNast.rbrEUNast.nazRbrElUstNast);
		simpleLayoutAddNewline();
		
		FormField oznPrekidVrijediFF = new TextFormField("F.oznPrekidVrijedi", "Prekid vrijedi", "", 2, this);
		addFormField(oznPrekidVrijediFF, prekidElUstNast.oznPrekidVrijedi);
		simpleLayoutAddNewline();
	}
}
