/*
 * Shows one person at a time, read-only: identifier, surname and first name, sex, birth date and
 * academic degree, with the degree's abbreviation and name read from the nested akStup wrapper.
 * Records are ordered by surname, then first name. The constructor creates the wrapper before the
 * fields that bind to its columns, then calls addToForm. The three isActionPermitted overrides
 * refuse the delete, insert and update actions by their captions and pass any other action to the
 * superclass.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.AllOsobaPubWrapper;

import java.awt.Font;

/**
*Forma primjene.
*
*/
public class AllOsobaPubForm extends FreeForm {

	/**
	 * Set once by setDefaultWrapper; fields bind both to its own columns and to those of its
	 * nested akStup wrapper.
	 */
	protected AllOsobaPubWrapper  allOsobaPub;

	/**
	 * Konstruktor klase.
	 *
	 */
	public AllOsobaPubForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(allOsobaPub = new AllOsobaPubWrapper());
		// Surname comes first in the ordering, so people who share a surname are sorted by first
		// name.
		allOsobaPub.setOrderBy(new WrapperField[] {allOsobaPub.prezOsoba, allOsobaPub.imeOsoba});
	}

	public void setDefaultFormFields() {
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF, allOsobaPub.oznOsoba);
		// The new font keeps the size the component already has, so only the typeface changes to
		// monospaced.
		Font neprop = new Font("Monospaced", Font.PLAIN, oznOsobaFF.getValueComponent().getFont().getSize());
		oznOsobaFF.getValueComponent().setFont(neprop);
		
		simpleLayoutAddNewline();
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 15, this);
		addFormField(prezOsobaFF, allOsobaPub.prezOsoba);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 15, this);
		addFormField(imeOsobaFF, allOsobaPub.imeOsoba);
		
		simpleLayoutAddNewline();
		
		// Stored values map to display labels by index: "M" shows as "muški" and "Ž" as "ženski";
		// "M" is also passed to the factory.
		String[] valSpol = new String[]{"M", "Ž"};
		String[] dispValSpol = new String[]{"muški", "ženski"};
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 1, valSpol, dispValSpol, "M", true, this);
		addFormField(spolFF, allOsobaPub.spol);
		
		simpleLayoutAddNewline();
		
		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 8, this);
		addFormField(datRodjFF, allOsobaPub.datRodj);
		
		simpleLayoutAddNewline();

		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 3, this);
		addFormField(sifAkStupFF, allOsobaPub.sifAkStup);
		sifAkStupFF.setDefaultToolTip("Šifra");
		
		// The two degree fields have empty labels and share the row with the code field, so only
		// their tool tips name them.
		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "", "", 8, this);
		addFormField(akStupKratAkStupFF, allOsobaPub.akStup.kratAkStup);
		akStupKratAkStupFF.setDefaultToolTip("Kratica");
		
		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "", "", 21, this);
		addFormField(akStupNazAkStupFF, allOsobaPub.akStup.nazAkStup);
		akStupNazAkStupFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();

	}
	
	/**
	 * Matching is by exact caption, including the key hint; any other caption falls through to the
	 * superclass check.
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
	 * The same three captions are refused at root level as in the master-detail check.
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
	 * Lookup use is read-only too: the same three captions are refused.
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
