/*
 * Shows KoordinatorKontaktForm as the frame's only component, registers its list resource and
 * attaches two lookups to the UserVU frames, one free form and one grid. Both lookups share one
 * field mapping from the form's F.sifVU to F.sifOrgJed.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KoordinatorKontaktForm;

public class KoordinatorKontaktFrame extends ClassicFormFrame {
	
    protected KoordinatorKontaktForm koordinatorKontaktForm;
    
    /**
     * The list window's resource name, title and frame class are handed to bindList.
     */
    public static final String KOORDKONT_LISTA_NAME = "koordKont_lista";
    public static final String KOORDKONT_LISTA_TITLE = "Lista-Kontakti koordinatora VU";
    public static final String KOORDKONT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KoordinatorKontaktListaFrame";
    
    /**
     * These are the targets of the UserVU lookups, with one name, title, menu and class set for
     * each lookup kind.
     */
    public static final String USERVU_NAME = "userVU";
    public static final String USERVU_TITLE = "Visoko učilište";
    public static final String USERVU_MENU = "Visoko učilište";
    public static final String USERVU_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUFrame";
    public static final String USERVU_LISTA_NAME = "userVU_lista";
    public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
    
    protected void init() {
        koordinatorKontaktForm = new KoordinatorKontaktForm(this);
        addForm(koordinatorKontaktForm);

        addFrameComponent(koordinatorKontaktForm);

        bindList(KOORDKONT_LISTA_NAME, KOORDKONT_LISTA_TITLE, KOORDKONT_LISTA_CLASS);
        
        // The foreign and key fields have different names, so F.sifVU on this form pairs with
        // F.sifOrgJed on the UserVU side, and renaming either field changes the mapping both
        // lookups rely on.
        Object[] bfFkUserVU    = new Object[] {"F.sifVU"};
        Object[] bfPkUserVU    = new Object[] {"F.sifOrgJed"};

        bindLookup("Lookup free"  , USERVU_TITLE, USERVU_NAME, USERVU_MENU, USERVU_CLASS, koordinatorKontaktForm, bfFkUserVU, bfPkUserVU);
        bindLookup("Lookup grid"  , USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, koordinatorKontaktForm, bfFkUserVU, bfPkUserVU);
        
    }
}
