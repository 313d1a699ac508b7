/*
 * Lists print servers in a grid, one row each, with columns from the print server and from its
 * attached CPRacunalo and _client records. setDefaultWrapper must run before setDefaultFormFields,
 * whose fields bind to members of the wrapper it creates. The grid also shows the computer's
 * vncPwd and OS, and defines no insert or field hooks.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.admin.PrintServerWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PrintServerListaForm extends GridForm {

  protected PrintServerWrapper printServer;

  public PrintServerListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/printServer/orgJed|/printServer/CPRacunalo/_client");
    setWrapper(printServer = new PrintServerWrapper(rwec));
    
    printServer.setDefaultOrderBy();

    // The vncPwd, OS, description and useTunnel columns come from cPRacunalo and _client, so both
    // are listed for fetching beside printServer.
    setFetchFields(new Object[]{ printServer, printServer.cPRacunalo, printServer.cPRacunalo._client });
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

    // D and N are stored and shown as Da and Ne with the accept and error icons, with D as the
    // default.
    String[] valUseTunnel       = { "D", "N" };
      String[] dispUseTunnel      = { "Da", "Ne"};
      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon( "tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon( "tango/status/dialog-error-round.png");
     
      FormField useTunnelFF      = ComboBoxFormFieldFactory.createComboBoxFormField("F.useTunnel",      "Koristi tunel", "",   3, valUseTunnel,      dispUseTunnel,  new Icon[]{yesIcon, noIcon}, "D", false, false, this);
    addFormField(useTunnelFF, printServer.cPRacunalo._client.useTunnel);
    
  }

}
