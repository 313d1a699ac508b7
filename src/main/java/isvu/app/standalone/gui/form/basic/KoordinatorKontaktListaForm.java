/*
 * Lists KoordinatorKontakt records in a grid showing the institution code and name, email, phone,
 * the two Da/Ne flags and the comment. The wrapper uses the same detach constraint as the
 * single-record form and is set before the fields that bind to it. The fetch covers both the
 * contact row and its organisational unit, which supplies the name column. The constructor then
 * lays the fields out with addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.KoordinatorKontaktWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Pregledna forma koordinator kontakata.
 */
@SuppressWarnings("serial")
public class KoordinatorKontaktListaForm extends GridForm {
	protected KoordinatorKontaktWrapper koordinatorKontakt;
	
	/**
	 * Kreira novu preglednu formu modela KoordinatorKontakt.
	 * 
	 * @param frame referenca na nadredjeni okvir.
	 */
	public KoordinatorKontaktListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Postavlja instancu omota poslovnog modela KoordinatorKontakt kojeg obradjuje forma.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/koordinatorKontaktZaVU/orgJed");
		setWrapper(koordinatorKontakt = new KoordinatorKontaktWrapper(rwec));
		koordinatorKontakt.setDefaultOrderBy();

		// Fetching orgJed along with the main wrapper supplies orgJed.nazOrgJed, which is shown in
		// the second column.
		setFetchFields(new Object[] { 
			koordinatorKontakt, 
			koordinatorKontakt.orgJed
			});
	}

	/**
	 * Instancira formna polja.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Ustanova", "", 9, this);
		addFormField(sifVUFF, koordinatorKontakt.sifVU);
		
		// This form's ID for the name is F.orgJedNazOrgJed, unlike F.nazVU in
		// KoordinatorKontaktForm, so code that looks fields up by ID must use the ID of the right
		// form.
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv ustanove", "", 25, this);
		addFormField(orgJedNazOrgJedFF, koordinatorKontakt.orgJed.nazOrgJed);

		FormField emailKontaktFF = new TextFormField("F.emailKontakt", "Email", "", 20, this);
		addFormField(emailKontaktFF, koordinatorKontakt.emailKontakt);
		
		FormField telKontaktFF = new TextFormField("F.telKontakt", "Telefon", "", 10, this);
		addFormField(telKontaktFF, koordinatorKontakt.telKontakt);
		
		String[] valDN = { "D", "N" };
		String[] dispValDaNe = { "Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// The values, labels, icons and defaults (D for objavljen, N for aktivan) are the same as
		// in the edit form.
		FormField objavljenFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavljen", "Objavljen kontakt", "", 3, valDN, dispValDaNe, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
		addFormField(objavljenFF, koordinatorKontakt.objavljen);

		FormField aktivanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivan", "Aktivni kontakt", "", 3, valDN, dispValDaNe, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		addFormField(aktivanFF, koordinatorKontakt.aktivan);
		
		// The comment here is a single-line text field 20 wide, not the wrapping text area of the
		// edit form.
		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 20, this);
		addFormField(komentarFF, koordinatorKontakt.komentar);
	}
}
