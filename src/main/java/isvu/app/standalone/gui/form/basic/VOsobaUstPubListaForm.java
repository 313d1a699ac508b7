/*
 * Shows the same institution-person records as a read-only grid, one row per record, through a
 * VOsobaUstPubWrapper. The constructor builds the wrapper with its attach pattern, sort order and
 * fetch list, binds one column per field and calls addToForm. It then builds a monospaced renderer
 * for the person code column. getCellRenderer returns that renderer for the F.oznOsoba column and
 * passes every other column to GridForm. All three permission checks refuse delete, insert and
 * modify.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VOsobaUstPubWrapper;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

public class VOsobaUstPubListaForm extends GridForm {
   
   
   /**
    * Assigned in setDefaultWrapper and dereferenced throughout setDefaultFormFields, so the
    * wrapper must exist before any column is bound.
    */
   protected VOsobaUstPubWrapper vOsobaUstPub;
   
   /**
    * Renderer for the person code column; it is built at the end of the constructor and returned
    * by getCellRenderer.
    */
   private GridCellRenderer gclOznOsoba;
   
   public VOsobaUstPubListaForm (FormFrame frame) {
      super(frame);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
      
      // Must run after setDefaultFormFields, because getFormField looks up F.oznOsoba by name and
      // that field is registered there.
      gclOznOsoba = new GridCellRenderer(getFormField("F.oznOsoba"));
      // Make it use mono font.
      Font neprop = new Font("Monospaced", Font.PLAIN, getFont().getSize());
      // The size comes from the grid form's own font, not from the field's, so a form font of size
      // 11 gives Monospaced plain 11 in this column.
      gclOznOsoba.setNewFont(neprop); 
   }
   
   /**
    * Sets wrapper to be used by this form.
    */
   public void setDefaultWrapper() {
      RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
      rwec.setAttachPattern("/vOsobaUstPub|/vOsobaUstPub/zvanje/vrZvanje|/vOsobaUstPub/vOsobaPub/akStup|/vOsobaUstPub/ustanova|/vOsobaUstPub/orgJed");
      setWrapper(vOsobaUstPub = new VOsobaUstPubWrapper(rwec));
      vOsobaUstPub.setOrderBy(new WrapperField[] { vOsobaUstPub.vOsobaPub.prezOsoba, vOsobaUstPub.vOsobaPub.imeOsoba });

      // The fetch list names the root wrapper, its vOsobaPub, zvanje, orgJed and ustanova
      // sub-wrappers, the akStup wrapper under vOsobaPub, and the single oznNastavnik field under
      // zvanje/vrZvanje, matching the attached paths.
      setFetchFields (new Object[] { vOsobaUstPub, vOsobaUstPub.vOsobaPub, vOsobaUstPub.zvanje, vOsobaUstPub.zvanje.vrZvanje.oznNastavnik, vOsobaUstPub.vOsobaPub.akStup,
                                     vOsobaUstPub.orgJed, vOsobaUstPub.ustanova });
   }
   
   /**
    * Add form fields.
    */
   public void setDefaultFormFields() {
      // These widths are grid column widths and are narrower than in the single-record form, for
      // example 18 for the institution name against 34 there; every column carries its own label.
      FormField sifUstanovaFF = new TextFormField ("F.sifUstanova", "Šifra ustanove", "", 5, this);
      addFormField(sifUstanovaFF, vOsobaUstPub.sifUstanova);
      
      FormField nazUstanovaFF = new TextFormField ("F.nazUstanova", "Naziv ustanove", "", 18, this);
      addFormField(nazUstanovaFF, vOsobaUstPub.ustanova.nazOrgJed);

      FormField sifOrgJedFF = new TextFormField ("F.sifOrgJed", "Šifra ustr.jed.", "", 5, this);
      addFormField(sifOrgJedFF, vOsobaUstPub.sifOrgJed);
      
      FormField nazOrgJedFF = new TextFormField ("F.nazOrgJed", "Naziv ustr.jed.", "", 18, this);
      addFormField(nazOrgJedFF, vOsobaUstPub.orgJed.nazOrgJed);

      FormField oznOsobaFF = new TextFormField ("F.oznOsoba", "Oznaka osobe", "", 4, this);
      addFormField(oznOsobaFF, vOsobaUstPub.oznOsoba);
      
      FormField prezOsobaFF = new TextFormField ("F.prezOsoba", "Prezime", "", 15, this);
      addFormField(prezOsobaFF, vOsobaUstPub.vOsobaPub.prezOsoba);
      
      FormField imeOsobaFF = new TextFormField ("F.imeOsoba", "Ime", "", 15, this);
      addFormField(imeOsobaFF, vOsobaUstPub.vOsobaPub.imeOsoba);
      
      FormField zvanjeKratTitulaFF = new TextFormField ("F.zvanjeKratTitula", "Titula", "", 7, this);
      addFormField(zvanjeKratTitulaFF, vOsobaUstPub.zvanje.kratTitula);
      
      FormField sifAkStupFF = new TextFormField ("F.sifAkStup", "Šifra ak.stupnja", "", 2, this);
      addFormField(sifAkStupFF, vOsobaUstPub.vOsobaPub.sifAkStup);
      
      FormField akStupKratAkStupFF = new TextFormField ("F.akStupKratAkStup", "Kratica ak.st.", "", 7, this);
      addFormField(akStupKratAkStupFF, vOsobaUstPub.vOsobaPub.akStup.kratAkStup);
      
      FormField akStupNazAkStupFF = new TextFormField ("F.akStupNazAkStup", "Naziv ak.st.", "", 15, this);
      addFormField(akStupNazAkStupFF, vOsobaUstPub.vOsobaPub.akStup.nazAkStup);
      
      FormField sifZvanjeFF = new TextFormField ("F.sifZvanje", "Šifra zvanja", "", 2, this);
      addFormField(sifZvanjeFF, vOsobaUstPub.sifZvanje);
      
      FormField zvanjeNazZvanjeFF = new TextFormField ("F.zvanjeNazZvanje", "Naziv zvanja", "", 22, this);
      addFormField(zvanjeNazZvanjeFF, vOsobaUstPub.zvanje.nazZvanje);

      // Ovdje definiram vrijednosti koje se mogu spremiti u bazu.
      String[] valDN = { "D", "N" };
      // Ovdje definiram vrijednosti koje korisnik vidi.
      String[] dispValDaNe = { "Da", "Ne" };
      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
      // Version 1 gets a plain two-wide combo box and any other version a three-wide one with
      // icons; both store D or N, display Da or Ne by array position and default to D.
      if (GUIApplicationContext.getGuiVersion() == 1) {
         // -classic- varijanta
         FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik", "", 2, valDN, dispValDaNe, "D", false, this);
         addFormField(oznNastavnikFF, vOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
      } else {
         // combobox s ikonama i equal width itema
         FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik", "", 3, valDN, dispValDaNe, new Icon[]{yesIcon,noIcon}, "D", false, false, this);
         addFormField(oznNastavnikFF, vOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
      }

      // Ovdje definiram vrijednosti koje se mogu spremiti u bazu.
      String[] valAktivna = { "D", "N" };
      // Ovdje definiram vrijednosti koje korisnik vidi.
      String[] dispValAktivna = { "Da", "Ne" };
      FormField aktivnaFF;
      // Unlike the teacher column, the activity column is five wide in both variants and is added
      // whatever the GUI version.
      if (GUIApplicationContext.getGuiVersion() == 1) {
         // -classic- varijanta
         aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivno zaposlenje", "", 5, valAktivna, dispValAktivna, "D", false, this);
      } else {
         // combobox s ikonama i equal width itema
         aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivno zaposlenje", "", 5, valAktivna, dispValAktivna, new Icon[]{yesIcon,noIcon}, "D", false, false, this);
      }
      // The activity and valid-until columns are bound through the overload with a false third
      // argument, and updates to them are switched off.
      addFormField(aktivnaFF, vOsobaUstPub.aktivna, false);
      aktivnaFF.setUpdateEnabled(false);

      FormField datVrijediDoFF = new TextFormField ("F.datVrijediDo", "Zaposlenje do", "", 13, this);
      addFormField(datVrijediDoFF, vOsobaUstPub.datVrijediDo, false);
      datVrijediDoFF.setUpdateEnabled(false);
   }
   
   @Override
   protected boolean isActionPermittedMD(String action) {
      // The match is exact, shortcut included; anything else falls through to the superclass MD
      // check.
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
   
   
   @Override
   protected TableCellRenderer getCellRenderer(FormField ff) {
      // Compares by field name, so renaming F.oznOsoba here or in setDefaultFormFields alone would
      // drop the monospaced rendering for that column.
      if (ff.getName().equals("F.oznOsoba"))
        return gclOznOsoba;
      else
        return super.getCellRenderer(ff);
   }



}
