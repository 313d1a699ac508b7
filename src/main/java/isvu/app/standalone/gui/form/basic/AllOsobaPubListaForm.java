/*
 * Lists persons in a grid with the same columns as the single-record person form, and is read-only
 * in the same way because it refuses the delete, insert and update captions. Besides the main
 * wrapper, setFetchFields names the akStup and strucniNaziv wrappers, though only akStup columns
 * are bound to fields. Once the fields exist, the constructor builds a GridCellRenderer with a
 * monospaced font for the identifier column, and getCellRenderer returns it for that column only.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.AllOsobaPubWrapper;

import java.awt.Font;

import javax.swing.table.TableCellRenderer;

/**
*Forma primjene.
*
*/
public class AllOsobaPubListaForm extends GridForm {

	protected AllOsobaPubWrapper  allOsobaPub;

	/**
	 * Konstruktor klase.
	 *
	 */
	public AllOsobaPubListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		// This must run after setDefaultFormFields and addToForm, because it looks up the
		// "F.oznOsoba" field those calls create.
		gclOznOsoba = new GridCellRenderer(getFormField("F.oznOsoba"));
		// The size is taken from the form's own font rather than from the field component, as the
		// single-record form does.
		Font neprop = new Font("Monospaced", Font.PLAIN, this.getFont().getSize());
		gclOznOsoba.setNewFont(neprop);
	}

	public void setDefaultWrapper() {
		setWrapper(allOsobaPub = new AllOsobaPubWrapper());
		allOsobaPub.setOrderBy(new WrapperField[] {allOsobaPub.prezOsoba, allOsobaPub.imeOsoba});
		// The fetch list covers the main wrapper and two nested ones; the fields below read akStup
		// columns.
		setFetchFields(new Object[]{allOsobaPub, allOsobaPub.akStup, allOsobaPub.strucniNaziv});
	}

	public void setDefaultFormFields() {
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 14, this);
		addFormField(oznOsobaFF, allOsobaPub.oznOsoba);
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 25, this);
		addFormField(prezOsobaFF, allOsobaPub.prezOsoba);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 25, this);
		addFormField(imeOsobaFF, allOsobaPub.imeOsoba);
		
		String[] valSpol = new String[]{"M", "Ž"};
		String[] dispValSpol = new String[]{"muški", "ženski"};
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 1, valSpol, dispValSpol, "M", true, this);
		addFormField(spolFF, allOsobaPub.spol);
		
		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 8, this);
		addFormField(datRodjFF, allOsobaPub.datRodj);

		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Ak. stupanj", "", 10, this);
		addFormField(sifAkStupFF, allOsobaPub.sifAkStup);
		
		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "Kratica ak. stupnja", "", 18, this);
		addFormField(akStupKratAkStupFF, allOsobaPub.akStup.kratAkStup);

		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "Naziv ak. stupnja", "", 20, this);
		addFormField(akStupNazAkStupFF, allOsobaPub.akStup.nazAkStup);
		
	}
	
	/**
	 * Matching is by exact caption text; other actions go to the superclass.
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
	 * Lookup-level check refuses the same three captions.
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

	/**
	 * Created in the constructor and returned only for the "F.oznOsoba" column.
	 */
	private GridCellRenderer gclOznOsoba;

	/**
	 * Selection is by field name, so renaming "F.oznOsoba" in setDefaultFormFields must be matched
	 * here and in the constructor.
	 */
	@Override
	protected TableCellRenderer  getCellRenderer(FormField ff) {
		if (ff.getName().equals("F.oznOsoba")) return gclOznOsoba;
		else return super.getCellRenderer(ff);
	}
}
