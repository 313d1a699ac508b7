// Replacement written for this program: a form that shows one row in a free layout.
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/** Fields are laid out in rows, left to right; simpleLayoutAddNewline starts a row. */
public abstract class FreeForm extends ClassicForm {

    private final JPanel rowsPanel = new JPanel();
    private final List<JPanel> rows = new ArrayList<>();
    private int rowIndex;
    private int[] defaultLengths;

    protected FreeForm(FormFrame frame) {
        this(frame, null);
    }

    protected FreeForm(FormFrame frame, String title) {
        super(frame, title);
        rowsPanel.setLayout(new BoxLayout(rowsPanel, BoxLayout.Y_AXIS));
    }

    private JPanel row(int index) {
        while (rows.size() <= index) {
            JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 1));
            p.setAlignmentX(LEFT_ALIGNMENT);
            rows.add(p);
            rowsPanel.add(p);
        }
        return rows.get(index);
    }

    @Override
    protected void layoutField(FormField ff) {
        JPanel p = row(rowIndex);
        if (!ff.getPreLabel().getText().isEmpty()) {
            p.add(ff.getPreLabel());
        }
        p.add(ff.getDisplayComponent());
        if (!ff.getPostLabel().getText().isEmpty()) {
            p.add(ff.getPostLabel());
        }
    }

    protected void simpleLayoutAddNewline() {
        simpleLayoutAddNewline(1);
    }

    protected void simpleLayoutAddNewline(int n) {
        rowIndex += n;
    }

    /** A gap of n character cells; a negative n adds none. */
    protected void simpleLayoutAddSpaces(int n) {
        if (n > 0) {
            row(rowIndex).add(Box.createHorizontalStrut(n * 7));
        }
    }

    /** Rows of labels and lines count from 1. */
    protected void addFormLabel(JLabel label, int row, int col, int width, int height) {
        row(row - 1).add(label);
    }

    protected void addGraphicLine(int row, int col, int width) {
        JSeparator s = new JSeparator();
        s.setPreferredSize(new Dimension(Math.max(width, 2) * 7, 2));
        row(row - 1).add(s);
    }

    protected void setDefaultFormFieldLengths(int[] lengths) {
        defaultLengths = lengths;
    }

    protected int[] getDefaultFormFieldLengths() {
        return defaultLengths;
    }

    @Override
    protected void addToForm() {
        add(rowsPanel, BorderLayout.NORTH);
    }

    @Override
    protected void refreshView() {
        revalidate();
        repaint();
    }

    /** The root, its attached relations and the relations of bound fields, all columns. */
    @Override
    protected void prepareInputFields() {
        Set<RowWrapper> nodes = new LinkedHashSet<>();
        attached(wrapper, nodes);
        for (FormField ff : formFields) {
            if (ff.getWrapperField() != null && ff.getWrapperField().getOwner() != null) {
                for (RowWrapper w = ff.getWrapperField().getOwner(); w != null; w = w.getParent()) {
                    nodes.add(w);
                }
            }
        }
        List<WrapperField> fields = new ArrayList<>();
        for (RowWrapper w : nodes) {
            fields.addAll(w.getFields());
        }
        inputWrapperFields = withBoundFields(fields);
    }

    private static void attached(RowWrapper w, Set<RowWrapper> nodes) {
        nodes.add(w);
        for (RowWrapper r : w.getRelations()) {
            if (r.isAttached()) {
                attached(r, nodes);
            }
        }
    }
}
