/*
 * Shows diploma records built for an ISEVO export in a grid, and writes them to a
 * semicolon-delimited UTF-8 file. The constructor first binds the form to an
 * IsevoDiplomeTmpWrapper and its 28 fetch fields, then creates one text field per column, and only
 * then lays the form out. When the main cursor opens, it reads the institution and year from the
 * parameter form in the same frame. It then drops and recreates the temporary table, fills it
 * through a stored procedure and selects every row. Export walks the rows the cursor already
 * holds. Insert, update and delete are refused for the root user.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.TxtFileChooser;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.db.wrapper.basic.IsevoDiplomeParametriGlavaWrapper;
import isvu.db.wrapper.basic.IsevoDiplomeTmpWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.SQLException;

import javax.swing.JFileChooser;

/**
 * Pregledna forma privremene tablice isevoDiplomeTmp.
 */
@SuppressWarnings("serial")
public class IsevoDiplomeTmpListaForm extends GridForm {
	
	/**
	 * Looked up again from the frame under the name "isevoDiplomeParametri" on every cursor open;
	 * its wrapper supplies the institution code and year passed to the stored procedure.
	 */
	protected IsevoDiplomeParametriForm parametriForm;
	
	/**
	 * Wrapper over the temporary table; the grid fields are bound to its members, and export reads
	 * their formatted values after each fetchAbsolute.
	 */
	protected IsevoDiplomeTmpWrapper isevoDiplomeTmp;
	
	/**
	 * Kreira novu preglednu formu modela IsevoDiplomeTmp.
	 * 
	 * @param frame referenca na nadredjeni okvir.
	 * @param title naslov forme.
	 */
	public IsevoDiplomeTmpListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		// The wrapper must come first, because setDefaultFormFields binds every field to a member
		// of isevoDiplomeTmp, which is null until setDefaultWrapper assigns it.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Postavlja instancu omota poslovnog modela kojeg obradjuje forma.
	 */
	public void setDefaultWrapper() {
		isevoDiplomeTmp = new IsevoDiplomeTmpWrapper();
		
		setWrapper(isevoDiplomeTmp);
		isevoDiplomeTmp.setDefaultOrderBy();

		// The list follows the same 28-column order as the SELECT in openMainCursor and the CREATE
		// TEMP TABLE in initTempTable, so a column added to one belongs in the other two as well.
		setFetchFields(new Object[] { 
			isevoDiplomeTmp.sifVU,
			isevoDiplomeTmp.godinaZavrsetkaStudija, 
			isevoDiplomeTmp.prezime, 
			isevoDiplomeTmp.ime, 
			isevoDiplomeTmp.OIB, 
			isevoDiplomeTmp.JMBAG, 
			isevoDiplomeTmp.JMBG, 
			isevoDiplomeTmp.spol,
			isevoDiplomeTmp.datumRodjenja, 
			isevoDiplomeTmp.mjestoRodjenja, 
			isevoDiplomeTmp.drzavaRodjenja, 
			isevoDiplomeTmp.vrstaIsprave, 
			isevoDiplomeTmp.izdavateljVU,
			isevoDiplomeTmp.izdavateljSjediste, 
			isevoDiplomeTmp.studijskiProgramTxt1, 
			isevoDiplomeTmp.studijskiProgramTxt2,
			isevoDiplomeTmp.vrstaSP, 
			isevoDiplomeTmp.podrucje, 
			isevoDiplomeTmp.polje, 
			isevoDiplomeTmp.strucniNaziv, 
			isevoDiplomeTmp.ects,
			isevoDiplomeTmp.datumZavrsetkaStudija, 
			isevoDiplomeTmp.jedinstveniBrojIsprave,
			isevoDiplomeTmp.mjestoIzdavanjaIsprave, 
			isevoDiplomeTmp.datumIzdavanjaIsprave, 
			isevoDiplomeTmp.puniNazivPotpisnik,
			isevoDiplomeTmp.duznostPotpisnik, 
			isevoDiplomeTmp.jezik
			});
	}

	/**
	 * Instancira formna polja.
	 */
	public void setDefaultFormFields() {
		// The first two columns, code and year, have empty labels, width 5 and the four-argument
		// addFormField with false, true; every other column is labelled with its own name and is
		// 10 wide.
		FormField sifVUFF = new TextFormField("F.sifVU", "", "", 5, this);
		addFormField(sifVUFF, isevoDiplomeTmp.sifVU, false, true);
		FormField godinaZavrsetkaStudijaFF = new TextFormField("F.godinaZavrsetkaStudija", "", "", 5, this);
		addFormField(godinaZavrsetkaStudijaFF, isevoDiplomeTmp.godinaZavrsetkaStudija, false, true);
		FormField prezimeFF = new TextFormField("F.prezime", "prezime", "", 10, this);
		addFormField(prezimeFF, isevoDiplomeTmp.prezime);
		FormField imeFF = new TextFormField("F.ime", "ime", "", 10, this);
		addFormField(imeFF, isevoDiplomeTmp.ime);
		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 10, this);
		addFormField(OIBFF, isevoDiplomeTmp.OIB);
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF, isevoDiplomeTmp.JMBAG);
		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 10, this);
		addFormField(JMBGFF, isevoDiplomeTmp.JMBG);
		FormField spolFF = new TextFormField("F.spol", "spol", "", 10, this);
		addFormField(spolFF, isevoDiplomeTmp.spol);
		FormField datumRodjenjaFF = new TextFormField("F.datumRodjenja", "datumRodjenja", "", 10, this);
		addFormField(datumRodjenjaFF, isevoDiplomeTmp.datumRodjenja);
		FormField mjestoRodjenjaFF = new TextFormField("F.mjestoRodjenja", "mjestoRodjenja", "", 10, this);
		addFormField(mjestoRodjenjaFF, isevoDiplomeTmp.mjestoRodjenja);
		FormField drzavaRodjenjaFF = new TextFormField("F.drzavaRodjenja", "drzavaRodjenja", "", 10, this);
		addFormField(drzavaRodjenjaFF, isevoDiplomeTmp.drzavaRodjenja);
		FormField vrstaIspraveFF = new TextFormField("F.vrstaIsprave", "vrstaIsprave", "", 10, this);
		addFormField(vrstaIspraveFF, isevoDiplomeTmp.vrstaIsprave);
		FormField izdavateljVUFF = new TextFormField("F.izdavateljVU", "izdavateljVU", "", 10, this);
		addFormField(izdavateljVUFF, isevoDiplomeTmp.izdavateljVU);
		FormField izdavateljSjedisteFF = new TextFormField("F.izdavateljSjediste", "izdavateljSjediste", "", 10, this);
		addFormField(izdavateljSjedisteFF, isevoDiplomeTmp.izdavateljSjediste);
		FormField studijskiProgramTxt1FF = new TextFormField("F.studijskiProgramTxt1", "studijskiProgramTxt1", "", 10, this);
		addFormField(studijskiProgramTxt1FF, isevoDiplomeTmp.studijskiProgramTxt1);
		FormField studijskiProgramTxt2FF = new TextFormField("F.studijskiProgramTxt2", "studijskiProgramTxt2", "", 10, this);
		addFormField(studijskiProgramTxt2FF, isevoDiplomeTmp.studijskiProgramTxt2);
		FormField vrstaSPFF = new TextFormField("F.vrstaSP", "vrstaSP", "", 10, this);
		addFormField(vrstaSPFF, isevoDiplomeTmp.vrstaSP);
		FormField podrucjeFF = new TextFormField("F.podrucje", "podrucje", "", 10, this);
		addFormField(podrucjeFF, isevoDiplomeTmp.podrucje);
		FormField poljeFF = new TextFormField("F.polje", "polje", "", 10, this);
		addFormField(poljeFF, isevoDiplomeTmp.polje);
		FormField strucniNazivFF = new TextFormField("F.strucniNaziv", "strucniNaziv", "", 10, this);
		addFormField(strucniNazivFF, isevoDiplomeTmp.strucniNaziv);
		FormField ectsFF = new TextFormField("F.ects", "ects", "", 10, this);
		addFormField(ectsFF, isevoDiplomeTmp.ects);
		FormField datumZavrsetkaStudijaFF = new TextFormField("F.datumZavrsetkaStudija", "datumZavrsetkaStudija", "", 10, this);
		addFormField(datumZavrsetkaStudijaFF, isevoDiplomeTmp.datumZavrsetkaStudija);
		FormField jedinstveniBrojIspraveFF = new TextFormField("F.jedinstveniBrojIsprave", "jedinstveniBrojIsprave", "", 10, this);
		addFormField(jedinstveniBrojIspraveFF, isevoDiplomeTmp.jedinstveniBrojIsprave);
		FormField mjestoIzdavanjaIspraveFF = new TextFormField("F.mjestoIzdavanjaIsprave", "mjestoIzdavanjaIsprave", "", 10, this);
		addFormField(mjestoIzdavanjaIspraveFF, isevoDiplomeTmp.mjestoIzdavanjaIsprave);
		FormField datumIzdavanjaIspraveFF = new TextFormField("F.datumIzdavanjaIsprave", "datumIzdavanjaIsprave", "", 10, this);
		addFormField(datumIzdavanjaIspraveFF, isevoDiplomeTmp.datumIzdavanjaIsprave);
		FormField puniNazivPotpisnikFF = new TextFormField("F.puniNazivPotpisnik", "puniNazivPotpisnik", "", 10, this);
		addFormField(puniNazivPotpisnikFF, isevoDiplomeTmp.puniNazivPotpisnik);
		FormField duznostPotpisnikFF = new TextFormField("F.duznostPotpisnik", "duznostPotpisnik", "", 10, this);
		addFormField(duznostPotpisnikFF, isevoDiplomeTmp.duznostPotpisnik);
		FormField jezikFF = new TextFormField("F.jezik", "jezik", "", 10, this);
		addFormField(jezikFF, isevoDiplomeTmp.jezik);
	}


	/**
	 * Recreates the table that openMainCursor fills and reads. Each statement has its own try, so
	 * a failed DROP is reported through setMessage and the CREATE is still tried. Neither failure
	 * is rethrown, so the caller goes on to the procedure call either way.
	 */
	private void initTempTable() {
		try {
			// IF EXISTS lets the first run, when there is no table yet, pass without an error.
			DbStatement.executeUpdateAndRelease("DROP TABLE IF EXISTS isevoDiplomeTmp;");
		} catch (SQLException e) {
			setMessage(e);
		}
		
		try {
			// The table is created empty here, so each cursor open shows only what the following
			// procedure call inserts.
			DbStatement.executeUpdateAndRelease(
				"CREATE TEMP TABLE isevoDiplomeTmp(" + 
				"   sifVU                   SMALLINT   , " + 
				"godinaZavrsetkaStudija  SMALLINT   , " + 
				"prezime                 NCHAR(254) , " + 
				"ime                     NCHAR(254) , " + 
				"OIB                     CHAR(11)   , " + 
				"JMBAG                   CHAR(10)   , " + 
				"JMBG                    NCHAR(13)  , " + 
				"spol                    CHAR(1)    , " + 
				"datumRodjenja           DATE       , " + 
				"mjestoRodjenja          NCHAR(254) , " + 
				"drzavaRodjenja          NCHAR(100) , " + 
				"vrstaIsprave            NCHAR(20)  , " + 
				"izdavateljVU            NCHAR(1000), " + 
				"izdavateljSjediste      NCHAR(254) , " + 
				"studijskiProgramTxt1    NCHAR(254) , " + 
				"studijskiProgramTxt2    NCHAR(254) , " + 
				"vrstaSP                 NCHAR(128) , " + 
				"podrucje                NCHAR(100) , " + 
				"polje                   NCHAR(254) , " + 
				"strucniNaziv            NCHAR(254) , " + 
				"ects                    NCHAR(5)   , " + 
				"datumZavrsetkaStudija   DATE       , " + 
				"jedinstveniBrojIsprave  NCHAR(64)  , " + 
				"mjestoIzdavanjaIsprave  NCHAR(254) , " + 
				"datumIzdavanjaIsprave   DATE       , " + 
				"puniNazivPotpisnik      NCHAR(1000), " + 
				"duznostPotpisnik        NCHAR(254) , " + 
				"jezik                   CHAR(2)    );");
		} catch (SQLException e) {
			setMessage(e);
		}
	}

	
	/**
	 * Priprema privremenu tablicu i otvara glavni kursor dohvata nad njom.
	 * 
	 * @param intoObjects polje objekata u koja se zapisuju vrijednosti dohvaca.
	 */
	protected void openMainCursor(Object[] intoObjects) throws SQLException {
		// The cast expects a form of type IsevoDiplomeParametriForm registered under this name in
		// the frame; if there is none, this throws before any SQL runs.
		parametriForm = (IsevoDiplomeParametriForm)frame.getForm("isevoDiplomeParametri");
		IsevoDiplomeParametriGlavaWrapper parametriWrapper = (IsevoDiplomeParametriGlavaWrapper)parametriForm.getWrapper();
		
		// izbaciti staru i kreirati novu 'tipkanu' tablicu isevoDiplomeTmp
		initTempTable();
		
		// popuniti isevoDiplomeTmp odabranim diplomama
		DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE pripremiCSVZaISEVO(" +
						parametriWrapper.sifVU.getQuotedFormatted() + ", " +
						parametriWrapper.godinaZavrsetkaStudija.getQuotedFormatted() + ");");
		
		// Runs only after the procedure has filled the table, since an SQLException from that call
		// propagates out of this method and the cursor is not opened. Rows are read into
		// inputWrapperFields.
		dbcursor.openAndRelease(
				"SELECT isevoDiplomeTmp.sifVU, isevoDiplomeTmp.godinaZavrsetkaStudija, " + 
				"isevoDiplomeTmp.prezime, isevoDiplomeTmp.ime, isevoDiplomeTmp.OIB, " + 
				"isevoDiplomeTmp.JMBAG, isevoDiplomeTmp.JMBG, " + 
				"isevoDiplomeTmp.spol, isevoDiplomeTmp.datumRodjenja, isevoDiplomeTmp.mjestoRodjenja, isevoDiplomeTmp.drzavaRodjenja, " + 
				"isevoDiplomeTmp.vrstaIsprave, isevoDiplomeTmp.izdavateljVU, isevoDiplomeTmp.izdavateljSjediste, " + 
				"isevoDiplomeTmp.studijskiProgramTxt1, isevoDiplomeTmp.studijskiProgramTxt2, isevoDiplomeTmp.vrstaSP, " + 
				"isevoDiplomeTmp.podrucje, isevoDiplomeTmp.polje, isevoDiplomeTmp.strucniNaziv, " + 
				"isevoDiplomeTmp.ects, isevoDiplomeTmp.datumZavrsetkaStudija, isevoDiplomeTmp.jedinstveniBrojIsprave, " + 
				"isevoDiplomeTmp.mjestoIzdavanjaIsprave, isevoDiplomeTmp.datumIzdavanjaIsprave, " + 
				"isevoDiplomeTmp.puniNazivPotpisnik, isevoDiplomeTmp.duznostPotpisnik, isevoDiplomeTmp.jezik " +
				"FROM isevoDiplomeTmp", inputWrapperFields);
	}

	/**
	 * Izvozi delimitirani sadrzaj tekuce tabele u datoteku na korisnikom
	 * odredjenu lokaciju.
	 */
	public void exportDelimitedContent() {
		repaint();

		// If the dialog is cancelled or closed, path stays null and the method does nothing more.
		String path = null;
		// The chooser starts in the directory the JVM was launched from.
		TxtFileChooser fc = new TxtFileChooser(new File(System
				.getProperty("user.dir")));
		fc.setDialogTitle("Izbor datoteke za ispis delimitiranog sadržaja tablica");
		fc.setApproveButtonToolTipText("Prihvati odabranu datoteku");
		if ((fc.showDialog(this, "Prihvati")) == JFileChooser.APPROVE_OPTION) {
			path = fc.getSelectedFile().getAbsolutePath();
		}

		if (path != null) {
			// The wait cursor is reset on both ways out: the return after a failed fetch and the
			// end of this block.
			frame.setWaitCursor();
			// Fields are joined with ';' and none follows the last one. With three visible fields,
			// a row is written as "a;b;c" followed by the platform line separator.
			String delimiter = ";";
			String encoding = "UTF-8";
			FormField ff = null;
			StringBuffer buffer = new StringBuffer();
			// Both counts are read once, before the loop. Only visible form fields are written,
			// and the whole file is built in this buffer before anything is opened on disk.
			int maxRows = dbcursor.getRowCount();
			int maxFields = visibleFormFields.size();
			String lineSeparator = System.getProperty("line.separator");

			// zapis zaglavlja
			buffer.append("prezime;ime;OIB;JMBAG;JMBG;spol;datumRodjenja;mjestoRodjenja;drzavaRodjenja;vrstaIsprave;"
						+ "izdavateljVU;izdavateljSjediste;studijskiProgramTxt1;studijskiProgramTxt2;vrstaSP;podrucje;"
						+ "polje;strucniNaziv;ects;datumZavrsetkaStudija;jedinstveniBrojIsprave;mjestoIzdavanjaIsprave;"
						+ "datumIzdavanjaIsprave;puniNazivPotpisnik;duznostPotpisnik;jezik");
			buffer.append(lineSeparator);

			// raspis po redovima
			for (int i = 0; i < maxRows; i++) {
				try {
					// fetchAbsolute is 1-based, so loop index 0 maps to row 1. If the fetch fails,
					// reconnect is called and the export stops with the error, writing no file.
					dbcursor.fetchAbsolute(i + 1);
				} catch (SQLException e) {
					reconnect(e.getErrorCode());
					setMessage(e);
					// This return skips the setDefaultCursor at the end, so the cursor is restored
					// here as well.
					frame.setDefaultCursor();
					return;
				}

				// raspisi pojedina polja
				for (int j = 0; j < maxFields; j++) {
					ff = getVisibleFormField(j);
					// Writes the text form of the value the last fetchAbsolute put into the
					// field's wrapper field.
					buffer.append(ff.getWrapperField().getFormatted());

					// The check on j keeps the delimiter off the end of the line.
					if (j < maxFields - 1) {
						buffer.append(delimiter);
					}
				}
				buffer.append(lineSeparator);
			}
			// FileOutputStream(path) overwrites any existing file at that path rather than
			// appending to it.
			try (FileOutputStream fos = new FileOutputStream(path);
					Writer out = new OutputStreamWriter(fos, encoding)) {
				out.write(buffer.toString());
				// Leaving the try closes the writer, which flushes it, also when writing fails. On
				// IOException the user gets its message, and the default cursor is still restored.
			} catch (IOException e) {
				e.printStackTrace();
				setMessage(e);
			}
			frame.setDefaultCursor();
		}
	}

	
	/**
	 * Dozvoli i onemoguci akciju na glavnom gumbu opcija,
	 * ako upravljac odgovara ROOT korisniku.
	 * 
	 * @param action string id akcije.
	 * @return logicku vrijednost, true ako je dozvoljena i false ako nije.
	 */
	protected boolean isActionPermittedRoot(String action) {
		// Matches the exact button labels, including the key hint. These three actions are refused
		// for the root user, which keeps this list read-only; any other label is left to GridForm.
		if (action.equals("Unesi (F8)") ||
			action.equals("Izmijeni (F9)") ||
			action.equals("Obriši (F3)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}
}
