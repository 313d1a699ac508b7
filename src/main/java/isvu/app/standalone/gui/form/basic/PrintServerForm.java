/*
 * Builds a single-record form over a PrintServerWrapper. It uses fields from the wrapper itself,
 * from its nested cPRacunalo wrapper, and from that wrapper's _client. The text fields and one
 * combo box are bound in order after the wrapper is created, and then addToForm runs.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrintServerWrapper;

public class PrintServerForm extends FreeForm {
	/**
	 * This is the instance passed to setWrapper, and it is protected so subclasses can bind more
	 * fields.
	 */
	protected PrintServerWrapper printServer;
	
	public PrintServerForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(printServer = new PrintServerWrapper());
		printServer.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField IPAdresaPrintServerFF = new TextFormField("F.IPAdresaPrintServer", "IP adresa", "", 11, this);
		addFormField(IPAdresaPrintServerFF, printServer.IPAdresaPrintServer);
		simpleLayoutAddNewline();

		FormField portFF = new TextFormField("F.port", "Port", "", 4, this);
		addFormField(portFF, printServer.port);
		simpleLayoutAddNewline();


		// No simpleLayoutAddNewline follows this field, unlike the others, so the VNC password and
		// OS fields share one layout break.
		FormField vncPwdFF = new TextFormField("F.vncPwd", "VNC password", "", 8, this);
		addFormField(vncPwdFF, printServer.cPRacunalo.vncPwd);

		FormField OSFF = new TextFormField("F.OS", "Operacijski sustav", "", 7, this);
		addFormField(OSFF, printServer.cPRacunalo.OS);
		simpleLayoutAddNewline();
	
		FormField descriptionFF = new TextFormField("F.description", "Opis", "", 27, this);
		addFormField(descriptionFF, printServer.cPRacunalo._client.description);
		simpleLayoutAddNewline();
	
	
		// These are the stored values, and index i pairs with dispUseTunnel[i]: D is shown as Da
		// and N as Ne. Both arrays must keep the same length and order.
		String[] valUseTunnel = {"D", // Da
							  "N", // Ne
						  };
		String[] dispUseTunnel = {"Da",
							   "Ne"
						  };
		// The argument "D" passed after the two arrays is one of the stored values above.
		FormField useTunnelFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.useTunnel", "Koristi tunel", "", 2, valUseTunnel, dispUseTunnel, "D", false, this);
		addFormField(useTunnelFF, printServer.cPRacunalo._client.useTunnel);
	}
	
}
