// Replacement written for this program: two parts of a screen, split.
package hr.fer.zpm.app.standalone.gui.frame;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;

/** Orientation 0 (the default) puts the parts one above the other, 1 side by side. */
public class SplitFrameContainer extends JPanel {

    private final JSplitPane split;

    public SplitFrameContainer() {
        this(JSplitPane.VERTICAL_SPLIT, null);
    }

    public SplitFrameContainer(int orientation, ClassicFormFrame owner) {
        super(new BorderLayout());
        split = new JSplitPane(orientation);
        split.setResizeWeight(0.5);
        // F6 and F8 are the frame's choose and insert, not the split's focus and resize keys
        split.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("F6"), "none");
        split.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("F8"), "none");
        add(split, BorderLayout.CENTER);
    }

    public void addTopFrameComponent(Component c) {
        split.setTopComponent(c);
    }

    public void addBottomFrameComponent(Component c) {
        split.setBottomComponent(c);
    }
}
