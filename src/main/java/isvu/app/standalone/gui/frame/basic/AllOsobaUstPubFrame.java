/*
 * Frame that registers and shows a single AllOsobaUstPubForm and, unlike AllOsobaPubFrame, binds
 * no list frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AllOsobaUstPubForm;

public class AllOsobaUstPubFrame extends ClassicFormFrame {

    protected AllOsobaUstPubForm allOsobaUstPubForm;

    protected void init() {
        allOsobaUstPubForm = new AllOsobaUstPubForm(this);
        addForm(allOsobaUstPubForm);
        addFrameComponent(allOsobaUstPubForm);
    }
}
