// Replacement written for this program: a file chooser for text and CSV files.
package hr.fer.zpm.app.standalone.gui.util;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class TxtFileChooser extends JFileChooser {

    private File chosen;

    public TxtFileChooser(File currentDir) {
        super(currentDir);
        FileNameExtensionFilter text = new FileNameExtensionFilter("Tekstualne datoteke (*.txt, *.csv)", "txt", "csv");
        addChoosableFileFilter(text);
        setAcceptAllFileFilterUsed(true);
        setFileFilter(text);
    }

    /**
     * Headless (only tests): chooses the file named by the system property txtFileChooser.file, else
     * cancels; the chooser's folder stays, as a change of it races with the folder's loading.
     */
    @Override
    public int showDialog(Component parent, String approveButtonText) {
        if (GraphicsEnvironment.isHeadless()) {
            String file = System.getProperty("txtFileChooser.file");
            if (file == null) {
                return CANCEL_OPTION;
            }
            chosen = new File(file);
            return APPROVE_OPTION;
        }
        return super.showDialog(parent, approveButtonText);
    }

    @Override
    public File getSelectedFile() {
        return chosen != null ? chosen : super.getSelectedFile();
    }
}
