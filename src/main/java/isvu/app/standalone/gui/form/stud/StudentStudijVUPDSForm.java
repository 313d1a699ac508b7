/*
 * Builds a Swing form, on top of FreeForm, for viewing and editing a student's study record
 * through StudentStudijVUPDSWrapper. Each constructor reads the euro flag, creates the wrapper,
 * binds the form fields to its columns and then calls addToForm, in that order. Fields are placed
 * one after another in the simple layout, with newlines and space counts positioning them. After
 * the wrapper is updated, afterUpdatePreCommit sends a separate SQL UPDATE for the izvanStudija
 * column. isActionPermittedMD blocks the insert, delete and fetch menu actions.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StudentStudijVUPDSWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Predložak za student studij
  */
 @SuppressWarnings("serial")
public class StudentStudijVUPDSForm extends FreeForm {
	 
	 /**
	  * Set in setDefaultWrapper; every form field is bound to one of its columns, so it must exist
	  * before setDefaultFormFields runs.
	  */
	 protected StudentStudijVUPDSWrapper studentStudijVUPDS;

	 /**
	  * Copied from Globals.g_prijeEura in the constructors; setDefaultFormFields uses it to choose
	  * whether the kuna or the euro balance field is laid out first.
	  */
	 boolean prijeEura=false;

     
     /** standardni konstruktor za formular
      * @param frame trenutni frame u kojem nalazi formular
      */
    public StudentStudijVUPDSForm(FormFrame frame) {
 		// Passes a null title; otherwise this constructor works the same as the titled one.
 		super(frame,null);
		// Must be set before setDefaultFormFields, which reads prijeEura when placing the balance
		// fields.
		prijeEura= Globals.g_prijeEura;
 		// The wrapper has to exist before the fields are created, because each addFormField call
 		// reads a column from studentStudijVUPDS.
 		setDefaultWrapper();
 		setDefaultFormFields();
 		// Called last, once all fields and labels have been registered.
 		addToForm();
    }
      
    /** standardni konstruktor za formular
     * @param frame trenutni frame u kojem nalazi formular
     */
    public StudentStudijVUPDSForm(FormFrame frame,String title) {
 		super(frame,title);
		prijeEura= Globals.g_prijeEura;
 		setDefaultWrapper();
 		setDefaultFormFields();
 		addToForm();
    }
	
	
    /** Postavlja wrapper formulara
     * 
     */
    public void setDefaultWrapper() {
    	// Lists which related rows are attached to each main row when the wrapper loads data.
    	RowWrapperExpandConstraint rwec= new RowWrapperExpandConstraint();

    	// The tipIndeks and studPosStat/posStat paths supply the nested wrapper fields that the
    	// index-type and special-status catalog combo boxes read from.
    	rwec.setAttachPattern("/studentStudijVUPDS|/studentStudijVUPDS/studVU|/studentStudijVUPDS/tipIndeks|/studentStudijVUPDS/studPosStat/posStat");

    	// Assigns the field and registers the wrapper in one expression, so studentStudijVUPDS and
    	// the form's wrapper are the same object.
    	setWrapper(studentStudijVUPDS=new StudentStudijVUPDSWrapper(rwec));
  		studentStudijVUPDS.setDefaultOrderBy();
    }
    
    
    /** Postavlja polja formulara
     *
     */
    public void setDefaultFormFields() {
   		
  		// The third argument is a unit text shown with the field, as with "kn" and "eur" for the
  		// balance fields. It is empty here; 7 is the field width.
  		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 7,this);
  		addFormField(sifVUFF,studentStudijVUPDS.sifVU);

  		FormField JMBAGFF=new TextFormField("F.JMBAG",  "Student", "", 7,this);
  		addFormField(JMBAGFF,studentStudijVUPDS.JMBAG);
  		simpleLayoutAddNewline();
  		
		
		// Parallel arrays: values[i] is stored and displayValues[i] is shown. "N" means not a
		// parallel study and "1" to "9" give its ordinal, so "3" appears as "Treći". "N" is the
		// default.
		String[] values = new String[]{"N", "1","2","3","4", "5","6","7","8","9"};
		String[] displayValues = new String[]{"Ne", "Prvi","Drugi","Treći","Četvrti", "Peti","Šesti","Sedmi","Osmi","Deveti"};
  		FormField paralelniStudijFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij","Paralelni studij", "", 3,
  				values,displayValues,"N",false,this);
  		addFormField(paralelniStudijFF,studentStudijVUPDS.paralelniStudij);
  		
  		// These two icons are shared by the yes/no combo boxes for guest student, special status
  		// and doctorate outside the study.
  		ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
  		ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
  		simpleLayoutAddSpaces(27);
  		
  		FormField mbrStudStudijVUFF=new TextFormField("F.mbrStudStudijVU","Lokalni matični broj na studiju", "", 11,this);
  		addFormField(mbrStudStudijVUFF,studentStudijVUPDS.mbrStudStudijVU);
  		mbrStudStudijVUFF.setUserDefinedReportLongName("Lokalni matični broj na studiju");
  		simpleLayoutAddSpaces(2);
		String[] valuesGost = new String[]{"D", "N"};
		String[] dispValDaNe = new String[]{"Da", "Ne"};
  		// GUI version 1 gets a plain yes/no combo box. Any other version uses the overload that
  		// takes icons. Both bind to studentGost with default "N".
  		if (GUIApplicationContext.getGuiVersion()==1) {
  	  		FormField studentGostFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.studentGost","Gostujući student", "", 3,
  	  				valuesGost,dispValDaNe,"N",false,this);
  	  		addFormField(studentGostFF,studentStudijVUPDS.studentGost);
  	  		studentGostFF.setUserDefinedReportLongName("Gostujući student");
  		} else {
  	  		FormField studentGostFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.studentGost","Gostujući student", "", 3,
  	  				valuesGost,dispValDaNe,new Icon[]{yesIcon,noIcon},"N",false,false,this);
  	  		addFormField(studentGostFF,studentStudijVUPDS.studentGost);
  	  		studentGostFF.setUserDefinedReportLongName("Gostujući student");
  		}
  		
  		simpleLayoutAddNewline();
  		// Catalog combo box that stores oznTipIndeks, shows opisTipIndeks and sorts the catalog by
  		// oznTipIndeks in ascending order.
  		ComboBoxFormField oznTipIndeksFF=CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznTipIndeks","Tip indeksa", "", 26,
				  		studentStudijVUPDS.tipIndeks.oznTipIndeks, studentStudijVUPDS.tipIndeks.opisTipIndeks,false, true, new WrapperField[]{
				  		studentStudijVUPDS.tipIndeks.oznTipIndeks}, new String[] {"ASC"}, null, this);  
  		addFormField(oznTipIndeksFF,studentStudijVUPDS.oznTipIndeks);
  		simpleLayoutAddSpaces(3);
  		
  		FormField datPravaDoFF=new TextFormField("F.datPravaDo","Studentska prava na studiju do", "", 7,this);
  		addFormField(datPravaDoFF,studentStudijVUPDS.datPravaDo);
  		// The rights-valid-until date cannot be entered when inserting.
  		datPravaDoFF.setInputEnabled(false);

		String[] valuesRazlogPrestanakPrava = new String[]{"1", "2"};
		String[] displayValuesRazlogPrestanakPrava = new String[]{"Završio studij","Ispis sa studija"};

  		// Default is "1" ("Završio studij"). Input and update are both disabled, so the value is
  		// only shown and never typed in this form.
  		FormField razlogPrestanakPravaFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava","Razlog prestanka prava", "", 6,
  				valuesRazlogPrestanakPrava,displayValuesRazlogPrestanakPrava,"1",true,this);
  		addFormField(razlogPrestanakPravaFF,studentStudijVUPDS.razlogPrestanakPrava);
  		razlogPrestanakPravaFF.setInputEnabled(false);
  		razlogPrestanakPravaFF.setUpdateEnabled(false);
  		simpleLayoutAddNewline();
  		
  		FormField serijskiBrojIndeksaFF=new TextFormField("F.serijskiBrojIndeksa","Serijski broj indeksa", "", 18, this);
  		addFormField(serijskiBrojIndeksaFF,studentStudijVUPDS.serijskiBrojIndeksa);
  		serijskiBrojIndeksaFF.setDefaultToolTip("Serijski broj indeksa");
  		
  		
  		simpleLayoutAddSpaces(5);
  		
  		
		String[] valuesPosStat = new String[]{"D", "N"};
		String[] displayValuesPosStat = new String[]{"koristi", "ne koristi"};

  		// Unlike the other yes/no combos it passes null instead of "N" as the default. It is
  		// explicitly editable both when inserting and when updating.
  		FormField koristiPosStatFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiPosStat","Poseban status", "", 5,
  				valuesPosStat,displayValuesPosStat,new Icon[]{yesIcon,noIcon},null,false,false,this);
  		addFormField(koristiPosStatFF,studentStudijVUPDS.koristiPosStat);
  		koristiPosStatFF.setUpdateEnabled(true);
  		koristiPosStatFF.setInputEnabled(true);
  		koristiPosStatFF.setDefaultToolTip("Student koristi pos. status pri upisu na studij");
  		
  		// Empty label because it sits right after the special-status flag and shows which status
  		// applies. Its catalog is sorted by name (nazPosStat), not by code.
  		FormField sifPosStatFF=CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifPosStat","", "", 35,
					  			studentStudijVUPDS.studPosStat.posStat.sifPosStat, studentStudijVUPDS.studPosStat.posStat.nazPosStat,false,true,new WrapperField[]{
					  					studentStudijVUPDS.studPosStat.posStat.nazPosStat}, new String[] {"ASC"}, null, this);  
  		addFormField(sifPosStatFF,studentStudijVUPDS.sifPosStat);
  		sifPosStatFF.setDefaultToolTip("Posebni status");
  		
  		
  		simpleLayoutAddNewline();
  		FormField ispravaTemeljZaUpisFF=new TextFormField("F.ispravaTemeljZaUpis","Upis temeljem isprave", "", 42, this);
  		addFormField(ispravaTemeljZaUpisFF,studentStudijVUPDS.ispravaTemeljZaUpis);
  		ispravaTemeljZaUpisFF.setDefaultToolTip("Upis temeljem isprave");
  		simpleLayoutAddSpaces(8);

  		FormField akGodUpisStudNaVrStudijFF=new TextFormField("F.akGodUpisStudNaVrStudij","Akademska godina prvog upisa na ovu vrstu studija", "", 5,this);
  		addFormField(akGodUpisStudNaVrStudijFF,studentStudijVUPDS.akGodUpisStudNaVrStudij);
  		akGodUpisStudNaVrStudijFF.setUserDefinedReportLongName("Akademska godina prvog upisa na vrstu studij");
  		
  		
  		simpleLayoutAddNewline();
  		FormField prosjekOcjenaZaStudijFF=new TextFormField("F.prosjekOcjenaZaStudij","Prosjek ocjena", "", 6,this);
  		addFormField(prosjekOcjenaZaStudijFF,studentStudijVUPDS.prosjekOcjenaZaStudij);
  		prosjekOcjenaZaStudijFF.setUserDefinedReportLongName("Prosjek ocjena");
  		// The grade averages cannot be used as query criteria; the same applies to the weighted
  		// average below.
  		prosjekOcjenaZaStudijFF.setQueryEnabled(false);
  		
  		FormField tezinskiProsjekOcjenaZaStudijFF=new TextFormField("F.tezinskiProsjekOcjenaZaStudij","Težinski prosjek ocjena", "", 6,this);
  		addFormField(tezinskiProsjekOcjenaZaStudijFF,studentStudijVUPDS.tezinskiProsjekOcjenaZaStudij);
  		tezinskiProsjekOcjenaZaStudijFF.setUserDefinedReportLongName("Težinski prosjek ocjena");
  		tezinskiProsjekOcjenaZaStudijFF.setQueryEnabled(false);
  		
  		
  		simpleLayoutAddSpaces(4);
  		// Before the euro switch the kuna balance carries the "Saldo" label and the euro balance
  		// follows with a "/" label. Otherwise the order is reversed. Both fields are bound in
  		// either case, and a negative spacing is applied between the pair.
  		if (prijeEura) {
  			
  			FormField saldoUkStudStudijKNFF=new TextFormField("F.saldoUkStudStudijKN","Saldo", "kn", 6,this);
  			addFormField(saldoUkStudStudijKNFF,studentStudijVUPDS.saldoUkStudStudijKN);
  			saldoUkStudStudijKNFF.setUserDefinedReportLongName("Saldo (kn)");

  			simpleLayoutAddSpaces(-1);
  			FormField saldoUkStudStudijEURFF=new TextFormField("F.saldoUkStudStudijEUR","/", "eur", 6,this);
  	  			addFormField(saldoUkStudStudijEURFF,studentStudijVUPDS.saldoUkStudStudijEUR);
  	  			saldoUkStudStudijEURFF.setUserDefinedReportLongName("Saldo (eur)");
  		} else {
  			FormField saldoUkStudStudijEURFF=new TextFormField("F.saldoUkStudStudijEUR","Saldo", "eur", 6,this);
  	  			addFormField(saldoUkStudStudijEURFF,studentStudijVUPDS.saldoUkStudStudijEUR);
  	  			saldoUkStudStudijEURFF.setUserDefinedReportLongName("Saldo (eur)");

  	  		simpleLayoutAddSpaces(-1);
  			FormField saldoUkStudStudijKNFF=new TextFormField("F.saldoUkStudStudijKN","/", "kn", 6,this);
  			addFormField(saldoUkStudStudijKNFF,studentStudijVUPDS.saldoUkStudStudijKN);
  			saldoUkStudStudijKNFF.setUserDefinedReportLongName("Saldo (kn)");
  		}
  		
  		simpleLayoutAddSpaces(2);

		String[] valuesIzvanStudija = new String[]{"D", "N"};
		String[] displayValuesIzvanStudija = new String[]{"Da", "Ne"};

  		// Defaults to "N" and is editable in both modes. The column is also written by its own SQL
  		// statement in afterUpdatePreCommit.
  		FormField izvanStudijaFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.izvanStudija","Doktorat izvan doktorskog studija", "", 3,
		  				valuesIzvanStudija,displayValuesIzvanStudija,new Icon[]{yesIcon,noIcon},"N",false,false,this);
		  		addFormField(izvanStudijaFF,studentStudijVUPDS.izvanStudija);
		  		izvanStudijaFF.setInputEnabled(true);
		  		izvanStudijaFF.setUpdateEnabled(true);
  		
  		simpleLayoutAddNewline();
  		
  		// Section heading for fields taken from the last enrolment sheet; it is drawn in a darker
  		// blue.
  		JLabel labelaZadnjiUpis=new FormLabel("Zadnji upisni list:");
  		addFormLabel(labelaZadnjiUpis, 7,5,35,1);
  		labelaZadnjiUpis.setForeground(Color.blue.darker().darker());
  		// The first argument, 7, matches the heading's first coordinate, pairing the line with its
  		// label; the second section uses 9 for both.
  		addGraphicLine(7, 2,2);
  		
  		simpleLayoutAddSpaces(12);
  		
  		FormField nazSmjerFF=new TextFormField("F.nazSmjer","El. strukture studija", "", 42,this);
  		addFormField(nazSmjerFF,studentStudijVUPDS.nazSmjer);
  		nazSmjerFF.setUserDefinedReportLongName("El. strukture studija na zadnjem upisnom listu");
  		
  		FormField zadnjaAkGodinaFF=new TextFormField("F.zadnjaAkGodina","Akademska godina", "", 5,this);
  		addFormField(zadnjaAkGodinaFF,studentStudijVUPDS.zadnjaAkGodina);
  		zadnjaAkGodinaFF.setUserDefinedReportLongName("Akademska godina");
  		
  		FormField zadnjaNastGodinaFF=new TextFormField("F.zadnjaNastGodina","Nastavna godina", "", 2,this);
  		addFormField(zadnjaNastGodinaFF,studentStudijVUPDS.zadnjaNastGodina);
  		zadnjaNastGodinaFF.setUserDefinedReportLongName("Nastavna godina");
  		simpleLayoutAddNewline();
  		
  		simpleLayoutAddSpaces(11);
  		FormField razinaVrstaStudijaZadnjiFF=new TextFormField("F.razinaStudijZadnji","Razina i vrsta studija", "", 42,this);
  		addFormField(razinaVrstaStudijaZadnjiFF,studentStudijVUPDS.razinaVrstaStudijaZadnji);
  		razinaVrstaStudijaZadnjiFF.setUserDefinedReportLongName("Razina i vrsta studija (zadnji upis)");
  		
  		FormField izvedbaStudijZadnjiFF=new TextFormField("F.izvedbaStudijZadnji","Način izvedbe", "", 8,this);
  		addFormField(izvedbaStudijZadnjiFF,studentStudijVUPDS.nacinIzvedbeZadnji);
  		izvedbaStudijZadnjiFF.setUserDefinedReportLongName("Način izvedbe studija (zadnji upis)");
  		
  		simpleLayoutAddNewline();
  		// Heading for the first enrolment sheet, built the same way as the last-sheet section but
  		// at position 9.
  		JLabel labelaPrviUpis=new FormLabel("Prvi upisni list:");
  		addFormLabel(labelaPrviUpis, 9,5,35,1);
  		labelaPrviUpis.setForeground(Color.blue.darker().darker());
  		addGraphicLine(9, 2,2);
  		
  		simpleLayoutAddSpaces(12);
  		FormField nazSmjerPrviFF=new TextFormField("F.nazSmjerPrvi","El. strukture studija", "", 42,this);
  		addFormField(nazSmjerPrviFF,studentStudijVUPDS.nazSmjerPrvi);
  		nazSmjerPrviFF.setUserDefinedReportLongName("El. strukture studija na prvom upisnom listu");
  		FormField prvaAkGodinaFF=new TextFormField("F.prvaAkGodina","Akademska godina", "", 5,this);
  		addFormField(prvaAkGodinaFF,studentStudijVUPDS.prvaAkGodina);
  		prvaAkGodinaFF.setUserDefinedReportLongName("Akademska godina prvog upisa");
  		  	
  		FormField prvaNastGodinaFF=new TextFormField("F.prvaNastGodina","Nastavna godina", "", 2,this);
  		addFormField(prvaNastGodinaFF,studentStudijVUPDS.prvaNastGodina);
  		prvaNastGodinaFF.setUserDefinedReportLongName("Nastavna godina prvog upisa");
  		
  		simpleLayoutAddNewline();
  		simpleLayoutAddSpaces(9);
  		FormField rbrElUstNastPocFF=new TextFormField("F.rbrElUstNastPoc","Početni semestar studija", "", 3,this);
  		addFormField(rbrElUstNastPocFF,studentStudijVUPDS.rbrElUstNastPoc);
  		
  		// Negative spacing pulls the next field toward the starting semester; its label begins
  		// with " - " so the two read as one line.
  		simpleLayoutAddSpaces(-2);
  		FormField rjesenjeIzdanoTemeljemFF=new TextFormField("F.rjesenjeIzdanoTemeljem"," - temeljem dokumenta", "", 44,this);
  		addFormField(rjesenjeIzdanoTemeljemFF,studentStudijVUPDS.rjesenjeIzdanoTemeljem);
  		simpleLayoutAddNewline();
    
    }
    

	 /** Metoda se zove nakon azuriranja wrappera
	  * @return true/false ovisno da li se izvođenje uspješno zavrsilo
	  */
	 @Override
	 public boolean afterUpdatePreCommit()  {
		 
       // Builds an UPDATE that sets only izvanStudija for the row identified by JMBAG, sifVU and
       // paralelniStudij. All values come from the wrapper's current fields through
       // getQuotedFormattedForInsert and are concatenated into the SQL text.
       String sSql="UPDATE studStudijVUPDS "
		 	+ " SET izvanStudija = " 
		 	+ studentStudijVUPDS.izvanStudija.getQuotedFormattedForInsert()
			+ " WHERE JMBAG = "
			+ studentStudijVUPDS.JMBAG.getQuotedFormattedForInsert()
			+ " AND sifVU = "
			+ studentStudijVUPDS.sifVU.getQuotedFormattedForInsert()
			+ " AND paralelniStudij = "
			+ studentStudijVUPDS.paralelniStudij.getQuotedFormattedForInsert();
	
		try {
			// Runs the statement and releases it in one call.
			DbStatement.executeUpdateAndRelease(sSql);

		} catch (SQLException e) {
			// On a database error the exception is shown through the form's message and false is
			// returned, which per the contract means the step did not succeed.
			setMessage(e);
			return false;
		} 
		
		return true;
	}
	 
	/** Provjerava koje operacije su dozvoljene u tom formularu
	 *  @param action oznaka akcije koja je na popup meniju
	*/
    @Override
    protected boolean isActionPermittedMD(String action) {
    	// Compares exact menu labels, including their key hints, so a label that differs in any
    	// character is not blocked. Insert, delete and fetch return false here; every other action
    	// is decided by the superclass.
    	if (action.equals("Unesi (F8)") ||
    			action.equals("Obriši (F3)")
    			|| action.equals("Dohvati (F7)")) {
    		return false;
    	}
    		
		return super.isActionPermittedMD(action);
		
		
    }
    

}
