/*
 * Loads the global setup once, then opens every screen class that Main.frameClasses lists and
 * requires a non-null frame for each one.
 */
package isvu.app.standalone.gui;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import isvu.app.standalone.gui.util.Globals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MainTest {

    @BeforeAll
    static void start() throws Exception {
        Globals.load();
    }

    @Test
    void everyScreenOfTheMenuOpens() {
        List<String> screens = Main.frameClasses();
        // Keeps an empty or truncated list from passing trivially; the list itself is the failure
        // message.
        assertTrue(screens.size() >= 18, screens.toString());
        for (String className : screens) {
            assertNotNull(Main.openScreen(className), className);
        }
    }
}
