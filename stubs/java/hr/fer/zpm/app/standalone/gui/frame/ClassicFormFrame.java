// Replacement written for this program: the base of the program's screens.
package hr.fer.zpm.app.standalone.gui.frame;

/** A screen of forms; subclasses build their forms in init(), which runs after construction. */
public abstract class ClassicFormFrame extends FormFrame {

    public ClassicFormFrame() {
    }
}
