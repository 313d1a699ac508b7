/*
 * Shows a master-detail frame for records of information systems that use a REST API, with the
 * master form above four detail lists that are each tied to it through F.sifRIS. init builds the
 * forms, the split layout, the multi-form queries and the lookups. customizeOpening then adjusts
 * child frames that those lookups or the Tools actions open. isActionPermittedByFrame limits
 * editing of three detail lists to multi-institution systems. executeCustomAction either opens a
 * keyword statistics list or creates an access password, stores its digest in serviceUser and
 * prints it in a report.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.UnixEncryption;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.isvu.restapi.user.RestApiPasswordDigestGenerator;

import isvu.app.standalone.gui.form.koordinator.DozvolaVUZaRestInfSustavListaForm;
import isvu.app.standalone.gui.form.koordinator.KljRijecRestInfSustavTempListaForm;
import isvu.app.standalone.gui.form.koordinator.PonudaRestInfSustavNaVUListaForm;
import isvu.app.standalone.gui.form.koordinator.PreporukaVUZaRestInfSustavListaForm;
import isvu.app.standalone.gui.form.koordinator.RestInfSustavForm;
import isvu.app.standalone.gui.report.katalog.RestApiUsernameReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.koordinator.RestInfSustavWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;

public class RestInfSustavMDFrame extends ClassicFormFrame {

	// constants
	public static final String RESTINFSUSTAV_LISTA_NAME = "restInfSustav_lista";
	public static final String RESTINFSUSTAV_LISTA_TITLE = "Lista-Informacijski sustavi za REST API";
	public static final String RESTINFSUSTAV_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.RestInfSustavListaFrame";

	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Organizacijska jedinica";
	public static final String ORGJED_MENU = "Organizacijska jedinica";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista-Organizacijska jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	/**
	 * This list opens the same frame class as ORGJED_LISTA_CLASS, and customizeOpening tells it
	 * apart only by this name so that it can add its own filter.
	 */
	public static final String AKTIVANVU_LISTA_NAME = "aktivanVU_lista";
	public static final String AKTIVANVU_LISTA_TITLE = "Lista-Ustanova aktivna u ISVU";
	public static final String AKTIVANVU_LISTA_MENU = "Lista-Ustanova aktivna u ISVU";
	public static final String AKTIVANVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String KLJRIJECRISSTAT_NAME = "kljRijecRIS";
	public static final String KLJRIJECRISSTAT_TITLE = "Ključna riječ";
	public static final String KLJRIJECRISSTAT_MENU = "Korištene ključne riječi";
	public static final String KLJRIJECRISSTAT_CLASS = "isvu.app.standalone.gui.frame.koordinator.KljRijecRestInfSustavStatFrame";

	public static final String KLJRIJECRISSTAT_LISTA_NAME = "kljRijecRIS_lista";
	public static final String KLJRIJECRISSTAT_LISTA_TITLE = "Lista-Ključna riječ";
	public static final String KLJRIJECRISSTAT_LISTA_MENU = "Lista-Korištene ključne riječi";
	public static final String KLJRIJECRISSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.KljRijecRestInfSustavStatListaFrame";
	
	/**
	 * This name is used only by the Tools action. It shares its title and class with the lookup
	 * list, but the different name lets customizeOpening run the query at once for this list and
	 * not for the lookup.
	 */
	public static final String KLJRIJECRISSTATALATI_LISTA_NAME = "kljRijecRIS1_lista";

	// forms
	private String ALATI = "Alati";
	/**
	 * The field is static and not final, so the constructor's version 2 caption replaces it for
	 * every instance. The same string is both the button label and the action key compared in
	 * isActionPermittedByFrame and executeCustomAction.
	 */
	private static String GENERATE_PWD_ACTION = "Generiranje lozinke za pristup";
	/**
	 * The action key equals the caption of the keyword lookup menu entry, so both carry the same
	 * text.
	 */
	private static String KLJRIJECRISSTAT_ACTION = KLJRIJECRISSTAT_MENU;
	protected RestInfSustavForm restInfSustavForm;
	protected DozvolaVUZaRestInfSustavListaForm dozvolaVUZaRestInfSustavListaForm;
	protected PonudaRestInfSustavNaVUListaForm ponudaRestInfSustavNaVUListaForm;
	protected PreporukaVUZaRestInfSustavListaForm preporukaVUZaRestInfSustavListaForm;
	protected KljRijecRestInfSustavTempListaForm kljRijecRestInfSustavTempListaForm;

	public RestInfSustavMDFrame() {
		if (GUIApplicationContext.getGuiVersion() == 2) {
			// Side-bar links take an HTML caption with a line break, and this caption then becomes
			// the action key as well.
			GENERATE_PWD_ACTION = decorateHtmlLinkCaption("Generiranje lozinke<br>za pristup");
		}
	}

	/**
	 * creates and adds forms to be used on this frame.
	 */
	@Override
	protected void init() {
		// create and add forms
		restInfSustavForm = new RestInfSustavForm(this);
		dozvolaVUZaRestInfSustavListaForm = new DozvolaVUZaRestInfSustavListaForm(this, "Dozvole ustanova za višeinstitucijski inf. sustav");
		ponudaRestInfSustavNaVUListaForm = new PonudaRestInfSustavNaVUListaForm(this, "Ustanove kojima je dostupan višeinstitucijski inf. sustav");
		preporukaVUZaRestInfSustavListaForm = new PreporukaVUZaRestInfSustavListaForm(this, "Preporuke ustanova za višeinstitucijski inf. sustav");
		kljRijecRestInfSustavTempListaForm = new KljRijecRestInfSustavTempListaForm(this, "Ključne riječi");
		
		// A form has to be registered with addForm before the split containers, query connections
		// and bindings below refer to it.
		addForm(restInfSustavForm);
		addForm(dozvolaVUZaRestInfSustavListaForm);
		addForm(ponudaRestInfSustavNaVUListaForm);
		addForm(preporukaVUZaRestInfSustavListaForm);
		addForm(kljRijecRestInfSustavTempListaForm);

		// The detail lists sit side by side in one row; sp1 below puts the master form above that
		// combined detail block.
		SplitFrameContainer sp2 = new SplitFrameContainer(JSplitPane.HORIZONTAL_SPLIT, this);
		sp2.addTopFrameComponent(preporukaVUZaRestInfSustavListaForm);
		sp2.addBottomFrameComponent(ponudaRestInfSustavNaVUListaForm);

		SplitFrameContainer sp3 = new SplitFrameContainer(JSplitPane.HORIZONTAL_SPLIT, this);
		sp3.addTopFrameComponent(dozvolaVUZaRestInfSustavListaForm);
		sp3.addBottomFrameComponent(kljRijecRestInfSustavTempListaForm);

		SplitFrameContainer sp4 = new SplitFrameContainer(JSplitPane.HORIZONTAL_SPLIT, this);
		// Nesting two horizontal splits inside a horizontal split gives four columns, with each
		// pair resizable on its own.
		sp4.addTopFrameComponent(sp2);
		sp4.addBottomFrameComponent(sp3);

		SplitFrameContainer sp1 = new SplitFrameContainer(JSplitPane.VERTICAL_SPLIT, this);
		sp1.addTopFrameComponent(restInfSustavForm);
		sp1.addBottomFrameComponent(sp4);

		addFrameComponent(sp1);

		// places like here detail forms can be set to enable multi form queries
		dozvolaVUZaRestInfSustavListaForm.setMultiFormQueryEnabled(true);
		// Each detail form needs both calls, enabling multi-form queries and connecting to the
		// master under the "restInfSustav" key, and a new detail form should follow the same
		// pattern.
		restInfSustavForm.addMultiformQbeConnection(dozvolaVUZaRestInfSustavListaForm, "restInfSustav");
		
		ponudaRestInfSustavNaVUListaForm.setMultiFormQueryEnabled(true);
		restInfSustavForm.addMultiformQbeConnection(ponudaRestInfSustavNaVUListaForm, "restInfSustav");
		
		preporukaVUZaRestInfSustavListaForm.setMultiFormQueryEnabled(true);
		restInfSustavForm.addMultiformQbeConnection(preporukaVUZaRestInfSustavListaForm, "restInfSustav");
		
		kljRijecRestInfSustavTempListaForm.setMultiFormQueryEnabled(true);
		restInfSustavForm.addMultiformQbeConnection(kljRijecRestInfSustavTempListaForm, "restInfSustav");

		// bind details to master
		Object[] bindFields = new Object[] { "F.sifRIS" };
		// One array serves both sides, so the master's F.sifRIS fills F.sifRIS in each detail
		// form.
		bindMDForms(restInfSustavForm, dozvolaVUZaRestInfSustavListaForm, bindFields, bindFields);
		bindMDForms(restInfSustavForm, preporukaVUZaRestInfSustavListaForm, bindFields, bindFields);
		bindMDForms(restInfSustavForm, ponudaRestInfSustavNaVUListaForm, bindFields, bindFields);
		bindMDForms(restInfSustavForm, kljRijecRestInfSustavTempListaForm, bindFields, bindFields);

		// define command keys for opening different frames or list of frames
		bindList(RESTINFSUSTAV_LISTA_NAME, RESTINFSUSTAV_LISTA_TITLE, RESTINFSUSTAV_LISTA_CLASS);

		// The owner code F.sifVlasnikRIS in the master is matched against F.sifOrgJed of the
		// organisational unit frame that the lookup opens.
		Object[] bfFkOrgJed = new Object[] { "F.sifVlasnikRIS" };
		Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed" };
		// The offer list's F.sifVU is matched against F.sifOrgJed of the active-institution list
		// in the lookup below.
		Object[] bfFkAktivanVU = new Object[] { "F.sifVU" };
		
		bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS, restInfSustavForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, restInfSustavForm, bfFkOrgJed, bfPkOrgJed);

		Object[] bfNazKljRijecRIS = new Object[] { "F.nazKljRijecRIS" };
		// Keyword lookups copy the keyword name across unchanged, because both sides use
		// F.nazKljRijecRIS.
		bindLookup("Lookup free", KLJRIJECRISSTAT_MENU, KLJRIJECRISSTAT_NAME, KLJRIJECRISSTAT_TITLE, KLJRIJECRISSTAT_CLASS, kljRijecRestInfSustavTempListaForm, bfNazKljRijecRIS, bfNazKljRijecRIS);
		bindLookup("Lookup grid", KLJRIJECRISSTAT_LISTA_MENU, KLJRIJECRISSTAT_LISTA_NAME, KLJRIJECRISSTAT_LISTA_TITLE, KLJRIJECRISSTAT_LISTA_CLASS, kljRijecRestInfSustavTempListaForm, bfNazKljRijecRIS, bfNazKljRijecRIS);

		bindLookup("Lookup grid", AKTIVANVU_LISTA_MENU, AKTIVANVU_LISTA_NAME, AKTIVANVU_LISTA_TITLE, AKTIVANVU_LISTA_CLASS, ponudaRestInfSustavNaVUListaForm, bfFkAktivanVU, bfPkOrgJed);
	}

	@Override
	protected void customizeOpening() {
		// lastChild is the frame just opened.
		ClassicForm childForm = lastChild.getDefaultForm();
		// Only the list opened from the Tools action confirms its query straight away. The lookup
		// instance, named KLJRIJECRISSTAT_LISTA_NAME, waits for the user.
		if (lastChild.getName().equals(KLJRIJECRISSTATALATI_LISTA_NAME)) {
			childForm.confirmQuery(true);
		}

		if (lastChild.getName().equals(AKTIVANVU_LISTA_NAME)) {
			// The predefined where part stays on the child's QBE manager, so every later query in
			// that list keeps only units for which the database function jeUstanovaZaPonudaRIS
			// returns 1.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart("" + " jeUstanovaZaPonudaRIS (orgJed.sifOrgjed) = 1");

		}
	}

	@Override
	public void addCustomToolbarButtons() {
		// Version 1 puts both actions in a toolbar drop-down menu, and later versions put them in
		// a side-bar pane with a gap between them. In both cases the caption strings are the
		// action keys.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), new JComponent[] { new JMenuItem(GENERATE_PWD_ACTION),
					new JMenuItem(KLJRIJECRISSTAT_ACTION) });
		} else {
			addCustomSideBarTaskPane(ALATI, new JComponent[] { createLinkButtonForSideBar(GENERATE_PWD_ACTION), createSideBarGap(),
					createLinkButtonForSideBar(KLJRIJECRISSTAT_ACTION) });
		}
	}

	@Override
	protected boolean isActionPermittedByFrame(String action) {
		// The check covers the permission, offer and recommendation lists but not the keyword
		// list, and only the insert, edit and delete captions.
		if ((getLastFocusedForm().equals(dozvolaVUZaRestInfSustavListaForm) || getLastFocusedForm()
				.equals(preporukaVUZaRestInfSustavListaForm)  || getLastFocusedForm()
				.equals(ponudaRestInfSustavNaVUListaForm)) &&
				(  action.equals("Unesi (F8)") 
				|| action.equals("Izmijeni (F9)") 
				|| action.equals("Obriši (F3)") 
				)) {
			// The null check comes before equals. For example, a master that shows tipRIS
			// "Višeinstitucijski" in a stable data state allows F8, F9 and F3 on those lists,
			// while any other type, or a master that is being edited, refuses them.
			if (restInfSustavForm.getFsa().isDataState()
					&& restInfSustavForm.getFsa().isStableState()
					&& restInfSustavForm.getFormField("F.tipRIS").getRawValue() != null 
					&& restInfSustavForm.getFormField("F.tipRIS").getRawValue().equals("Višeinstitucijski")) {
				return true;
			}
			else {
				return false;
			}

		} else if (action.equals(GENERATE_PWD_ACTION)) {
			// The master must be in a data state that is also stable before a password can be
			// generated for its record.
			return restInfSustavForm.getFsa().isDataState() && restInfSustavForm.getFsa().isStableState();
		}

		// All other actions, and these captions on other forms, are decided by the base frame.
		return super.isActionPermittedByFrame(action);
	}

	@Override
	public void executeCustomAction(String action) {
		if (action.equals(KLJRIJECRISSTAT_ACTION)) {
			Object values[] = {
					KLJRIJECRISSTATALATI_LISTA_NAME,
					KLJRIJECRISSTAT_LISTA_TITLE, 
					KLJRIJECRISSTAT_LISTA_CLASS };
			// openChild receives the name, title and class in that order.
			openChild(values);
		}

		// The steps run as permission check, login check, confirmation, password generation,
		// digest, storage and report. Each failure shows a message and returns before any later
		// step.
		if (action.equals(GENERATE_PWD_ACTION)) {
			//provjera na koordinatorske ovlasti = djelatnici CP ili ustanove vlasnika RIS-a
			if (!Globals.isSuperUser && !Globals.isDjelatnikCP) {
				// Counts rtOrgJed rows that link the current database USER to the system's owner
				// unit. When the count is zero, isIsvuSuperUser is checked as a final exception.
				SmallintField broj = new SmallintField();
				try {
					DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM rtOrgJed WHERE rtOrgJed.sifOrgjed = "+((RestInfSustavWrapper) restInfSustavForm.getWrapper()).sifVlasnikRIS.getIntValue()+" AND rtOrgJed.login_name = USER", new WrapperField[] { broj });
					if (broj.getIntValue()==0 && !IsvuFunctions.isIsvuSuperUser()){
						MessageDialog.error("Samo djelatnici ustanove vlasnika informacijskog sustava ili\nCentra potpore ISVU mogu generirati lozinke za pristup sustavu.");
						return;
					}
				} catch (SQLException e) {
					MessageDialog.error("Pogreška pri provjeri dozvola: "+e.getMessage());
					return;
				}
			}
			
			// The login is required because the digest is computed from it and the serviceUser row
			// is keyed by it.
			if (((RestInfSustavWrapper) restInfSustavForm.getWrapper()).loginRIS.isNull()) {
				MessageDialog.error("Za ovaj sustav nije izgeneriran login koji će se koristiti. Molimo javite se Centru potpore ISVU.");
				return;
			}
			
			String message = "Namjeravate generirati i ispisati novu lozinku za ovaj informacijski sustav. \nNakon toga se postavljeni login više neće moći mijenjati.\n\n             Jeste li sigurni da želite nastaviti?";
			String poruka = "Generiranje lozinke za pristup REST API-ju";
			if (!MessageDialog.askConfirm(this, message, poruka)) {
				// The wait cursor has not been set yet here, so resetting it only ensures the
				// default.
				setDefaultCursor();
				return;
			}

			RestInfSustavWrapper restInfSustavWrapper = (RestInfSustavWrapper)restInfSustavForm.getWrapper();
			
			// The trimmed login goes to the digest, the SQL statements and the report, so all
			// three use the same value.
			String login = restInfSustavWrapper.loginRIS.getFormatted().trim();
			// login escaped for use inside SQL string literals
			String loginSql = login.replace("'", "''");
			
			setWaitCursor();
			// Two generated character passwords are joined, each trimmed first, to make one longer
			// password.
			String newPassword = UnixEncryption.generateCharPassword().trim()+UnixEncryption.generateCharPassword().trim();
			
			RestApiPasswordDigestGenerator restApiPasswordDigestGenerator = new RestApiPasswordDigestGenerator();
			String passwordDigest = null;
			try {
				// Only the digest is stored in the database, and the plain password is passed on
				// only to the report.
				passwordDigest = restApiPasswordDigestGenerator.getPasswordDigest(login, newPassword);
			} catch(Exception e) {
				MessageDialog.error("Pogreška pri generiranju lozinke: "+e.getMessage());
				setDefaultCursor();
				return;
			}

			SmallintField broj = new SmallintField();
			//ako login postoji samo se popravi lozinka
			try {
				// This works as an upsert on serviceType 1 and the login. An existing row gets the
				// new digest, so the old password stops matching, and otherwise a new row is
				// inserted.
				DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM serviceUser WHERE serviceType = 1 AND login = '"+loginSql+"'", new WrapperField[] { broj });
				if (broj.getIntValue() > 0) {
					DbStatement.executeUpdateAndRelease("UPDATE serviceUser SET passwordDigest = '"+passwordDigest+"' WHERE serviceType = 1 AND login = '"+loginSql+"'");
				}
				else {
					DbStatement.executeUpdateAndRelease("INSERT INTO serviceUser(serviceType,login,passwordDigest) VALUES (1, '"+ loginSql + "','"+passwordDigest+ "')");
				}
			} catch (SQLException e) {
				// If storage fails, the method returns before the report, so no password is shown
				// that was not saved.
				MessageDialog.error("Pogreška pri generiranju lozinke: "+e.getMessage());
				setDefaultCursor();
				return;
			}

			RestApiUsernameReport rep = new RestApiUsernameReport();
			try {
				String dbwl = DbManager.getDatabaseProperty("database.warningLevel");
				String opisBazeZaIspis = "";
				// Maps the database warning level code to a printable label. An unlisted code
				// leaves the label empty.
				switch(dbwl) {
				case "R" : opisBazeZaIspis = "produkcija"; break;
				case "T" : opisBazeZaIspis = "proba"; break;
				case "C" : opisBazeZaIspis = "tečaj"; break;
				case "I" : opisBazeZaIspis = "test"; break;
				case "P" : opisBazeZaIspis = "preprodukcija"; break;
				case "D" : opisBazeZaIspis = "razvoj"; break;
				}
				String restapiUrl = DbManager.getDatabaseProperty("restapi.appBaseUrl");

				// The report gets the owner unit name, system code, system name, login, new
				// password, database label and API base URL, and preview shows it to the user.
				rep.outputToReport(restInfSustavWrapper.orgJed.nazOrgJed,restInfSustavWrapper.sifRIS,restInfSustavWrapper.nazivRIS,login,newPassword,opisBazeZaIspis,restapiUrl);
				rep.finishReport();
				rep.preview();
			}
			catch (SQLException e) {
				// A report or property error is shown through the frame's message area rather than
				// a dialog.
				setMessage(e);
				// The wait cursor is reset on every exit after it was set.
				setDefaultCursor();
				return;
			}

			// The wait cursor set before password generation is reset after the report is shown.
			setDefaultCursor();
		}
	}

}
