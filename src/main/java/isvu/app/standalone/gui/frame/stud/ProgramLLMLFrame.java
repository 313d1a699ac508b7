/*
 * Builds a frame around one ProgramLLMLForm and attaches a program list plus two lookups for the
 * program type. init creates and registers the form, binds the list by its name, title and class
 * name, then binds a free lookup and a grid lookup that both map the field F.sifVrProgramLL on
 * that form. customizeOpening works on lastChild and, when it is the program type grid lookup and
 * the form is not in query state, presets a filter on the lookup's active flag.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FormStateAutomaton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.ProgramLLMLForm;

public class ProgramLLMLFrame extends ClassicFormFrame {

	public ProgramLLMLFrame() {
		setHelpIDString("");
	}
	
	public static final String PROGRAMLLML_LISTA_NAME = "programLL_lista";
	public static final String PROGRAMLLML_LISTA_TITLE = "Lista-Program mobilnosti";
	public static final String PROGRAMLLML_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.ProgramLLMLListaFrame";
	
	public static final String VRPROGRAMLL_NAME = "vrProgramLL";
	public static final String VRPROGRAMLL_TITLE = "Vrsta programa";
	public static final String VRPROGRAMLL_MENU = "Vrsta programa";
	public static final String VRPROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLFrame";
	
	public static final String VRPROGRAMLL_LISTA_NAME = "vrProgramLL_lista";
	public static final String VRPROGRAMLL_LISTA_TITLE = "Lista-Vrsta Programa";
	public static final String VRPROGRAMLL_LISTA_MENU = "Lista-Vrsta Programa";
	public static final String VRPROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLListaFrame";
	
	protected ProgramLLMLForm programLLForm;
	
	@Override
	protected void init() {
		programLLForm = new ProgramLLMLForm(this);
		addForm(programLLForm);
		
		addFrameComponent(programLLForm);
		
		bindList(PROGRAMLLML_LISTA_NAME, PROGRAMLLML_LISTA_TITLE, PROGRAMLLML_LISTA_CLASS);
				
		// The same one-field array is passed as both field arrays of each bindLookup, so both
		// sides of the link use F.sifVrProgramLL.
		Object[] bfFkVrProgramLL = new Object[]{
				"F.sifVrProgramLL"
		};
		
		bindLookup("Lookup free", VRPROGRAMLL_TITLE,
				VRPROGRAMLL_NAME, VRPROGRAMLL_MENU, 
				VRPROGRAMLL_CLASS,
				programLLForm, bfFkVrProgramLL, bfFkVrProgramLL);
		
		// Shares the bindings of the free lookup and differs only in its first string and in the
		// name, title, menu and class constants, so a different frame class is opened.
		bindLookup("Lookup grid", VRPROGRAMLL_LISTA_TITLE,
				VRPROGRAMLL_LISTA_NAME, 
				VRPROGRAMLL_LISTA_MENU, VRPROGRAMLL_LISTA_CLASS,
				programLLForm, bfFkVrProgramLL, bfFkVrProgramLL);
	}
	
	protected void customizeOpening(){
		// Both lines dereference lastChild, so it must be set here; the default form is fetched
		// even when the branch below is not taken.
		ClassicForm childForm = lastChild.getDefaultForm();
		// Outside criteria entry, the lookup list shows only active program types.
		if(lastChild.getName().equals(VRPROGRAMLL_LISTA_NAME) &&
			programLLForm.getFsa().getState()!=FormStateAutomaton.QUERY){
			// Preset QBE value D on the active flag limits the query; in criteria entry no filter is
			// set, so inactive types stay selectable there.
			WrapperField wf2a = childForm.getFormField("F.aktivanVrProgramLL").getWrapperField();
			wf2a.setQbeString("D");
		}
	}
}
