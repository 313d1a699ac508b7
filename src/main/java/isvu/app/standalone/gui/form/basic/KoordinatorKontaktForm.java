/*
 * Edits a single KoordinatorKontakt record in a free form: the institution code and name, contact
 * email and phone, published and active flags as Da/Ne combo boxes, and a wrapping comment. The
 * constructor sets the wrapper before the fields that bind to its members, then lays the form out.
 * Before an insert or a query, the institution code and name are taken from Globals.temUstanova
 * and copied into the form with wrapperToForm, and focus moves to the email field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.KoordinatorKontaktWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

/**
 * Forma ziva tablica (slobodna forma) koja sluzi za prikaz i evidenciju podataka
 * u sifrarniku KoordinatorKontakt.
 */
@SuppressWarnings("serial")
public class KoordinatorKontaktForm extends FreeForm {
	protected KoordinatorKontaktWrapper koordinatorKontakt;
	
	/**
	 * Kreira novu formu modela KoordinatorKontakt.
	 * 
	 * @param frame referenca na nadredjeni okvir.
	 */
	public KoordinatorKontaktForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja instancu omota poslovnog modela KoordinatorKontakt kojeg obradjuje forma.
	 */
	public void setDefaultWrapper() {
		// This detach pattern is the same node path that beforeInsert turns checking off for while
		// it fills in the institution.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/koordinatorKontaktZaVU/orgJed");
		setWrapper(koordinatorKontakt = new KoordinatorKontaktWrapper(rwec));
		koordinatorKontakt.setDefaultOrderBy();
	}

	/**
	 * Instancira formna polja.
	 */
	public void setDefaultFormFields() {
		// The institution code and name cannot be changed on update; on insert and query they are
		// filled in by beforeInsert and beforeQuery.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 9, this);
		addFormField(sifVUFF, koordinatorKontakt.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		sifVUFF.setUpdateEnabled(false);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.nazVU", "", "", 25, this);
		addFormField(orgJedNazOrgJedFF, koordinatorKontakt.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUpdateEnabled(false);
		
		simpleLayoutAddNewline();
		
		FormField emailKontaktFF = new TextFormField("F.emailKontakt", "Email", "", 20, this);
		addFormField(emailKontaktFF, koordinatorKontakt.emailKontakt);
		
		FormField telKontaktFF = new TextFormField("F.telKontakt", "Telefon", "", 10, this);
		addFormField(telKontaktFF, koordinatorKontakt.telKontakt);
		
		simpleLayoutAddNewline();
		
		// Stored values D and N match, by index, the labels Da and Ne and the accept and error
		// icons. objavljen starts at D and aktivan at N.
		String[] valDN = { "D", "N" };
		String[] dispValDaNe = { "Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		FormField objavljenFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavljen", "Objavljen kontakt", "", 3, valDN, dispValDaNe, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
		addFormField(objavljenFF, koordinatorKontakt.objavljen);

		FormField aktivanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivan", "Aktivni kontakt", "", 3, valDN, dispValDaNe, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		addFormField(aktivanFF, koordinatorKontakt.aktivan);
		
		simpleLayoutAddNewline();
		
		// The comment area wraps at word boundaries instead of scrolling sideways.
		FormField komentarFF = new TextAreaFormField("F.komentar", "Komentar", "", 0, 0, 50, 1, 0, 0, 0, 0,
				31, 20, this);
		((JTextArea)komentarFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)komentarFF.getValueComponent()).setLineWrap(true);
		addFormField(komentarFF, koordinatorKontakt.komentar);
	}

	/**
	 * Postavlja ustanovu iz globalnih postavki prije unosa.
	 */
	public void beforeInsert() {
		// The check on this node is switched off while the code sets the institution values, then
		// switched back on at the end. Any early exit before then would leave it off.
		disableCheckAreaNode("/koordinatorKontaktZaVU/orgJed");
		
		// The fields are found by ID, so F.sifVU and F.nazVU must stay equal to the IDs given in
		// setDefaultFormFields.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		
		moveFocus(getFormField("F.emailKontakt"));
		
		enableCheckAreaNode("/koordinatorKontaktZaVU/orgJed");
	}
	
	/**
	 * Gives the same prefill as beforeInsert, without turning the node check off, so a query
	 * starts with the current institution filled in.
	 */
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		
		moveFocus(getFormField("F.emailKontakt"));
	}

}
