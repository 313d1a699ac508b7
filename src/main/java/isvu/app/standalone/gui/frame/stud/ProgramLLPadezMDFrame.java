/*
 * Sets up a master-detail frame with a ProgramLLForm on top and a ProgramLLPadezListaForm below.
 * init creates both forms, registers them, lets the detail join the master's query, lays them out
 * in a split container, links them by F.sifProgramLL, then binds a program list and three lookups.
 * The master form refuses the delete, insert and edit actions and passes every other action to its
 * parent's check. Two lookups fill the program type fields of the master, and the third fills the
 * F.oznJezik and F.oznPadez fields of the detail.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.ProgramLLForm;
import isvu.app.standalone.gui.form.basic.ProgramLLPadezListaForm;

public class ProgramLLPadezMDFrame extends ClassicFormFrame {
	
	public ProgramLLPadezMDFrame() {
		setHelpIDString("");
	}

	public static final String GLAVALISTA_LISTA_NAME = "programLLPadezGlava_lista";
	public static final String GLAVALISTA_LISTA_TITLE = "Lista programa";
	public static final String GLAVALISTA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramLLListaFrame";
	
	public static final String VRPROGRAMLL_NAME = "vrProgramLL";
	public static final String VRPROGRAMLL_TITLE = "Vrsta programa";
	public static final String VRPROGRAMLL_MENU = "Vrsta programa";
	public static final String VRPROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLFrame";
	
	public static final String VRPROGRAMLL_LISTA_NAME = "vrProgramLL_lista";
	public static final String VRPROGRAMLL_LISTA_TITLE = "Lista-Vrsta programa";
	public static final String VRPROGRAMLL_LISTA_MENU = "Lista-Vrsta programa";
	public static final String VRPROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLListaFrame";
	
	public static final String PADEZJEZIK_LISTA_NAME = "padezJezik_lista";
	public static final String PADEZJEZIK_LISTA_TITLE = "Lista-pade\u017ei na jeziku";
	public static final String PADEZJEZIK_LISTA_MENU = "Lista-pade\u017ei na jeziku";
	public static final String PADEZJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PadezJezikListaFrame";
	
	
	protected ProgramLLForm programLLGlava;
	protected ProgramLLPadezListaForm programLLPadezLista;
	
	@Override
	protected void init() {
		programLLGlava = new ProgramLLForm(this){
			// Matching is on the exact label text including its key hint, so a label with
			// different text is not blocked and goes to the parent check.
			protected boolean isActionPermittedRoot(String action){
				if(action.equals("Obri\u0161i (F3)") || action.equals("Unesi (F8)") || // NOI18N
				   action.equals("Izmijeni (F9)"))
					return false;
				return super.isActionPermittedRoot(action);
			}
		};
		programLLPadezLista = new ProgramLLPadezListaForm(this);

		addForm(programLLGlava);
		addForm(programLLPadezLista);
		// Multiform QBE.
		programLLPadezLista.setMultiFormQueryEnabled(true);
		// The detail takes part in the master's query through the given path, with multiform query
		// switched on for it just above.
		programLLGlava.addMultiformQbeConnection(programLLPadezLista, "/programLLPadez/programLL");

		// The split container holds both forms, so only the container is added as the frame
		// component.
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(programLLGlava);
		spl.addBottomFrameComponent(programLLPadezLista);
		
		addFrameComponent(spl);
		
		// MASTER-DETAIL forms binding.
		Object[] bf1 = new Object[]{
				"F.sifProgramLL"
		};
		// Passing the same array on both sides links the detail to the master through the matching
		// F.sifProgramLL field.
		bindMDForms(programLLGlava, programLLPadezLista, bf1, bf1);
		
		bindList(GLAVALISTA_LISTA_NAME, GLAVALISTA_LISTA_TITLE, GLAVALISTA_LISTA_CLASS);
						
		// The key arrays below hold the same fields in the same order as these, so in each lookup
		// sifVrProgramLL and nazVrProgramLL pair up one to one by position.
		Object[] bfFkVrProgramLL = new Object[]{
				"F.sifVrProgramLL", "F.nazVrProgramLL"
		};

		Object[] bfPkVrProgramLL = new Object[]{
				"F.sifVrProgramLL", "F.nazVrProgramLL"
		};
		
		Object[] bfFkPadezJezik = new Object[]{
				"F.oznJezik", "F.oznPadez"
		};
		
		Object[] bfPkPadezJezik = new Object[]{
				"F.oznJezik", "F.oznPadez"
		};
		
		bindLookup("Lookup free", VRPROGRAMLL_TITLE,
				VRPROGRAMLL_NAME, VRPROGRAMLL_MENU, 
				VRPROGRAMLL_CLASS,
				programLLGlava, bfFkVrProgramLL, bfPkVrProgramLL);
		
		bindLookup("Lookup grid", VRPROGRAMLL_LISTA_TITLE,
				VRPROGRAMLL_LISTA_NAME, 
				VRPROGRAMLL_LISTA_MENU, VRPROGRAMLL_LISTA_CLASS,
				programLLGlava, bfFkVrProgramLL, bfPkVrProgramLL);
		
		// Unlike the two program type lookups, this one is bound to the detail form, so its pair
		// of fields maps onto the detail's fields.
		bindLookup("Lookup grid", PADEZJEZIK_LISTA_TITLE,
				PADEZJEZIK_LISTA_NAME, 
				PADEZJEZIK_LISTA_MENU, PADEZJEZIK_LISTA_CLASS,
				programLLPadezLista, bfFkPadezJezik, bfPkPadezJezik);
	}
}
