/*
 * Builds a read-only, single-record screen for browsing people linked to an institution, backed by
 * one VOsobaUstPubWrapper. The constructor first creates the wrapper, with its attach pattern and
 * its surname-then-first-name order. It then binds text and combo-box fields to that wrapper's
 * fields and to those of its attached sub-wrappers, and finally calls addToForm. Before each
 * query, the institution code and name are prefilled from Globals.temUstanova and focus moves to
 * the person code field. The three permission overrides refuse the delete, insert and modify
 * labels and pass every other action to FreeForm.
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
import isvu.db.wrapper.basic.VOsobaUstPubWrapper;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VOsobaUstPubForm extends FreeForm {
   
   
   /**
    * Assigned in setDefaultWrapper and dereferenced throughout setDefaultFormFields, including its
    * nested sub-wrappers, so it must be set before any field is bound.
    */
   protected VOsobaUstPubWrapper vOsobaUstPub;

   /**
    * The order of these calls matters: setDefaultFormFields reads vOsobaUstPub and would hit a
    * null if it ran before setDefaultWrapper, and addToForm comes last so that every field is
    * already registered.
    */
   public VOsobaUstPubForm (FormFrame frame) {
      super(frame);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
   }
   
   /**
    * Sets wrapper to be used by this form.
    */
   public void setDefaultWrapper() {
      RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
      // The pipe-separated paths name the root wrapper plus the sub-wrappers zvanje/vrZvanje,
      // vOsobaPub/akStup, ustanova and orgJed; the fields below bind through exactly these paths,
      // for example zvanje.vrZvanje.oznNastavnik.
      rwec.setAttachPattern("/vOsobaUstPub|/vOsobaUstPub/zvanje/vrZvanje|/vOsobaUstPub/vOsobaPub/akStup|/vOsobaUstPub/ustanova|/vOsobaUstPub/orgJed");
      setWrapper(vOsobaUstPub = new VOsobaUstPubWrapper(rwec));
      // Rows are sorted by surname, then by first name, so two people with the same surname are
      // ordered by first name.
      vOsobaUstPub.setOrderBy(new WrapperField[] { vOsobaUstPub.vOsobaPub.prezOsoba, vOsobaUstPub.vOsobaPub.imeOsoba });
   }

   /**
    * Add form fields.
    */
   public void setDefaultFormFields() {
      // Most rows pair a short code field that carries the row label with a wider unlabeled name
      // field, for example width 5 for the institution code beside width 34 for its name.
      FormField sifUstanovaFF = new TextFormField ("F.sifUstanova", "Ustanova", "", 5, this);
      addFormField(sifUstanovaFF, vOsobaUstPub.sifUstanova);
      sifUstanovaFF.setDefaultToolTip("Šifra ustanove");
      
      FormField nazUstanovaFF = new TextFormField ("F.nazUstanova", "", "", 34, this);
      addFormField(nazUstanovaFF, vOsobaUstPub.ustanova.nazOrgJed);
      nazUstanovaFF.setDefaultToolTip("Naziv ustanove");
      nazUstanovaFF.setUserDefinedReportLongName("Naziv ustanove");

      simpleLayoutAddNewline();

      FormField sifOrgJedFF = new TextFormField ("F.sifOrgJed", "Ustr. jedinica", "", 5, this);
      addFormField(sifOrgJedFF, vOsobaUstPub.sifOrgJed);
      sifOrgJedFF.setDefaultToolTip("Šifra ustrojstvene jedinice");
      
      FormField nazOrgJedFF = new TextFormField ("F.nazOrgJed", "", "", 34, this);
      addFormField(nazOrgJedFF, vOsobaUstPub.orgJed.nazOrgJed);
      nazOrgJedFF.setDefaultToolTip("Naziv ustrojstvene jedinice");
      nazOrgJedFF.setUserDefinedReportLongName("Naziv ustrojstvene jedinice");

      simpleLayoutAddNewline();

      FormField oznOsobaFF = new TextFormField ("F.oznOsoba", "Osoba", "", 5, this);
      addFormField(oznOsobaFF, vOsobaUstPub.oznOsoba);
      oznOsobaFF.setDefaultToolTip("Oznaka osobe");
      oznOsobaFF.setUserDefinedReportLongName("Oznaka osobe");
      // Make it use mono font.
      Font neprop = new Font("Monospaced", Font.PLAIN, oznOsobaFF.getValueComponent().getFont().getSize());
      // Only the typeface changes: the new font keeps the size of the value component's current
      // font, so a size-12 field becomes Monospaced plain 12.
      oznOsobaFF.getValueComponent().setFont(neprop);
      
      FormField imeOsobaFF = new TextFormField ("F.imeOsoba", "", "", 14, this);
      addFormField(imeOsobaFF, vOsobaUstPub.vOsobaPub.imeOsoba);
      imeOsobaFF.setDefaultToolTip("Ime osobe");
      imeOsobaFF.setUserDefinedReportLongName("Ime osobe");
      
      FormField prezOsobaFF = new TextFormField ("F.prezOsoba", "", "", 19, this);
      addFormField(prezOsobaFF, vOsobaUstPub.vOsobaPub.prezOsoba);
      prezOsobaFF.setDefaultToolTip("Prezime osobe");
      prezOsobaFF.setUserDefinedReportLongName("Prezime osobe");
   
      simpleLayoutAddNewline();
      
      FormField zvanjeKratTitulaFF = new TextFormField ("F.zvanjeKratTitula", "Titula", "", 6, this);
      addFormField(zvanjeKratTitulaFF, vOsobaUstPub.zvanje.kratTitula);
      
      FormField sifAkStupFF = new TextFormField ("F.sifAkStup", "Akademski stupanj", "", 2, this);
      addFormField(sifAkStupFF, vOsobaUstPub.vOsobaPub.sifAkStup);
      sifAkStupFF.setDefaultToolTip("Šifra akademskog stupnja");
      
      FormField akStupKratAkStupFF = new TextFormField ("F.akStupKratAkStup", "", "", 5, this);
      addFormField(akStupKratAkStupFF, vOsobaUstPub.vOsobaPub.akStup.kratAkStup);
      akStupKratAkStupFF.setDefaultToolTip("Kratica akademskog stupnja");
      
      FormField akStupNazAkStupFF = new TextFormField ("F.akStupNazAkStup", "", "", 13, this);
      addFormField(akStupNazAkStupFF, vOsobaUstPub.vOsobaPub.akStup.nazAkStup);
      akStupNazAkStupFF.setDefaultToolTip("Naziv akademskog stupnja");
      
      simpleLayoutAddNewline();
      
      FormField sifZvanjeFF = new TextFormField ("F.sifZvanje", "Zvanje", "", 3, this);
      addFormField(sifZvanjeFF, vOsobaUstPub.sifZvanje);
      sifZvanjeFF.setDefaultToolTip("Šifra zvanja");
      
      FormField zvanjeNazZvanjeFF = new TextFormField ("F.zvanjeNazZvanje", "", "", 18, this);
      addFormField(zvanjeNazZvanjeFF, vOsobaUstPub.zvanje.nazZvanje);
      zvanjeNazZvanjeFF.setDefaultToolTip("Naziv zvanja");
      zvanjeNazZvanjeFF.setUserDefinedReportLongName("Naziv zvanja");

      // Inserts four spaces before the teacher combo box that follows.
      simpleLayoutAddSpaces(4);
      
      // Ovdje definiram vrijednosti koje se mogu spremiti u bazu.
      String[] valDN = { "D", "N" };
      // Ovdje definiram vrijednosti koje korisnik vidi.
      String[] dispValDaNe = { "Da", "Ne" };
      // Both icons are loaded here but used only by the non-classic combo boxes; yesIcon pairs
      // with "D" and noIcon with "N" by array position.
      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
      
      // GUI version 1 gets a plain combo box two characters wide. Any other version gets a
      // three-wide combo box with icons, and only that branch goes on to add the activity flag and
      // the valid-until date.
      if (GUIApplicationContext.getGuiVersion() == 1) {
         // -classic- varijanta
         FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik", "", 2, valDN, dispValDaNe, "D", false, this);
         // The stored values D and N map by index to the displayed Da and Ne, with D as the
         // default, and the choice is bound to oznNastavnik under zvanje/vrZvanje.
         addFormField(oznNastavnikFF, vOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
         simpleLayoutAddNewline();
      } else {
         // combobox s ikonama i equal width itema
         FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik", "", 3, valDN, dispValDaNe, new Icon[]{yesIcon,noIcon}, "D", false, false, this);
         addFormField(oznNastavnikFF, vOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
         simpleLayoutAddNewline();
         simpleLayoutAddSpaces(14);
      
         // Ovdje definiram vrijednosti koje se mogu spremiti u bazu.
         String[] valAktivna = { "D", "N" };
         // Ovdje definiram vrijednosti koje korisnik vidi.
         String[] dispValAktivna = { "Da", "Ne" };
   
         FormField aktivnaFF;
         if (GUIApplicationContext.getGuiVersion() == 1) {
            aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivno zaposlenje", "", 2, valAktivna, dispValAktivna, "D", false, this);
         } else {
            aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivno zaposlenje", "", 3, valAktivna, dispValAktivna, new Icon[]{yesIcon,noIcon}, "D", false, false, this);
         }
         addFormField(aktivnaFF, vOsobaUstPub.aktivna);
         aktivnaFF.setUserDefinedReportLongName("Aktivno zaposlenje");
         // Input and update are both switched off for the activity flag and the valid-until date,
         // in line with the form-wide refusal of insert and modify.
         aktivnaFF.setInputEnabled(false);
         aktivnaFF.setUpdateEnabled(false);
   
         FormField datVrijediDoFF = new TextFormField ("F.datVrijediDo", "Zaposlenje do", "", 7, this);
         addFormField(datVrijediDoFF, vOsobaUstPub.datVrijediDo);
         datVrijediDoFF.setUserDefinedReportLongName("Zaposlenje vrijedi do");
         datVrijediDoFF.setInputEnabled(false);
         datVrijediDoFF.setUpdateEnabled(false);
      }
   }
   
   @Override
   public void beforeQuery() {
      // Fills the institution code and name from Globals.temUstanova before every query, so each
      // query starts with these two fields already set.
      setValue(getFormField("F.sifUstanova"), Globals.temUstanova.sifOrgJed);
      setValue(getFormField("F.nazUstanova"), Globals.temUstanova.nazOrgJed);
      wrapperToForm();
      // Moving focus comes last, after wrapperToForm, so the cursor lands on the person code
      // field.
      moveFocus(getFormField("F.oznOsoba"));
   }

   /**
    * U ovoj formi neću dopustiti Add/Modify/Delete.
    */
   @Override
   protected boolean isActionPermittedMD(String action) {
      // The match is exact on the full label, shortcut key included, so any other label text
      // passes through to the superclass check.
      if (action.equals("Obriši (F3)") ||
          action.equals("Unesi (F8)") ||  
          action.equals("Izmijeni (F9)") )
         return false;
      else
         return super.isActionPermittedMD(action);
   }

   @Override
   protected boolean isActionPermittedRoot(String action) {
      // Refuses the same three labels as the MD check; all other actions go to the superclass root
      // check.
      if (action.equals("Obriši (F3)") ||
          action.equals("Unesi (F8)") ||  
          action.equals("Izmijeni (F9)") )
         return false;
      else
         return super.isActionPermittedRoot(action);
   }
   
   /* Za lookup isto ne želim dopustiti delete, add i modify. */
   @Override
   protected boolean isActionPermittedLookup(String action) {
      // Calls equals on action itself, so a null action throws here instead of reaching the
      // superclass.
      if (action.equals("Obriši (F3)") ||
          action.equals("Unesi (F8)") ||  
          action.equals("Izmijeni (F9)") )
         return false;
      else
         return super.isActionPermittedLookup(action);
   }
   
}
