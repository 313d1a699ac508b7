// Replacement written for this program: a file chooser for text and CSV files.
package hr.fer.zpm.app.standalone.gui.util;

import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class TxtFileChooser extends JFileChooser {

    public TxtFileChooser(File currentDir) {
        super(currentDir);
        FileNameExtensionFilter text = new FileNameExtensionFilter("Tekstualne datoteke (*.txt, *.csv)", "txt", "csv");
        addChoosableFileFilter(text);
        setAcceptAllFileFilterUsed(true);
        setFileFilter(text);
    }
}
