/*
 * Writes a settings file with a few changed values before the program starts, then checks that the
 * Settings tab shows them, that a valid save reloads into a fresh Parameters, and that a rejected
 * entry or a save during recording leaves both JalteLinView.settings and the file as they were.
 * All tests share one running program and the static save button. The @After method, also called
 * between rejected entries, passes the stored settings to SysFunc.showParameters, so each step
 * starts from the form the settings describe rather than from text a previous step typed.
 */
package jaltelin;

import static jaltelin.ProgramFixture.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starting with a saved settings file, and saving the Settings tab.
 */
public class SettingsTest {

    /**
     * Looked up once after start() and clicked by every test through saveWith.
     */
    static JButton save;

    @BeforeClass
    public static void startWithSavedSettings() throws Exception {
        newFolder();
        FileFunctions settingsFile = new FileFunctions();
        // Writing and loading the defaults first fills JalteLinView.settings, so the three changes
        // below sit on a full set of values; only then is the file read by start().
        settingsFile.saveDefaultSettings();
        settingsFile.loadSettings();
        JalteLinView.settings.Name1 = "Heater";
        JalteLinView.settings.LT1 = 18;
        // A tempunits of 2 is what selects the Fahrenheit radio button checked in
        // aSavedFileIsLoadedAtTheStart.
        JalteLinView.settings.tempunits = 2;
        settingsFile.saveSettings();
        start();
        save = button("jButton7");
    }

    @After
    public void showSettings() throws Exception {
        onEdt(() -> {
            SysFunc.showParameters(JalteLinView.settings);
            return null;
        });
    }

    /**
     * Sets the text on the Swing event thread, clicks Save and returns the text of the dialog that
     * follows, closed with its first option.
     */
    static String saveWith(JTextField field, String text) throws Exception {
        onEdt(() -> {
            field.setText(text);
            return null;
        });
        return answer(clickForDialog(save), 0);
    }

    @Test
    public void aSavedFileIsLoadedAtTheStart() {
        assertEquals("Heater", JalteLinView.name1Field.getText());
        assertEquals("18.0", JalteLinView.lowThreshold1Field.getText());
        assertTrue(JalteLinView.fahrenheitRadio.isSelected());
    }

    @Test
    public void aValidFormIsSavedAndReloaded() throws Exception {
        String message = saveWith(JalteLinView.name2Field, "Pump");
        assertTrue(message, message.contains("Settings saved!"));
        // With a fresh Parameters the asserts see only what loadSettings reads back; Name1 still
        // being Heater shows the whole form was written, not just the changed field.
        JalteLinView.settings = new Parameters();
        assertTrue(new FileFunctions().loadSettings());
        assertEquals("Pump", JalteLinView.settings.Name2);
        assertEquals("Heater", JalteLinView.settings.Name1);
    }

    @Test
    public void aRejectedEntryNamesItsFieldAndLeavesTheSettings() throws Exception {
        // Kept to prove at the end that no rejected save swapped the settings object or rewrote a
        // single byte of the file.
        Parameters before = JalteLinView.settings;
        byte[] saved = Files.readAllBytes(new File(FileFunctions.settingsPath).toPath());

        assertTrue(saveWith(JalteLinView.lowLevel1Field, "").contains("Invalid LH1"));
        showSettings();
        // The bands of relay 3 meet: 32 + 0.5 is not below 32.5 - 0.5.
        onEdt(() -> {
            JalteLinView.highThreshold3Field.setText("33.0");
            return null;
        });
        String meeting = saveWith(JalteLinView.lowThreshold3Field, "32.5");
        assertTrue(meeting, meeting.contains("Invalid LT3,HT3,LH3 or HH3\n(HT3-HH3)>(LT3+LH3)"));
        showSettings();
        // In Fahrenheit the limits are -40 and 212.
        String past = saveWith(JalteLinView.highThreshold2Field, "213");
        assertTrue(past, past.contains("Invalid LT2,HT2,LH2 or HH2") && past.contains("-40.0<HT2<212.0"));

        assertSame(before, JalteLinView.settings);
        assertArrayEquals(saved, Files.readAllBytes(new File(FileFunctions.settingsPath).toPath()));
    }

    @Test
    public void savingIsRefusedWhileRecording() throws Exception {
        // A save while the board is open is refused before any field is checked.
        openBehindLicenceCheck();
        Parameters before = JalteLinView.settings;
        try {
            assertTrue(saveWith(JalteLinView.name3Field, "Fan").contains("Please stop the recording first!"));
            assertSame(before, JalteLinView.settings);
        } finally {
            closeBoard();
        }
    }
}
