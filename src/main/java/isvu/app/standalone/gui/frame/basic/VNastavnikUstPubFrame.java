/*
 * Frame that creates, registers and shows one VNastavnikUstPubForm and, unlike VNastavnikPubFrame,
 * binds no list frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VNastavnikUstPubForm;

public class VNastavnikUstPubFrame extends ClassicFormFrame {

    protected VNastavnikUstPubForm vNastavnikUstPubForm;

    protected void init() {
        vNastavnikUstPubForm = new VNastavnikUstPubForm(this);
        addForm(vNastavnikUstPubForm);
        addFrameComponent(vNastavnikUstPubForm);
    }
}
