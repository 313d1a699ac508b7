package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.IsevoDiplomeParametriForm;
import isvu.app.standalone.gui.form.basic.IsevoDiplomeTmpListaForm;

/**
 * Izvoz diploma za ISEVO: parametri (visoko učilište i godina završetka studija) gore, diplome
 * koje priprema pripremiCSVZaISEVO dolje; Izvoz (F12) na listi ih zapisuje u datoteku.
 */
public class IsevoDiplomeMDFrame extends ClassicFormFrame {

	protected IsevoDiplomeParametriForm isevoDiplomeParametriForm;
	protected IsevoDiplomeTmpListaForm isevoDiplomeTmpListaForm;

	protected void init() {
		// The parameter form is the master. Its F.sifVU and F.godinaZavrsetkaStudija drive the
		// diploma list.
		isevoDiplomeParametriForm = new IsevoDiplomeParametriForm(this);
		isevoDiplomeTmpListaForm = new IsevoDiplomeTmpListaForm(this, "Diplome");
		addForm(isevoDiplomeParametriForm);
		addForm(isevoDiplomeTmpListaForm);

		// master/detail
		Object[] bf = new Object[] {"F.sifVU", "F.godinaZavrsetkaStudija"};
		// The key fields have the same names on both forms, so one array serves as both master and
		// detail side.
		bindMDForms(isevoDiplomeParametriForm, isevoDiplomeTmpListaForm, bf, bf);

		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(isevoDiplomeParametriForm);
		spl.addBottomFrameComponent(isevoDiplomeTmpListaForm);
		addFrameComponent(spl);
	}

	/**
	 * The list is a detail here, so its own rule for the root is not asked: the frame refuses
	 * insert, update and delete on it.
	 */
	protected boolean isActionPermittedByFrame(String action) {
		// Compared by identity, so the parameter form above keeps the inherited rules for these
		// actions.
		if (getLastFocusedForm() == isevoDiplomeTmpListaForm) {
			// Exact labels, hotkeys included. A relabelled action would slip past this check.
			if (action.equals("Unesi (F8)")
					|| action.equals("Izmijeni (F9)")
					|| action.equals("Obriši (F3)")) {
				return false;
			}
		}
		return super.isActionPermittedByFrame(action);
	}
}
