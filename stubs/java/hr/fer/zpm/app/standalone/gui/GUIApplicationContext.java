// Replacement written for this program: the GUI version setting and the icons of the program.
package hr.fer.zpm.app.standalone.gui;

import hr.fer.zpm.db.util.DbManager;
import java.awt.image.BufferedImage;
import java.net.URL;
import javax.swing.ImageIcon;

public class GUIApplicationContext {

    /** Set by setGuiVersion; null means "read the setting". */
    private static Integer guiVersion;

    /** 1 is the classic GUI; any other value the newer one. The setting gui.version, default 2. */
    public static int getGuiVersion() {
        if (guiVersion != null) {
            return guiVersion;
        }
        try {
            String v = DbManager.getDatabaseProperty("gui.version");
            return v == null || v.trim().isEmpty() ? 2 : Integer.parseInt(v.trim());
        } catch (Exception e) {
            return 2;
        }
    }

    /** Overrides the setting (tests switch versions with it). */
    public static void setGuiVersion(int v) {
        guiVersion = v;
    }

    /** The icon at classpath resource path, else a blank 16x16 transparent placeholder. */
    public static ImageIcon getSystemIcon(String path) {
        URL url = null;
        if (path != null) {
            url = GUIApplicationContext.class.getResource(path);
            if (url == null && !path.startsWith("/")) {
                url = GUIApplicationContext.class.getResource("/" + path);
            }
        }
        if (url != null) {
            return new ImageIcon(url);
        }
        return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    }
}
