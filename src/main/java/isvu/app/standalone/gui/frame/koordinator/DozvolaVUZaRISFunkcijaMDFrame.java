/*
 * Builds a master-detail window: a head form on top and a list of permitted functions below in a
 * vertical split, with queries and keys linked between the two. Records can be entered, changed or
 * deleted only on the list form. Function codes on the list are picked through two lookup windows,
 * a single form and a grid. Before either lookup opens, customizeOpening limits its query to two
 * fixed code ranges, and for the grid lookup it also allows several rows to be chosen at once.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.koordinator.DozvolaVUZaRestInfSustavFunkcijaGlavaForm;
import isvu.app.standalone.gui.form.koordinator.DozvolaVUZaRestInfSustavFunkcijaListaForm;

import javax.swing.JSplitPane;

public class DozvolaVUZaRISFunkcijaMDFrame  extends ClassicFormFrame{
	
	
	 /**
	  * Name, title and class of the list frame that bindList attaches to this frame; the
	  * CPFUNKCIJA constants below play the same role for the two lookup windows, and
	  * customizeOpening matches their names.
	  */
	 public static final String DOZVOLAVURISF_LISTA_NAME = "dozvolaVUrestInfSustavFunkcija_lista";
	     public static final String DOZVOLAVURISF_LISTA_TITLE = "Lista-Informacijski sustavi za REST API za učilište";
	     public static final String DOZVOLAVURISF_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.DozvolaVUZaRISFunkcijaListaFrame";
	     
	     public static final String CPFUNKCIJA_NAME = "cpFunkcijaUISVU";
	     public static final String CPFUNKCIJA_TITLE = "Funkcija u ISVU";
	     public static final String CPFUNKCIJA_MENU = "Funkcija u ISVU";
	     public static final String CPFUNKCIJA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUFrame";
	     
	     public static final String CPFUNKCIJA_LISTA_NAME = "cpFunkcijaUISVU_lista";
	     public static final String CPFUNKCIJA_LISTA_TITLE = "Lista-Funkcija u ISVU";
	     public static final String CPFUNKCIJA_LISTA_MENU = "Lista-Funkcija u ISVU";
	     public static final String CPFUNKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUListaFrame";
	     
	     protected DozvolaVUZaRestInfSustavFunkcijaGlavaForm dozvolaRISGlavaForm;

	     protected DozvolaVUZaRestInfSustavFunkcijaListaForm dozvolaVUZaRestInfSustavFunkcijaListaForm;
	
	
	protected void init() {
		     
      
     	
     	dozvolaRISGlavaForm = new DozvolaVUZaRestInfSustavFunkcijaGlavaForm(this);
        dozvolaVUZaRestInfSustavFunkcijaListaForm = new DozvolaVUZaRestInfSustavFunkcijaListaForm(this, "Dozvoljene funkcije za informacijski sustav");
        addForm(dozvolaRISGlavaForm);
        addForm(dozvolaVUZaRestInfSustavFunkcijaListaForm);
        
        
        SplitFrameContainer sp1 = new SplitFrameContainer(JSplitPane.VERTICAL_SPLIT, this);
        sp1.addTopFrameComponent(dozvolaRISGlavaForm);
        sp1.addBottomFrameComponent(dozvolaVUZaRestInfSustavFunkcijaListaForm);
        addFrameComponent(sp1);
        
        
        dozvolaVUZaRestInfSustavFunkcijaListaForm.setMultiFormQueryEnabled(true);
		// Head-form queries reach the list form through this connection, named
		// "dozvolaVUZaRestInfSustavFunkcijaGlava", after multi-form querying has been switched on
		// for the list just above.
		dozvolaRISGlavaForm.addMultiformQbeConnection(dozvolaVUZaRestInfSustavFunkcijaListaForm, "dozvolaVUZaRestInfSustavFunkcijaGlava");
		
		// Two key lists handed to bindMDForms to tie the head form to the list form; both start
		// with F.sifRIS and differ only in the second field, F.sifOrgJed versus F.sifVU.
		Object[] bf1 = {"F.sifRIS","F.sifOrgJed"};
		Object[] bf2 = {"F.sifRIS","F.sifVU"};
		
		bindMDForms(dozvolaRISGlavaForm, dozvolaVUZaRestInfSustavFunkcijaListaForm, bf1, bf2);
		
		
		// Ovaj frame prikazuje Form odn Listu odn viševrijednosno
        bindList(DOZVOLAVURISF_LISTA_NAME, DOZVOLAVURISF_LISTA_TITLE, DOZVOLAVURISF_LISTA_CLASS);
        
	
         
        	//**************LOOKUP FREE********************//
           Object[] bfFkFunkcijaUISVU = {"F.sifFunkcijaUISVU"};
           // The same one-field key is passed as both the foreign and the primary key, and both
           // lookups below share these two arrays.
           Object[] bfPkFunkcijaUISVU = {"F.sifFunkcijaUISVU"};
     
	
           bindLookup("Lookup free",
          		 CPFUNKCIJA_MENU, CPFUNKCIJA_NAME, CPFUNKCIJA_TITLE, CPFUNKCIJA_CLASS,
       			dozvolaVUZaRestInfSustavFunkcijaListaForm,
       			bfFkFunkcijaUISVU, 
       			bfPkFunkcijaUISVU);
         
         
       //**************LOOKUP GRID********************//
          bindLookup("Lookup grid",
         		 CPFUNKCIJA_LISTA_MENU, CPFUNKCIJA_LISTA_NAME, CPFUNKCIJA_LISTA_TITLE, CPFUNKCIJA_LISTA_CLASS,
      			dozvolaVUZaRestInfSustavFunkcijaListaForm,
      			bfFkFunkcijaUISVU, 
      			bfPkFunkcijaUISVU);

	}
	
	
	protected boolean isActionPermittedByFrame(String action) {
		
		
		    //  samo je na listi moguće unositi, brisati i mijenjati
		    if (getLastFocusedForm().equals(dozvolaRISGlavaForm)) {
		        // Actions are recognised by their full label text including the shortcut key, so
		        // any other label falls through to the superclass check.
		        if (action.equals("Unesi (F8)")
		        		|| action.equals("Izmijeni (F9)")
		        		 || action.equals("Obriši (F3)") ) {
		           return false;
		        }
		    }
		    
		    return super.isActionPermittedByFrame(action);
	}
	
	protected void customizeOpening() {
		// lastChild is the frame that is about to open.
		ClassicForm childForm = lastChild.getDefaultForm();
		        // Only the grid lookup gets multi-selection, and only its default form is cast to
		        // GridForm; the plain lookup's form skips this cast.
		        if (lastChild.getName().equals(CPFUNKCIJA_LISTA_NAME)) {
		            // višestruki odabir
		           ((GridForm)childForm).setMultiSelectionAllowed(true);
		        }

		        if (lastChild.getName().equals(CPFUNKCIJA_LISTA_NAME)
		        		|| lastChild.getName().equals(CPFUNKCIJA_NAME)) {
		           // Both lookups get the same predefined where part, keeping function codes
		           // within the two inclusive BETWEEN ranges joined by OR.
		           childForm.getWrapper().getQBEManager().setPredefinedWherePart(
		                              " cPFunkcijaUISVU.sifFunkcijaUISVU BETWEEN 900 AND 908  OR"+
		                              " cPFunkcijaUISVU.sifFunkcijaUISVU BETWEEN 920 AND 928 ");
		        }
		    }
	

	

}
