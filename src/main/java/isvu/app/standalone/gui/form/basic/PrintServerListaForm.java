/*
 * Shows PrintServerWrapper records as a grid, with columns from the wrapper, its nested cPRacunalo
 * and that wrapper's _client. The useTunnel column uses a combo box with icons instead of the
 * plain combo box of PrintServerForm. Two columns get a report name set right after binding. The
 * constructor creates the wrapper, binds the columns, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrintServerWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PrintServerListaForm extends GridForm {
	/**
	 * This is the instance passed to setWrapper, and it is protected for subclasses.
	 */
	protected PrintServerWrapper printServer;
	
	public PrintServerListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(printServer = new PrintServerWrapper());
		printServer.setDefaultOrderBy();
		// The list names cPRacunalo and cPRacunalo._client, which are exactly the nested wrappers
		// read by the vncPwd, OS, description and useTunnel columns below.
		setFetchFields(new Object[] {printServer, printServer.cPRacunalo, printServer.cPRacunalo._client});
	}

	public void setDefaultFormFields() {
		FormField IPAdresaPrintServerFF = new TextFormField("F.IPAdresaPrintServer", "IP adresa", "", 11, this);
		addFormField(IPAdresaPrintServerFF, printServer.IPAdresaPrintServer);

		FormField portFF = new TextFormField("F.port", "Port", "", 4, this);
		addFormField(portFF, printServer.port);


		FormField vncPwdFF = new TextFormField("F.vncPwd", "VNC password", "", 8, this);
		addFormField(vncPwdFF, printServer.cPRacunalo.vncPwd);

		FormField OSFF = new TextFormField("F.OS", "Operacijski sustav", "", 7, this);
		addFormField(OSFF, printServer.cPRacunalo.OS);
	
		FormField descriptionFF = new TextFormField("F.description", "Opis", "", 27, this);
		addFormField(descriptionFF, printServer.cPRacunalo._client.description);
		// The report name is set to the same text as the column label, and it is called after
		// addFormField on the bound field.
		descriptionFF.setUserDefinedReportLongName("Opis");
	
		String[] valUseTunnel = {"D", // Da
							  "N", // Ne
						  };
		String[] dispUseTunnel = {"Da",
							   "Ne"
						  };
		
		// These icons are passed in the same order as valUseTunnel, so yesIcon goes with D and
		// noIcon with N.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// Compared with the call in PrintServerForm, this overload adds the icon array and an
		// extra boolean argument.
		FormField useTunnelFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.useTunnel", "Koristi tunel", "", 3, valUseTunnel, dispUseTunnel, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		addFormField(useTunnelFF, printServer.cPRacunalo._client.useTunnel);
		useTunnelFF.setUserDefinedReportLongName("Koristi tunel");

	}
	
}
