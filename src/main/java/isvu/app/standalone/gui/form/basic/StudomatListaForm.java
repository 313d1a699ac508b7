/*
 * Shows studomat records in a grid with the same four columns as StudomatForm: ID, print server
 * address, port and description. setDefaultWrapper runs first because setDefaultFormFields
 * dereferences studomat, and addToForm is called once both are done.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudomatWrapper;

public class StudomatListaForm extends GridForm
{
   protected StudomatWrapper studomat;

   public StudomatListaForm(FormFrame frame)
   {
      super(frame);
      this.setDefaultWrapper();
      this.setDefaultFormFields();
      this.addToForm();
   }

   @Override
   public void setDefaultWrapper()
   {
      this.setWrapper(studomat = new StudomatWrapper());
      studomat.setDefaultOrderBy();
      // The fetch list names every step of the chain printServer, cPRacunalo, _client, because the
      // port and description columns read values at the end of that chain. The root studomat is
      // listed as well.
      this.setFetchFields(new Object[]{studomat, studomat.printServer, studomat.printServer.cPRacunalo, studomat.printServer.cPRacunalo._client});
   }

   @Override
   public void setDefaultFormFields()
   {
      FormField IDstudomatFF = new TextFormField("F.IDstudomat", "ID studomata", "", 11, this);
      this.addFormField(IDstudomatFF, studomat.IDstudomat);

      FormField IPAdresaPrintServerFF = new TextFormField("F.IPAdresaPrintServer", "IP adresa print servera", "", 11, this);
      this.addFormField(IPAdresaPrintServerFF, studomat.IPAdresaPrintServer);
      //portPrintServer
      FormField printServerPortFF = new TextFormField("F.printServerPort", "Port", "", 4, this);
      this.addFormField(printServerPortFF, studomat.printServer.port);

      FormField printServerOpisFF = new TextFormField("F.descriptionPrintServer", "Opis print servera", "", 27, this);
      this.addFormField(printServerOpisFF, studomat.printServer.cPRacunalo._client.description);
   }
}
