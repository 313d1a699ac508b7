/*
 * Lists public-sector persons of the current institution in a grid, using the same wrapper,
 * institution limit and surname-then-name order as the single-record form. It also asks the
 * wrapper to fetch the nested akStup and strucniNaziv records with each row. The constructor binds
 * the columns, calls addToForm, and then builds one monospaced renderer for the person-code
 * column, which getCellRenderer hands out for that column only. Delete, insert and modify style
 * actions are refused in all three modes.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.VNastavnikPubWrapper;

import java.awt.Font;

import javax.swing.table.TableCellRenderer;

/**
 * Matični podaci osoba: grid u kojem se listaju nastavnici
 * na ustanovi.
 */
public class VNastavnikPubListaForm extends GridForm {

    protected VNastavnikPubWrapper vNastavnikPub; // Wrapper
    /**
     * Created once in the constructor and reused for every cell of the person-code column. It
     * stays null until the constructor reaches its renderer step.
     */
    private GridCellRenderer gclOznOsoba;

    public VNastavnikPubListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        //Podešavanje cell rendererima
        gclOznOsoba = new GridCellRenderer(getFormField("F.oznOsoba"));
        // Takes its size from the grid form's own font, not from the field's value component as
        // the single-record form does.
        Font neprop = new Font(Font.MONOSPACED, Font.PLAIN, getFont().getSize());
        gclOznOsoba.setNewFont(neprop);
    }

    public void setDefaultWrapper() {
        setWrapper(vNastavnikPub = new VNastavnikPubWrapper(Globals.temUstanova.sifOrgJed.getInteger()));
        vNastavnikPub.setOrderBy(new WrapperField[]{
                        vNastavnikPub.prezOsoba,
                        vNastavnikPub.imeOsoba
                }
        );
        // Lists the root wrapper and two nested wrappers to load. No column in this class binds to
        // strucniNaziv.
        setFetchFields(new Object[]{
                        vNastavnikPub,
                        vNastavnikPub.akStup,
                        vNastavnikPub.strucniNaziv
                }
        );
    }

    public void setDefaultFormFields() {
        // No simpleLayoutAddNewline calls appear here. The order of these addFormField calls is
        // the order in which the grid receives its fields.
        FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Šifra ustanove", "", 5, this);
        addFormField(sifUstanovaFF, vNastavnikPub.sifUstanova);
        FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "Naziv ustanove", "", 18, this);
        addFormField(nazUstanovaFF, vNastavnikPub.nazUstanova);
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
        addFormField(oznOsobaFF, vNastavnikPub.oznOsoba);
        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 30, this);
        addFormField(prezOsobaFF, vNastavnikPub.prezOsoba);
        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 30, this);
        addFormField(imeOsobaFF, vNastavnikPub.imeOsoba);
        FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Ak.stupanj", "", 2, this);
        addFormField(sifAkStupFF, vNastavnikPub.sifAkStup);
        FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "Kratica ak.st.", "", 7, this);
        // Degree short and full names are read through the nested akStup wrapper fetched in
        // setDefaultWrapper.
        addFormField(akStupKratAkStupFF, vNastavnikPub.akStup.kratAkStup);
        FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "Naziv ak.st.", "", 10, this);
        addFormField(akStupNazAkStupFF, vNastavnikPub.akStup.nazAkStup);
    }

    //Brisanje, unos i izmjena osoba ovdje nisu dopušteni
    @Override
    protected boolean isActionPermittedMD(String action) {
        // Exact-match check. The three listed actions are refused in master-detail mode, and all
        // others are decided by GridForm.
        if (
            action.equals("Obri\u0161i (F3)") ||
                action.equals("Unesi (F8)") ||
                action.equals("Izmijeni (F9)"))
            return false;
        else
            return super.isActionPermittedMD(action);
    }

    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Same refusal for root mode.
        if (
            action.equals("Obri\u0161i (F3)") ||
                action.equals("Unesi (F8)") ||
                action.equals("Izmijeni (F9)"))
            return false;
        else
            return super.isActionPermittedRoot(action);
    }

    @Override
    protected boolean isActionPermittedLookup(String action) {
        // Same refusal for lookup mode.
        if (
            action.equals("Obri\u0161i (F3)") ||
                action.equals("Unesi (F8)") ||
                action.equals("Izmijeni (F9)"))
            return false;
        else
            return super.isActionPermittedLookup(action);
    }

    @Override
    protected TableCellRenderer getCellRenderer(FormField ff) {
        // The name must match "F.oznOsoba" as given in setDefaultFormFields, or the monospaced
        // renderer is never used. Every other field gets the superclass renderer.
        if (ff.getName().equals("F.oznOsoba"))
            return gclOznOsoba;
        else
            return super.getCellRenderer(ff);
    }

}
