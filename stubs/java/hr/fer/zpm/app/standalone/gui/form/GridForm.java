// Replacement written for this program: a form that shows its rows as a table.
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.TxtFileChooser;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * The fetched rows in a table, one column a visible field; the current row is also shown in an
 * edit strip below it, which takes criteria, a new row or changes.
 */
public abstract class GridForm extends ClassicForm {

    private final JTable table;
    private final JPanel strip = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 1));
    // a strip wider than the form scrolls
    private final JScrollPane stripPane = new JScrollPane(strip, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    private Object[] fetchFields = new Object[0];
    private boolean selecting;

    protected GridForm(FormFrame frame) {
        this(frame, null);
    }

    protected GridForm(FormFrame frame, String title) {
        super(frame, title);
        table = new JTable(new Model());
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && !selecting && table.getSelectedRow() >= 0) {
                frame.setLastFocusedForm(this);
                setCurrentRow(table.getSelectedRow());
            }
        });
    }

    /** The wrappers (all their columns) and single fields the main query reads, in order. */
    protected void setFetchFields(Object[] items) {
        fetchFields = items;
        prepareInputFields();
    }

    @Override
    protected void prepareInputFields() {
        List<WrapperField> fields = new ArrayList<>();
        for (Object o : fetchFields) {
            if (o instanceof RowWrapper) {
                fields.addAll(((RowWrapper) o).getFields());
            } else if (o instanceof WrapperField) {
                fields.add((WrapperField) o);
            }
        }
        inputWrapperFields = withBoundFields(fields);
    }

    @Override
    protected void layoutField(FormField ff) {
        if (!ff.getPreLabel().getText().isEmpty()) {
            strip.add(ff.getPreLabel());
        }
        strip.add(ff.getDisplayComponent());
    }

    @Override
    protected void addToForm() {
        JScrollPane pane = new JScrollPane(table);
        // a click on the rows or on an empty grid makes this the focused form
        MouseAdapter focus = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                frame.setLastFocusedForm(GridForm.this);
            }
        };
        table.addMouseListener(focus);
        pane.getViewport().addMouseListener(focus);
        add(pane, BorderLayout.CENTER);
        add(stripPane, BorderLayout.SOUTH);
        stripPane.setVisible(false);
        ((AbstractTableModel) table.getModel()).fireTableStructureChanged();
    }

    public JTable getTablePanel() {
        return table;
    }

    public void setMultiSelectionAllowed(boolean b) {
        table.setSelectionMode(b ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    }

    /** The chosen rows (0-based); the current row when none is chosen. */
    public int[] getSelectedRows() {
        int[] rows = table.getSelectedRows();
        return rows.length > 0 ? rows : currentRow >= 0 ? new int[] {currentRow} : new int[0];
    }

    /** Selects rows in the table, as a user's click does. */
    public void selectRows(int... rows) {
        table.clearSelection();
        for (int r : rows) {
            table.addRowSelectionInterval(r, r);
        }
    }

    /** The renderer of a column; null gives the table's own. */
    protected TableCellRenderer getCellRenderer(FormField ff) {
        return null;
    }

    @Override
    protected void refreshView() {
        stripPane.setVisible(!getFsa().isStableState());
        int[] chosen = table.getSelectedRows();
        ((AbstractTableModel) table.getModel()).fireTableDataChanged();
        for (int i = 0; i < visibleFormFields.size() && i < table.getColumnModel().getColumnCount(); i++) {
            TableCellRenderer r = getCellRenderer(visibleFormFields.get(i));
            table.getColumnModel().getColumn(i).setCellRenderer(r);
        }
        selecting = true;
        if (currentRow >= 0 && currentRow < table.getRowCount()) {
            table.setRowSelectionInterval(currentRow, currentRow);
            // rows chosen together with the current one stay chosen
            boolean withCurrent = Arrays.stream(chosen).anyMatch(r -> r == currentRow);
            for (int r : chosen) {
                if (withCurrent && r < table.getRowCount()) {
                    table.addRowSelectionInterval(r, r);
                }
            }
        }
        selecting = false;
        revalidate();
        repaint();
    }

    /** Text of the visible column {@code col} in row {@code row} (0-based). */
    public String getCellText(int row, int col) {
        FormField ff = visibleFormFields.get(col);
        int at = List.of(inputWrapperFields).indexOf(ff.getWrapperField());
        if (at < 0 || row >= dbcursor.getRowCount()) {
            return "";
        }
        Object v = dbcursor.getRow(row)[at];
        String text = ff.getWrapperField().formatRaw(v);
        if (ff instanceof ComboBoxFormField) {
            String[] values = ((ComboBoxFormField) ff).getValues();
            for (int i = 0; i < values.length; i++) {
                if (values[i].equals(text)) {
                    return ((ComboBoxFormField) ff).getDisplayValues()[i];
                }
            }
        }
        return text;
    }

    /** Writes the visible columns of every row, separated by ";", into a file the user chooses. */
    public void exportDelimitedContent() {
        if (GraphicsEnvironment.isHeadless()) {
            MessageDialog.error("Izvoz traži zaslon.");
            return;
        }
        TxtFileChooser fc = new TxtFileChooser(new File(System.getProperty("user.home")));
        if (fc.showDialog(this, "Izvezi") != TxtFileChooser.APPROVE_OPTION) {
            return;
        }
        try (PrintWriter w = new PrintWriter(fc.getSelectedFile(), StandardCharsets.UTF_8)) {
            List<String> head = new ArrayList<>();
            for (FormField ff : visibleFormFields) {
                head.add(ff.getReportName());
            }
            w.println(String.join(";", head));
            for (int r = 0; r < dbcursor.getRowCount(); r++) {
                List<String> cells = new ArrayList<>();
                for (int c = 0; c < visibleFormFields.size(); c++) {
                    cells.add(getCellText(r, c));
                }
                w.println(String.join(";", cells));
            }
        } catch (IOException e) {
            setMessage(e);
        }
    }

    /** Opens the connection again after a failed read. */
    protected void reconnect(int sqlErrorCode) {
        try {
            hr.fer.zpm.db.util.DbManager.reconnect();
        } catch (SQLException e) {
            setMessage(e);
        }
    }

    private class Model extends AbstractTableModel {
        @Override
        public int getRowCount() {
            return dbcursor.getRowCount();
        }

        @Override
        public int getColumnCount() {
            return visibleFormFields.size();
        }

        @Override
        public String getColumnName(int col) {
            return visibleFormFields.get(col).getPreLabel().getText();
        }

        @Override
        public Object getValueAt(int row, int col) {
            return getCellText(row, col);
        }
    }
}
