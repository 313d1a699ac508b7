/*
 * Builds a grid listing of study-structure elements (smjer) with their institution, type, level
 * and kind of study, parent element and professional title, plus enrolment and printing settings.
 * The constructor creates the SmjerWrapper first, then binds each form field to one of its wrapper
 * fields, then calls addToForm, so every binding refers to the wrapper made in the first step.
 * Some choices depend on values read from GUIApplicationContext and ApplicationContext. The GUI
 * version picks plain text fields or combo boxes, and the application name decides whether the
 * doctoral-study field is bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.SmjerWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SmjerListaForm extends GridForm {

    /**
     * Row wrapper shared by both setup methods: setDefaultWrapper creates it and
     * setDefaultFormFields binds every field to its members.
     */
    protected SmjerWrapper smjer;

    public SmjerListaForm(FormFrame frame) {
        super(frame);
        // The order of these calls matters. smjer is null until this call, and
        // setDefaultFormFields dereferences it (smjer.sifVU and the rest), so swapping the two
        // would throw NullPointerException.
        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern holds two alternatives split by "|", one for paths under /smjer/orgJed and
        // one for paths under /smjer/nadSmjer. It is passed to the wrapper constructor on the next
        // line, so it must be set before the wrapper exists.
        rwec.setDetachPattern("/smjer/orgJed/*|/smjer/nadSmjer/*");
        smjer = new SmjerWrapper(rwec);
        this.setWrapper(smjer);
        // Sort keys run institution code, type code, parent element code, then name. Rows of one
        // institution and type therefore sit together, grouped by parent code and ordered by name.
        wrapper.setOrderBy(new WrapperField[]{smjer.sifVU, smjer.sifTipSmjer, smjer.sifNadSmjer, smjer.nazSmjer});
        //fetchFields -- polja koja želimo stvarno dohvatiti iz baze
        this.setFetchFields(new Object[]{smjer, smjer.elUstNast, smjer.orgJed, smjer.nadSmjer, smjer.strucniNaziv, smjer.tipSmjer, smjer.razStudij, smjer.razStudij.vrStudij});
    }

    @Override
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        this.addFormField(sifVUFF, smjer.sifVU);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 27, this);
        this.addFormField(orgJedNazOrgJedFF, smjer.orgJed.nazOrgJed);

        // GUI version 1 shows the type as two text fields, one for the code and one for the name,
        // while any other version shows one catalog combo box. Both branches use the name
        // "F.sifTipSmjer", which UpisnikSmjerListaForm reads from its master form, so renaming it
        // here breaks that lookup.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField sifTipSmjerFF = new TextFormField("F.sifTipSmjer", "Šifra tipa", "", 2, this);
            this.addFormField(sifTipSmjerFF, smjer.sifTipSmjer);

            FormField nazTipSmjerFF = new TextFormField("F.nazTipSmjerFF", "Naziv tipa", "", 20, this);
            this.addFormField(nazTipSmjerFF, smjer.tipSmjer.nazTipSmjer);
        } else
        {
            // The combo is built from tipSmjer.sifTipSmjer and tipSmjer.nazTipSmjer with an
            // ascending sort on the code. It is bound to tipSmjer.sifTipSmjer, not to
            // smjer.sifTipSmjer as the text variant is.
            ComboBoxFormField sifTipSmjerFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifTipSmjer", "Tip", "", 8,
                    smjer.tipSmjer.sifTipSmjer, smjer.tipSmjer.nazTipSmjer, false, true,
                    new WrapperField[]{smjer.tipSmjer.sifTipSmjer}, new String[]{"ASC"}, null, this);
            this.addFormField(sifTipSmjerFF, smjer.tipSmjer.sifTipSmjer);
        }

        FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
        this.addFormField(sifRazStudijFF, smjer.sifRazStudij);
        FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
        // Names reached through razStudij and razStudij.vrStudij need those related rows, which is
        // why both appear in the fetch list in setDefaultWrapper.
        this.addFormField(nazRazStudijFF, smjer.razStudij.nazRazStudij);
        FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10, this);
        this.addFormField(nazVrStudijFF, smjer.razStudij.vrStudij.nazVrStudij);

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra", "", 4, this);
        this.addFormField(sifSmjerFF, smjer.sifSmjer);
        FormField nazSmjerFF = new TextFormField("F.nazSmjerFF", "Naziv", "", 42, this);
        this.addFormField(nazSmjerFF, smjer.nazSmjer);
        FormField kratSmjerFF = new TextFormField("F.kratSmjer", "Kratica", "", 10, this);
        this.addFormField(kratSmjerFF, smjer.kratSmjer);

        // Stored values and labels pair by index: "R" shows as Redovni, "I" as Izvanredni, "Z" as
        // Razlikovni and "C" as Cjeloživotno učenje. Both arrays must therefore keep the same
        // length and order, and the call also passes "R", one of the stored values.
        String[] valNacinIzvedbe = {"R", "I", "Z", "C"};
        String[] dispValNacinIzvedbe = {"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
        FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe", "Način izvedbe", "", 8, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
        this.addFormField(nacinIzvedbeFF, smjer.nacinIzvedbe);

        FormField trajeElUstNastFF = new TextFormField("F.trajeElUstNast", "Trajanje u semestrima", "", 2, this);
        this.addFormField(trajeElUstNastFF, smjer.trajeElUstNast);

        // "F.sifNadSmjer" is the other name UpisnikSmjerListaForm reads from its master, where a
        // non-null value blocks its edit action.
        FormField sifNadSmjerFF = new TextFormField("F.sifNadSmjer", "Nadređeni element", "", 4, this);
        this.addFormField(sifNadSmjerFF, smjer.sifNadSmjer);
        FormField nazNadSmjerFF = new TextFormField("F.nazNadSmjer", "Naziv nadređenog elementa", "", 42, this);
        // The parent name comes through the nadSmjer relation, which is fetched in
        // setDefaultWrapper and also named in the detach pattern.
        this.addFormField(nazNadSmjerFF, smjer.nadSmjer.nazSmjer);

        FormField brElUpisPodFF = new TextFormField("F.brElUpisPod", "Nasljednici se upisuju nakon semestara", "", 2, this);
        this.addFormField(brElUpisPodFF, smjer.brElUpisPod);

        FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Stručni naziv", "", 4, this);
        this.addFormField(sifStrucniNazivFF, smjer.sifStrucniNaziv);
        FormField kratStrucniNazivFF = new TextFormField("F.kratStrucniNaziv", "Kratica stručnog naziva", "", 11, this);
        this.addFormField(kratStrucniNazivFF, smjer.strucniNaziv.kratStrucniNaziv);
        FormField nazStrucniNazivMFF = new TextFormField("F.nazStrucniNazivM", "Naziv stručnog naziva", "", 30, this);
        this.addFormField(nazStrucniNazivMFF, smjer.strucniNaziv.nazStrucniNazivM);

        // Da is stored as "2" and Ne as "1", so the "1" passed below means Ne. Both icons are
        // loaded here but used only in the branch for GUI versions other than 1.
        String[] val21 = {"2", "1"};
        String[] dispValDaNe = {"Da", "Ne"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 2, val21, dispValDaNe, "1", false, this);
            this.addFormField(upisParalelnogESSFF, smjer.upisParalelnogESS);
        } else {
            // Icons pair with values by index: yesIcon goes with "2" (Da) and noIcon with "1"
            // (Ne).
            FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 3, val21, dispValDaNe, new Icon[]{yesIcon, noIcon}, "1", false, false, this);
            this.addFormField(upisParalelnogESSFF, smjer.upisParalelnogESS);
        }

        String[] valDPS = {"D", "J", "R"};
        String[] dispValDPS = {"Doktorski studij", "Zajednički doktorski studij", "Združeni doktorski studij"};
        // The field is always built but bound to smjer.izvodjenjeDoktorskogStudija only when the
        // application name starts with "isvupds", so other applications never show it. Values pair
        // as "D" Doktorski, "J" Zajednički and "R" Združeni, and null is passed where the other
        // combos pass a stored value.
        FormField izvodjenjeDoktorskogStudijaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.izvodjenjeDoktorskogStudija", "Izvođenje doktorskog studija", "", 10, valDPS, dispValDPS, null, true, this);
        if (ApplicationContext.getApplicationName().startsWith("isvupds")) {
            this.addFormField(izvodjenjeDoktorskogStudijaFF, smjer.izvodjenjeDoktorskogStudija, true, false);
        }

        // Unlike val21, these flags store letters, "D" for Da and "N" for Ne, and both print
        // fields pass "D".
        String[] valIspisujeSe = {"D", "N"};
        String[] dispValIspisujeSe = {"Da", "Ne"};
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField ispisujeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSe", "Ispisuje se na potvrdi", "", 2, valIspisujeSe, dispValIspisujeSe, "D", false, this);
            this.addFormField(ispisujeSeFF, smjer.ispisujeSe);

            FormField ispisujeSeZavFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSeZav", "Ispisuje se na završnim dokumentima", "", 2, valIspisujeSe, dispValIspisujeSe, "D", false, this);
            this.addFormField(ispisujeSeZavFF, smjer.ispisujeSeZav);
        } else
        {
            // As in the other combos for GUI versions other than 1, yesIcon matches the first
            // value "D" and noIcon the second value "N".
            FormField ispisujeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSe", "Ispisuje se na potvrdi", "", 3, valIspisujeSe, dispValIspisujeSe, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
            this.addFormField(ispisujeSeFF, smjer.ispisujeSe);

            FormField ispisujeSeZavFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSeZav", "Ispisuje se na završnim dokumentima", "", 3, valIspisujeSe, dispValIspisujeSe, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
            this.addFormField(ispisujeSeZavFF, smjer.ispisujeSeZav);
        }

        // "N" shows Nositelj and "I" shows Izvođač, and "N" is passed as the initial value.
        String[] valNastavnikIndex = {"N", "I"};
        String[] dispValNastavnikIndex = {"Nositelj", "Izvođač"};
        FormField nastavnikIndexFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nastavnikIndex", "U indeksu se ispisuje", "", 7, valNastavnikIndex, dispValNastavnikIndex, "N",
                true, this);
        this.addFormField(nastavnikIndexFF, smjer.nastavnikIndex);

        // "1" maps to the curriculum-based model and "2" to enrolment by prerequisites, with "1"
        // passed to the factory.
        String[] valModel = {"1", "2"};
        String[] dispValModel = {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
        FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", "Model upisa", "", 18, valModel, dispValModel, "1", false, this);
        this.addFormField(modelStudijFF, smjer.modelStudij);

        FormField sifStudProgFF = new TextFormField("F.sifStudProg", "Šifra studijskog programa u Mozvagu", "", 5, this);
        this.addFormField(sifStudProgFF, smjer.sifStudProg);
        // Catalog combo built from jezik.oznJezik and jezik.nazJezik with an ascending sort on the
        // code. Its value is stored in smjer.oznJezikIzvodjenjaStudija.
        ComboBoxFormField oznJezikIzvodjenjaStudijaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznJezikIzvodjenjaStudija", "Jezik izvođenja studija", "", 7,
                smjer.jezik.oznJezik, smjer.jezik.nazJezik, true, false, new WrapperField[]{smjer.jezik.oznJezik}, new String[]{"ASC"}, null, this);
        this.addFormField(oznJezikIzvodjenjaStudijaFF, smjer.oznJezikIzvodjenjaStudija);

        FormField komentarFF = new TextFormField("F.komentar", "Komentar uz studij", "", 45, this);
        this.addFormField(komentarFF, smjer.komentar);
    }
}
