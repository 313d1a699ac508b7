// Replacement written for this program: the base of the program's reports, an HTML document.
package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.TableModel;

public abstract class CommonStyleSheet {

    /** The file the last headless preview wrote (tests read it). */
    private static File lastFile;

    protected StringBuilder html = new StringBuilder();
    private final String title;
    private String footer;
    private boolean finished;

    public CommonStyleSheet(String title) {
        this.title = title == null ? "" : title;
        html.append("<html><head><meta charset=\"UTF-8\"><title>").append(escape(this.title)).append("</title>")
            .append("<style>body{font-family:sans-serif;font-size:10pt}")
            .append("table{border-collapse:collapse}th,td{border:1px solid #808080;padding:2px 4px}")
            .append("th{background:#e0e0e0}.footer{font-size:8pt}</style></head><body>\n");
    }

    public static File getLastFile() {
        return lastFile;
    }

    /** Header: the title and the application name. Footer (written by finishReport): the date. */
    public void setDefaultHeaderFooter() {
        if (!title.isEmpty()) {
            html.append("<h2>").append(escape(title)).append("</h2>\n");
        }
        html.append("<p class=\"footer\">").append(escape(ApplicationContext.getApplicationName())).append("</p>\n");
        footer = "<hr><p class=\"footer\">Datum: " + new SimpleDateFormat("dd.MM.yyyy. HH:mm").format(new Date()) + "</p>\n";
    }

    protected void addLine(String text) {
        html.append("<p>").append(escape(text)).append("</p>\n");
    }

    protected void addTableRows(String[] headers, List<String[]> rows) {
        html.append("<table>\n<tr>");
        for (String h : headers) {
            html.append("<th>").append(escape(h)).append("</th>");
        }
        html.append("</tr>\n");
        for (String[] row : rows) {
            html.append("<tr>");
            for (String cell : row) {
                html.append("<td>").append(escape(cell)).append("</td>");
            }
            html.append("</tr>\n");
        }
        html.append("</table>\n");
    }

    /** The table's visible columns and the rows of its model. */
    public void addTable(JTable table) {
        TableModel model = table.getModel();
        int cols = table.getColumnCount();
        String[] headers = new String[cols];
        for (int c = 0; c < cols; c++) {
            headers[c] = table.getColumnName(c);
        }
        List<String[]> rows = new ArrayList<>();
        for (int r = 0; r < model.getRowCount(); r++) {
            String[] row = new String[cols];
            for (int c = 0; c < cols; c++) {
                Object v = model.getValueAt(r, table.convertColumnIndexToModel(c));
                row[c] = v == null ? "" : v.toString();
            }
            rows.add(row);
        }
        addTableRows(headers, rows);
    }

    /** Writes the footer and closes the document; later calls do nothing. */
    public void finishReport() {
        if (finished) {
            return;
        }
        finished = true;
        if (footer != null) {
            html.append(footer);
        }
        html.append("</body></html>\n");
    }

    public String getHtml() {
        return html.toString();
    }

    /** Shows the report in a window that can print it; a headless JVM writes it to a file instead. */
    public void preview() {
        finishReport();
        if (GraphicsEnvironment.isHeadless()) {
            try {
                String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
                Path p = Files.createTempFile(new File(System.getProperty("java.io.tmpdir")).toPath(),
                        "report-" + stamp + "-", ".html");
                Files.write(p, getHtml().getBytes(StandardCharsets.UTF_8));
                lastFile = p.toFile();
                System.out.println(lastFile.getAbsolutePath());
            } catch (IOException e) {
                System.err.println("ERROR: report not written: " + e.getMessage());
            }
            return;
        }
        JEditorPane editorPane = new JEditorPane("text/html", getHtml());
        editorPane.setEditable(false);
        JButton print = new JButton("Ispis");
        print.addActionListener(e -> {
            try {
                editorPane.print();
            } catch (Exception ex) {
                MessageDialog.error("Pogreška pri ispisu: " + ex.getMessage());
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(print);
        JFrame frame = new JFrame(title.isEmpty() ? ApplicationContext.getApplicationName() : title);
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(buttons, BorderLayout.NORTH);
        frame.getContentPane().add(new JScrollPane(editorPane), BorderLayout.CENTER);
        frame.setSize(800, 600);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
