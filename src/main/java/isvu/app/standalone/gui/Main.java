package isvu.app.standalone.gui;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.util.Globals;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * The start of the program: connects, loads the current institution and the user's rights, and
 * opens the main window, whose menu lists every screen, grouped by folder.
 */
public class Main {

    private static final String FRAME_PACKAGE = "isvu/app/standalone/gui/frame";

    public static void main(String[] args) throws Exception {
        DbManager.getConnection();
        Globals.load();
        SwingUtilities.invokeLater(Main::showMainWindow);
    }

    private static void showMainWindow() {
        JFrame window = new JFrame(ApplicationContext.getApplicationName());
        JDesktopPane desktop = new JDesktopPane();
        FormFrame.setDesktop(desktop);
        JMenuBar bar = new JMenuBar();
        TreeMap<String, JMenu> menus = new TreeMap<>();
        for (String className : frameClasses()) {
            String folder = className.substring(FRAME_PACKAGE.length() + 1, className.lastIndexOf('.'));
            JMenu menu = menus.computeIfAbsent(folder, JMenu::new);
            JMenuItem item = new JMenuItem(className.substring(className.lastIndexOf('.') + 1));
            item.addActionListener(e -> openScreen(className));
            menu.add(item);
        }
        menus.values().forEach(bar::add);
        window.setJMenuBar(bar);
        window.setContentPane(desktop);
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.setSize(1280, 800);
        window.setVisible(true);
    }

    /** Opens a screen from the menu: named after its class, without "Frame", first letter lower case. */
    public static FormFrame openScreen(String className) {
        String simple = className.substring(className.lastIndexOf('.') + 1).replaceFirst("Frame$", "");
        return FormFrame.openFrame(Character.toLowerCase(simple.charAt(0)) + simple.substring(1), simple, className, null);
    }

    /** Every frame class under frame/, by name. */
    public static List<String> frameClasses() {
        List<String> names = new ArrayList<>();
        try {
            // every root that holds the folder (tests add one of their own)
            for (URL url : Collections.list(Main.class.getClassLoader().getResources(FRAME_PACKAGE))) {
                if (url.getProtocol().equals("jar")) {
                    String jar = url.getPath().substring(5, url.getPath().indexOf('!'));
                    try (JarFile jf = new JarFile(new File(new URL("file:" + jar).toURI()))) {
                        for (Enumeration<JarEntry> en = jf.entries(); en.hasMoreElements();) {
                            add(en.nextElement().getName(), names);
                        }
                    }
                } else {
                    File root = new File(url.toURI()).getParentFile().getParentFile().getParentFile().getParentFile().getParentFile();
                    collect(new File(url.toURI()), root.getPath().length() + 1, names);
                }
            }
        } catch (IOException | URISyntaxException e) {
            MessageDialog.error("Popis ekrana nije pročitan: " + e.getMessage());
        }
        names.sort(null);
        return names;
    }

    private static void collect(File dir, int prefix, List<String> names) {
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isDirectory()) {
                collect(f, prefix, names);
            } else {
                add(f.getPath().substring(prefix).replace(File.separatorChar, '/'), names);
            }
        }
    }

    private static void add(String path, List<String> names) {
        if (path.startsWith(FRAME_PACKAGE + "/") && path.endsWith("Frame.class") && !path.contains("$")) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
