/*
 * Shows one public-sector person at a time from a VNastavnikPubWrapper that is limited to the
 * institution held in Globals.temUstanova, with rows sorted by surname and then first name. The
 * constructor builds the wrapper first, then the fields bound to it, and then calls addToForm.
 * Before a query, beforeQuery copies the current institution's code and name into the form and
 * puts focus on the person-code field. The three isActionPermitted overrides refuse the same three
 * actions in master-detail, root and lookup mode, and pass every other action to FreeForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.VNastavnikPubWrapper;

import java.awt.Font;

/**
 * Form jedne osobe zaposlene u javnom sektoru.
 *
 */
public class VNastavnikPubForm extends FreeForm {

    /**
     * Set only in setDefaultWrapper. Every form field binds to one of its WrapperFields, so it
     * must be non-null before setDefaultFormFields runs.
     */
    protected VNastavnikPubWrapper vNastavnikPub; // Wrapper

    public VNastavnikPubForm(FormFrame frame) {
        super(frame);
        // The order matters: setDefaultFormFields reads fields of the wrapper created here, and
        // addToForm needs the fields to exist.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The field is assigned inside the setWrapper argument, so the field and the form's
        // wrapper are the same object. The wrapper is built with the integer form of the current
        // institution's sifOrgJed.
        setWrapper(vNastavnikPub = new VNastavnikPubWrapper(Globals.temUstanova.sifOrgJed.getInteger()));
        vNastavnikPub.setOrderBy(new WrapperField[]{
                vNastavnikPub.prezOsoba,
                vNastavnikPub.imeOsoba
        });
    }

    public void setDefaultFormFields() {
        // The first string is the field name that getFormField looks up later, as beforeQuery does
        // with "F.sifUstanova" and "F.oznOsoba".
        FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Ustanova", "", 5, this);
        addFormField(sifUstanovaFF, vNastavnikPub.sifUstanova);
        FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "", "", 22, this);
        addFormField(nazUstanovaFF, vNastavnikPub.nazUstanova);
        // Only the institution-name field calls setQueryEnabled(true) here. The others keep
        // whatever TextFormField sets by default.
        nazUstanovaFF.setQueryEnabled(true);
        // Each simpleLayoutAddNewline ends a row: institution, then person code, then names, then
        // academic degree.
        simpleLayoutAddNewline();
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
        addFormField(oznOsobaFF, vNastavnikPub.oznOsoba);
        // Keeps the point size of the value component's current font and only changes the family
        // to monospaced, so person codes line up character by character.
        Font neprop = new Font(Font.MONOSPACED, Font.PLAIN, oznOsobaFF.getValueComponent().getFont().getSize());
        oznOsobaFF.getValueComponent().setFont(neprop);
        simpleLayoutAddNewline();
        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 15, this);
        addFormField(prezOsobaFF, vNastavnikPub.prezOsoba);
        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 15, this);
        addFormField(imeOsobaFF, vNastavnikPub.imeOsoba);
        simpleLayoutAddNewline();
        FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 2, this);
        addFormField(sifAkStupFF, vNastavnikPub.sifAkStup);
        FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "", "", 7, this);
        // The short and full degree names come from the nested akStup wrapper and are shown beside
        // the degree code.
        addFormField(akStupKratAkStupFF, vNastavnikPub.akStup.kratAkStup);
        FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "", "", 15, this);
        addFormField(akStupNazAkStupFF, vNastavnikPub.akStup.nazAkStup);
        simpleLayoutAddNewline();
    }

    @Override
    public void beforeQuery() {
        // The code is set on the form field, but the name is written into the wrapper and then
        // copied to the form by wrapperToForm. For that reason wrapperToForm must come after the
        // wrapper value is set.
        setValue(getFormField("F.sifUstanova"), Globals.temUstanova.sifOrgJed);
        vNastavnikPub.nazUstanova.setValue(Globals.temUstanova.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.oznOsoba"));
    }

    //Brisanje, unos i izmjena osoba ovdje nisu dopušteni
    @Override
    protected boolean isActionPermittedMD(String action) {
        // Uses exact string equality, so a label must match character for character, including the
        // key suffix, for it to be blocked. Any other action is decided by the superclass.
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
        // Same three actions are refused when the form acts as root.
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
        // Same three actions are refused when the form is used as a lookup.
        if (
            action.equals("Obri\u0161i (F3)") ||
                action.equals("Unesi (F8)") ||
                action.equals("Izmijeni (F9)"))
            return false;
        else
            return super.isActionPermittedLookup(action);
    }

}
