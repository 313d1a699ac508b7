/*
 * Shows one person's assignment to an institution and organisational unit through a
 * VNastavnikUstPubWrapper. That wrapper is built with an expand constraint that attaches the
 * related title, title-type, degree, institution and unit records. Form fields read names, titles
 * and degree data through these nested wrappers, so each attached path supports one or more
 * fields. The "Nastavnik" combo box is built differently depending on the GUI version. beforeQuery
 * fills the institution code and name from Globals.temUstanova, and the same three actions are
 * refused in master-detail, root and lookup mode.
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
import isvu.db.wrapper.basic.VNastavnikUstPubWrapper;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Form jedne osobe zaposlene u javnom sektoru (nastavnika i jedoče druge zaposlenike, pridruženo ustanovi i org.jed.).
 * Ovaj view sliči na VNastavnikPubForm samo što dodatno sadrži detalje pridruženosti organizacijskoj jedinici.
 */
public class VNastavnikUstPubForm extends FreeForm {

    /**
     * Assigned in setDefaultWrapper before any field is bound. Every field below reads either a
     * column of this wrapper or a column of one of its attached sub-wrappers.
     */
    protected VNastavnikUstPubWrapper vNastavnikUstPub; // Wrapper

    public VNastavnikUstPubForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The attach pattern is a pipe-separated list of paths from the root wrapper. Each path
        // names a nested wrapper that fields below read from; for example,
        // /vNastavnikUstPub/orgJed supplies the unit-name field.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern(
                "/vNastavnikUstPub|" +
                        "/vNastavnikUstPub/zvanje/vrZvanje|" +
                        "/vNastavnikUstPub/vNastavnikPub/akStup|" +
                        "/vNastavnikUstPub/ustanova|" +
                        "/vNastavnikUstPub/orgJed"
        );
        // Unlike VNastavnikPubForm, no institution code is passed to the constructor. Here the
        // current institution enters only through the values beforeQuery puts into the form.
        setWrapper(vNastavnikUstPub = new VNastavnikUstPubWrapper(rwec));
        // Sorting goes through the nested vNastavnikPub wrapper, by surname first and then first
        // name.
        vNastavnikUstPub.setOrderBy(new WrapperField[]{
                        vNastavnikUstPub.vNastavnikPub.prezOsoba,
                        vNastavnikUstPub.vNastavnikPub.imeOsoba
                }
        );
    }

    public void setDefaultFormFields() {
        FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Ustanova", "", 5, this);
        addFormField(sifUstanovaFF, vNastavnikUstPub.sifUstanova);
        // Code fields have a label and a tooltip. The paired name fields have empty labels, so
        // their tooltip is the only text that describes them.
        sifUstanovaFF.setDefaultToolTip("Šifra ustanove");
        FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "", "", 34, this);
        addFormField(nazUstanovaFF, vNastavnikUstPub.ustanova.nazOrgJed);
        nazUstanovaFF.setDefaultToolTip("Naziv ustanove");
        simpleLayoutAddNewline();
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustr. jedinica", "", 5, this);
        addFormField(sifOrgJedFF, vNastavnikUstPub.sifOrgJed);
        sifOrgJedFF.setDefaultToolTip("Šifra ustrojstvene jedinice");
        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 34, this);
        addFormField(nazOrgJedFF, vNastavnikUstPub.orgJed.nazOrgJed);
        nazOrgJedFF.setDefaultToolTip("Naziv ustrojstvene jedinice");
        simpleLayoutAddNewline();
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
        addFormField(oznOsobaFF, vNastavnikUstPub.oznOsoba);
        oznOsobaFF.setDefaultToolTip("Oznaka osobe");
        // Keeps the value component's point size and switches only to a monospaced family.
        Font neprop = new Font(Font.MONOSPACED, Font.PLAIN, oznOsobaFF.getValueComponent().getFont().getSize());
        oznOsobaFF.getValueComponent().setFont(neprop);
        // Here the first name is placed before the surname, the reverse of VNastavnikPubForm,
        // while sorting still uses the surname first.
        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 14, this);
        addFormField(imeOsobaFF, vNastavnikUstPub.vNastavnikPub.imeOsoba);
        imeOsobaFF.setDefaultToolTip("Ime osobe");
        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 19, this);
        addFormField(prezOsobaFF, vNastavnikUstPub.vNastavnikPub.prezOsoba);
        prezOsobaFF.setDefaultToolTip("Prezime osobe");
        simpleLayoutAddNewline();
        FormField zvanjeKratTitulaFF = new TextFormField("F.zvanjeKratTitula", "Titula", "", 6, this);
        // Reads through the zvanje sub-wrapper attached by the expand constraint.
        addFormField(zvanjeKratTitulaFF, vNastavnikUstPub.zvanje.kratTitula);
        FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 2, this);
        addFormField(sifAkStupFF, vNastavnikUstPub.vNastavnikPub.sifAkStup);
        sifAkStupFF.setDefaultToolTip("Šifra akademskog stupnja");
        FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "", "", 5, this);
        addFormField(akStupKratAkStupFF, vNastavnikUstPub.vNastavnikPub.akStup.kratAkStup);
        akStupKratAkStupFF.setDefaultToolTip("Kratica akademskog stupnja");
        FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "", "", 13, this);
        addFormField(akStupNazAkStupFF, vNastavnikUstPub.vNastavnikPub.akStup.nazAkStup);
        akStupNazAkStupFF.setDefaultToolTip("Naziv akademskog stupnja");
        simpleLayoutAddNewline();
        FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Zvanje", "", 3, this);
        addFormField(sifZvanjeFF, vNastavnikUstPub.sifZvanje);
        sifZvanjeFF.setDefaultToolTip("Šifra zvanja");
        FormField zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje", "", "", 18, this);
        addFormField(zvanjeNazZvanjeFF, vNastavnikUstPub.zvanje.nazZvanje);
        zvanjeNazZvanjeFF.setDefaultToolTip("Naziv zvanja");
        // Adds spacing on the same row before the "Nastavnik" combo box.
        simpleLayoutAddSpaces(4);
        // Index i of values pairs with index i of dispValues, and with the icon array in the
        // second branch. For example, "D" is shown as "Da", so all arrays must keep the same order
        // and length.
        String[] values = new String[]{
                "D",
                "N"};
        String[] dispValues = new String[]{
                "Da",
                "Ne"};
        // Both icons are loaded before the branch, but only the non-version-1 branch uses them.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // GUI version 1 uses the factory overload without icons and passes 2. Any other version
        // passes 3, the icon array and one extra boolean.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik", "", 2, values, dispValues, "D", false, this);
            // Both branches bind to zvanje.vrZvanje.oznNastavnik, which can only be reached
            // because the pattern attaches /vNastavnikUstPub/zvanje/vrZvanje.
            addFormField(oznNastavnikFF, vNastavnikUstPub.zvanje.vrZvanje.oznNastavnik);
        } else {
            FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik", "", 3, values, dispValues,
                    new Icon[]{yesIcon, noIcon}, //ikone
                    "D", false, false, this);
            addFormField(oznNastavnikFF, vNastavnikUstPub.zvanje.vrZvanje.oznNastavnik);
        }
        simpleLayoutAddNewline();
    }

    @Override
    public void beforeQuery() {
        // Both institution values go in through setValue on their form fields, whereas
        // VNastavnikPubForm writes the name into the wrapper.
        setValue(getFormField("F.sifUstanova"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazUstanova"), Globals.temUstanova.nazOrgJed);
        wrapperToForm();
        // Leaves the cursor on the person-code field, ready for the query.
        moveFocus(getFormField("F.oznOsoba"));
    }

    //Brisanje, unos i izmjena osoba ovdje nisu dopušteni
    @Override
    protected boolean isActionPermittedMD(String action) {
        // Exact string match. The three listed actions are refused in master-detail mode, and the
        // rest go to FreeForm.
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

}
