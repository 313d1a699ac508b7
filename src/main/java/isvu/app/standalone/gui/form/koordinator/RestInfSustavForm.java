/*
 * Edits a system record together with its owning organisational unit, whose name is shown through
 * a join. When the abbreviation or owner field changes, a login is generated from the abbreviation
 * plus a suffix taken from the owner's data. The IP range must be in CIDR notation before an
 * insert or update is accepted. A customised key query lets keyword conditions search the stored
 * keyword table.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.koordinator.RestInfSustavWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

public class RestInfSustavForm extends FreeForm {

	/**
	 * Wrapper koji će pojednostavniti rad s kolonama u wrapperu.
	 */
	protected RestInfSustavWrapper restInfSustav;
	
	/**
	 * These are the only characters allowed in a generated login. Because the login is lowercased
	 * first, every uppercase letter still passes, while any other character becomes '_'.
	 */
	private String[] acceptedLoginChars = {".", "_", "-", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", 
						"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"					
	};

	public RestInfSustavForm(FormFrame frame) {
		this(frame, null);
	}

	public RestInfSustavForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();	
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();		
		// The attach pattern joins orgJed so that its name column can be bound to a field.
		rwec.setAttachPattern("/restInfSustav/orgJed");
		setWrapper(restInfSustav = new RestInfSustavWrapper(rwec) {

			public String getSelectKeyFromQBE() {
				String qbe = qbeManager.makeQuery(getPrimKeyFieldsArray(), true);

				// Privremena tablica u upitu zamjenjuje se stvarnom tablicom ključnih riječi (pod istim aliasom).
				StringBuffer newQbe = new StringBuffer(qbe);
				// Only the first exact occurrence of ", kljRijecRestInfSustavTemp" is rewritten.
				// For example, "FROM restInfSustav, kljRijecRestInfSustavTemp WHERE" becomes "FROM
				// restInfSustav, kljRijecRestInfSustav kljRijecRestInfSustavTemp WHERE".
				int indexOfFrom = qbe.indexOf(", kljRijecRestInfSustavTemp");
				if (indexOfFrom != -1)
				{
					int indexOfNastavak =  indexOfFrom + (", kljRijecRestInfSustavTemp").length();
					newQbe.replace(indexOfFrom, indexOfNastavak, ", kljRijecRestInfSustav kljRijecRestInfSustavTemp");					
				}

				
				return newQbe.toString();
			}			
		});
		restInfSustav.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifRISFF = new TextFormField("F.sifRIS", "Šifra", "", 4, this);
		addFormField(sifRISFF, restInfSustav.sifRIS);
		// The code cannot be typed or changed by the user.
		sifRISFF.setUpdateEnabled(false);
		sifRISFF.setInputEnabled(false);
		
		FormField kraticaRISFF = new TextFormField("F.kraticaRIS", "Kratica", "", 20, this);
		addFormField(kraticaRISFF, restInfSustav.kraticaRIS);
		simpleLayoutAddNewline();
		
		FormField nazivRISFF = new TextFormField("F.nazivRIS", "Naziv", "", 40, this);
		addFormField(nazivRISFF, restInfSustav.nazivRIS);
		simpleLayoutAddNewline();
		
		// The stored codes are L and V; new records default to L.
		String[] values = { "L", "V" };
  		String[] displayValues = { "Lokalni (samo ovo učilište)", "Višeinstitucijski" };
  		FormField tipRISFF = ComboBoxFormFieldFactory.createComboBoxFormField(
  				"F.tipRIS", "Tip", "",
				12, values, displayValues, "L", false, this);
		addFormField(tipRISFF, restInfSustav.tipRIS);
		simpleLayoutAddNewline();

		FormField sifVlasnikFF = new TextFormField("F.sifVlasnikRIS", "Vlasnik", "", 6, this);
		sifVlasnikFF.setDefaultToolTip("Šifra");
		addFormField(sifVlasnikFF, restInfSustav.sifVlasnikRIS);
		// This unlabelled field beside the owner code shows the owner's name from the joined
		// orgJed.
		FormField nazVlasnikFF = new TextFormField("F.nazVlasnik", "", "", 33, this);
		nazVlasnikFF.setDefaultToolTip("Naziv");
		addFormField(nazVlasnikFF, restInfSustav.orgJed.nazOrgJed);
		simpleLayoutAddNewline();

		FormField kratkiOpisRISFF = new TextFormField("F.kratkiOpisRIS", "Kratki opis", "", 40, this);
		addFormField(kratkiOpisRISFF, restInfSustav.kratkiOpisRIS);
		simpleLayoutAddNewline();
		// Word wrapping is switched on for the long description so that text breaks at word
		// boundaries.
		TextAreaFormField dugiOpisRISFF = new TextAreaFormField("F.dugiOpisRIS", "Dugi opis", "", 0, 0, 40, 5, 0, 
				0,0, 0, 31, 21, this);		
		((JTextArea)(dugiOpisRISFF.getValueComponent())).setWrapStyleWord(true);
		((JTextArea)(dugiOpisRISFF.getValueComponent())).setLineWrap(true);
		addFormField(dugiOpisRISFF, restInfSustav.dugiOpisRIS);
		simpleLayoutAddNewline(5);
		
		FormField infoURLFF = new TextFormField("F.infoURL", "URL s informacijama o sustavu", "", 20, this);
		addFormField(infoURLFF, restInfSustav.infoURLRIS);
		simpleLayoutAddNewline();
		
		FormField loginFF = new TextFormField("F.login", "Login za prijavu u sustav", "", 15, this);
		addFormField(loginFF, restInfSustav.loginRIS);
		// The login cannot be entered or changed directly; it is filled only by generateLogin.
		loginFF.setUpdateEnabled(false);
		loginFF.setInputEnabled(false);
		simpleLayoutAddNewline();
		
		FormField rasponIPFF = new TextFormField("F.rasponIP", "Dozvoljeni IP raspon za klijenta", "", 10, this);
		addFormField(rasponIPFF, restInfSustav.rasponIP);
		simpleLayoutAddNewline();

		FormField emailKontaktFF = new TextFormField("F.emailKontakt", "Kontakt email", "", 27, this);
		addFormField(emailKontaktFF, restInfSustav.emailKontakt);

		FormField telKontaktFF = new TextFormField("F.telKontakt", "Kontakt tel.", "", 13, this);
		addFormField(telKontaktFF, restInfSustav.telKontakt);
		simpleLayoutAddNewline();
		
		
		String[] valuesDN = { "D", "N" };
  		String[] displayValuesDN = { "Da", "Ne" };
  		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
  		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");  		
  		
  		// The three D/N flags share icons. The first two default to N. The support-centre flag
  		// defaults to D, and input is disabled for it.
  		FormField omogucenOdVlasnikaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
  				"F.omogucenOdVlasnika", "Omogućen od vlasnika", "",
				3, valuesDN, displayValuesDN, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		addFormField(omogucenOdVlasnikaFF, restInfSustav.omogucenOdVlasnika);
		
		FormField objavljenFF = ComboBoxFormFieldFactory.createComboBoxFormField(
  				"F.objavljen", "Objavljen", "",
				3, valuesDN, displayValuesDN, new Icon[] { yesIcon, noIcon }, "N", false, false, this); 						
		addFormField(objavljenFF, restInfSustav.objavljen);
		
		FormField omogucenOdCPFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.omogucenOdCP", "Omogućen od Centra potpore ISVU", "",
				3, valuesDN, displayValuesDN, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
		addFormField(omogucenOdCPFF, restInfSustav.omogucenOdCP);
		omogucenOdCPFF.setInputEnabled(false);
	}
	
	protected void afterFieldInsert(){
		// A login is regenerated only when the field just edited is the abbreviation or the owner
		// code.
		if (isFocusedField("F.kraticaRIS") || isFocusedField("F.sifVlasnikRIS"))
		{
			generateLogin();	
		}
	    super.afterFieldInsert();
	}
	
	protected void afterFieldUpdate() {
		if (isFocusedField("F.kraticaRIS") || isFocusedField("F.sifVlasnikRIS"))
		{
			generateLogin();	
		}
		super.afterFieldUpdate();
	}
	
	public boolean afterInsertCheck() {
		if (!restInfSustav.rasponIP.isNull())
		{
			if (provjeriRasponIPCIDR(restInfSustav.rasponIP.getString()))
			{
				return true;
			}
			else
			{
				setMessage("Krivi format IP raspona. Molimo koristite CIDR notaciju.", Message.ALERT);
				return false;
			}
		}
		return super.afterInsertCheck();
	}
	
	public boolean afterUpdateCheck() {
		// Updates use exactly the same validation as inserts.
		return afterInsertCheck();
	}
	
	
	/**
	 * Returns false only after showing a warning; it returns true when it skips generation or when
	 * it sets the login. An existing login is kept only if it is already present in serviceUser;
	 * otherwise a new one is built.
	 */
	private boolean generateLogin() {
		//Ako je login već unesen, ne treba nam:
		if (!restInfSustav.loginRIS.isNull())
		{
			IntegerField broj = new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM serviceUser WHERE login = " + restInfSustav.loginRIS.getQuotedFormatted(), new WrapperField[]{broj});
			} catch (SQLException e) {
				setMessage("Nije bilo moguće izgenerirati login: "+e.getMessage(), Message.WARNING);
				return false;
			}
			if (broj.getIntValue() > 0)
				return true;
		}

		// Without an owner code there is nothing to build a suffix from.
		if (getFormField("F.sifVlasnikRIS").isClear())
			return true;
		
		int sifVlasnik;
		try{		
			// A non-numeric owner code ends generation with a warning.
			sifVlasnik = Integer.valueOf(getFormField("F.sifVlasnikRIS")
				.getRawValue().toString().trim());		
		}catch(Exception ex)
		{
			setMessage("Nije bilo moguće izgenerirati login: "+ex.getMessage(), Message.WARNING);
			return false;
		}
		
		CharField urlOrgjed = new CharField();
		CharField kratOrgjed = new CharField();
		
		try {
			DbStatement.executeSelectIntoAndRelease("SELECT kratOrgjed, urlOrgjed FROM orgjed WHERE sifOrgjed = " + sifVlasnik, new WrapperField[]{kratOrgjed, urlOrgjed});
		} catch (SQLException e) {
			setMessage("Nije bilo moguće izgenerirati login: "+e.getMessage(), Message.WARNING);
			return false;
		}
		
		String suffix;
		if (!urlOrgjed.isNull())
		{
			String url = urlOrgjed.getFormatted().trim();
			int wwwIndex = url.indexOf("www.");
			if (wwwIndex != -1)
				url = url.substring(wwwIndex+4);
			int dotIndex = url.indexOf(".");
			if (dotIndex != -1)
				url = url.substring(0, dotIndex);
			suffix = url;
		}
		else if (!kratOrgjed.isNull())
		{
			suffix = kratOrgjed.getFormatted().trim().toLowerCase();
		}
		else
		{
			suffix = String.valueOf(sifVlasnik);
		}
		
		// For example, abbreviation "Šk" with suffix "example" gives "Šk.example", which becomes
		// "šk.example" and then "sk.example".
		String login = getFormField("F.kraticaRIS").getRawValue().toString() 
				+ "." + suffix;
	
		login = login.toLowerCase();
		//Zamjena dijakritičkih znakova:
		login = login.replace('š', 's');
		login = login.replace('đ', 'd');
		login = login.replace('ž', 'z');
		login = login.replace('č', 'c');
		login = login.replace('ć', 'c');
		
		//Zamjena ostalih ne-dozvljenih znakova u '_':
		List<String> acceptedCharsList = new ArrayList<String>();
		acceptedCharsList.addAll(Arrays.asList(acceptedLoginChars));
		// replace swaps every occurrence of the rejected character at once. Each one-character
		// string is replaced by another, so the length and index stay valid. For example, "ab c.x"
		// becomes "ab_c.x".
		for (int i = 0; i < login.length(); i++)
		{
			String current = login.substring(i, i+1);
			if (!acceptedCharsList.contains(current)){
				login = login.replace(current, "_");
			}
		}
		
		
		// The value is written into the wrapper field bound to the login field, not typed into the
		// field.
		getFormField("F.login").getWrapperField().setValue(login);
		return true;
	}
	
	
	private boolean provjeriRasponIPCIDR(String rasponIP){
	    // Each octet must be 0 to 255 without leading zeros, and a /1 to /32 prefix is mandatory,
	    // so /0 is rejected.
	    Pattern pattern = Pattern.compile("^(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])(\\/([1-9]|[1-2]\\d|3[0-2]))$");
	    if (!pattern.matcher(rasponIP).matches())
	        return false;
	    
	    return true;
	}
	
}
