/*
 * Shows one employment of a person at an institution, read-only: the institution and
 * organisational unit, the person with title and academic degree, whether the employment is active
 * and until when, and the rank with its teacher flag. The wrapper is built with an expand
 * constraint that lists the nested wrapper paths to attach, and the nested fields the form binds
 * lie along those paths. Before a query, beforeQuery fills the institution fields from
 * Globals.temUstanova and moves focus to the person field. All three permission checks refuse the
 * delete, insert and update captions.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.AllOsobaUstPubWrapper;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
*Forma primjene.
*
*/
public class AllOsobaUstPubForm extends FreeForm {

	/**
	 * Built in setDefaultWrapper; the nested zvanje, allOsobaPub, ustanova and orgJed wrappers are
	 * reached through it.
	 */
	protected AllOsobaUstPubWrapper  allOsobaUstPub;

	/**
	 * Konstruktor klase.
	 *
	 */
	public AllOsobaUstPubForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		// The paths are joined by "|"; for example, the teacher flag bound below reads
		// zvanje.vrZvanje.oznNastavnik, which matches the "/allOsobaUstPub/zvanje/vrZvanje" entry.
		rwec.setAttachPattern(""+
				"/allOsobaUstPub"+
				"|/allOsobaUstPub/zvanje/vrZvanje"+
				"|/allOsobaUstPub/allOsobaPub/akStup"+
				"|/allOsobaUstPub/ustanova"+
				"|/allOsobaUstPub/orgJed"
			);
		
		setWrapper(allOsobaUstPub = new AllOsobaUstPubWrapper(rwec));
		// The ordering reaches into the nested person wrapper: surname first, then first name.
		allOsobaUstPub.setOrderBy(new WrapperField[] {allOsobaUstPub.allOsobaPub.prezOsoba, allOsobaUstPub.allOsobaPub.imeOsoba});
	}

	public void setDefaultFormFields() {
		FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Ustanova", "", 5, this);
		addFormField(sifUstanovaFF, allOsobaUstPub.sifUstanova);
		sifUstanovaFF.setDefaultToolTip("Šifra ustanove");

		FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "", "", 34, this);
		// The institution name is the nazOrgJed column of the ustanova wrapper; the unit name
		// below uses the same column name on orgJed.
		addFormField(nazUstanovaFF, allOsobaUstPub.ustanova.nazOrgJed);
		nazUstanovaFF.setDefaultToolTip("Naziv ustanove");
		
		simpleLayoutAddNewline();

		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustr. jedinica", "", 5, this);
		addFormField(sifOrgJedFF, allOsobaUstPub.sifOrgJed);
		sifOrgJedFF.setDefaultToolTip("Šifra ustrojstvene jedinice");

		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 34, this);
		addFormField(nazOrgJedFF, allOsobaUstPub.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv ustrojstvene jedinice");
		
		simpleLayoutAddNewline();

		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
		addFormField(oznOsobaFF, allOsobaUstPub.oznOsoba);
		oznOsobaFF.setDefaultToolTip("Oznaka osobe");
		// The monospaced font keeps the component's current size, so only the typeface changes.
		Font neprop = new Font("Monospaced", Font.PLAIN, oznOsobaFF.getValueComponent().getFont().getSize());
		oznOsobaFF.getValueComponent().setFont(neprop);
		
		// First name comes before surname on this row, the reverse of the person form.
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 14, this);
		addFormField(imeOsobaFF, allOsobaUstPub.allOsobaPub.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime osobe");
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 19, this);
		addFormField(prezOsobaFF, allOsobaUstPub.allOsobaPub.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime osobe");

		simpleLayoutAddNewline();

		FormField zvanjeKratTitulaFF = new TextFormField("F.zvanjeKratTitula", "Titula", "", 6, this);
		addFormField(zvanjeKratTitulaFF, allOsobaUstPub.zvanje.kratTitula);

		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 2, this);
		addFormField(sifAkStupFF, allOsobaUstPub.allOsobaPub.sifAkStup);
		sifAkStupFF.setDefaultToolTip("Šifra akademskog stupnja");

		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "", "", 5, this);
		addFormField(akStupKratAkStupFF, allOsobaUstPub.allOsobaPub.akStup.kratAkStup);
		akStupKratAkStupFF.setDefaultToolTip("Kratica akademskog stupnja");

		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "", "", 13, this);
		addFormField(akStupNazAkStupFF, allOsobaUstPub.allOsobaPub.akStup.nazAkStup);
		akStupNazAkStupFF.setDefaultToolTip("Naziv akademskog stupnja");
		
		simpleLayoutAddNewline();
		

		// Yes/no flags: the value "D" shows as "Da", "N" as "Ne"; both combos below
		// reuse these arrays.
		String[] valDN = new String[]{"D", "N"};
		String[] dispValDaNe = new String[]{"Da", "Ne"};
		
		FormField aktivnaFF;
		
		// Both icons are loaded once and shared by the active flag and the teacher flag.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			   
		// GUI version 1 gets plain combos; any other version also passes the icons, matched by
		// index to "D" and "N", along with one extra false argument.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Zaposlenje aktivno", "", 3, valDN, dispValDaNe, "D", false,  this);
		} else {
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Zaposlenje aktivno", "", 3, valDN, dispValDaNe, new Icon[]{yesIcon, noIcon}, "D", false, false,  this);
		}
		
		addFormField(aktivnaFF, allOsobaUstPub.aktivna);
		aktivnaFF.setUserDefinedReportLongName("Zaposlenje aktivno");
		
		// Ten spaces separate the active flag from the end date on the same row.
		simpleLayoutAddSpaces(10);
		FormField datVrijediDoFF = new TextFormField("F.datVrijediDo", "Zaposlenje do datuma", "", 9, this);
		addFormField(datVrijediDoFF, allOsobaUstPub.datVrijediDo);
		datVrijediDoFF.setUserDefinedReportLongName("Zaposlenje do datuma");
		
		simpleLayoutAddNewline();

		
		FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Zvanje", "", 3, this);
		addFormField(sifZvanjeFF, allOsobaUstPub.sifZvanje);
		sifZvanjeFF.setDefaultToolTip("Šifra zvanja");
		
		FormField zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje", "", "", 18, this);
		addFormField(zvanjeNazZvanjeFF, allOsobaUstPub.zvanje.nazZvanje);
		zvanjeNazZvanjeFF.setDefaultToolTip("Naziv zvanja");

		// Four spaces separate the rank name from the teacher flag.
		simpleLayoutAddSpaces(4);

		// The version 1 teacher combo gets size 2; the other branch uses 3.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik", "", 2, valDN, dispValDaNe, "D", false,  this);
			addFormField(oznNastavnikFF, allOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
		} else {
			FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik", "", 3, valDN, dispValDaNe, new Icon[]{yesIcon, noIcon}, "D", false, false,  this);
			addFormField(oznNastavnikFF, allOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
		}
		
		simpleLayoutAddNewline();
		

	}
	
	/**
	 * Globals.temUstanova must be set before a query, because its fields are read directly. The
	 * institution values are set first, then wrapperToForm runs, and only then does focus move to
	 * the person identifier.
	 */
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifUstanova"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazUstanova"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.oznOsoba"));
	}
	
	/**
	 * Matching is by exact caption, including the key hint; other actions go to the superclass.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		if (action.equals("Obriši (F3)") ||
			action.equals("Unesi (F8)")  ||
			action.equals("Izmijeni (F9)")
			) {
			return false;
		} else {
			return super.isActionPermittedMD(action);
		}
	}
	
	/**
	 * Root-level check refuses the same three captions.
	 */
	@Override
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Obriši (F3)") ||
				action.equals("Unesi (F8)")  ||
				action.equals("Izmijeni (F9)")
			) {
				return false;
			} else {
				return super.isActionPermittedRoot(action);
			}
	}
	
	/**
	 * Lookup-level check refuses the same three captions, so the form stays read-only in lookup
	 * use too.
	 */
	@Override
	protected boolean isActionPermittedLookup(String action) {
		if (action.equals("Obriši (F3)") ||
				action.equals("Unesi (F8)")  ||
				action.equals("Izmijeni (F9)")
			) {
				return false;
			} else {
				return super.isActionPermittedLookup(action);
			}
	}
}
