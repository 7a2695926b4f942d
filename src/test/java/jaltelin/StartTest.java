/*
 * Starts the program in an empty folder, then checks that the first start writes a settings file,
 * shows the default values on the Settings tab and labels the first relay button after the default
 * name, and that the first menu item opens the terms dialog.
 */
package jaltelin;

import static jaltelin.ProgramFixture.*;
import static org.junit.Assert.*;

import java.io.File;

import javax.swing.JMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The first start of the program, and File > About.
 */
public class StartTest {

    @BeforeClass
    public static void startWithoutSettings() throws Exception {
        // The new folder holds no settings file, so start() takes the first-start path that writes
        // the defaults.
        newFolder();
        start();
    }

    @Test
    public void firstStartWritesTheDefaultsAndShowsThemOnTheSettingsTab() throws Exception {
        assertTrue(new File(FileFunctions.settingsPath).isFile());
        assertEquals("Relay 1", JalteLinView.name1Field.getText());
        assertEquals("Relay 4", JalteLinView.name4Field.getText());
        assertEquals("20.0", JalteLinView.lowThreshold1Field.getText());
        assertEquals("25.0", JalteLinView.highThreshold3Field.getText());
        assertEquals("0.5", JalteLinView.lowLevel2Field.getText());
        assertEquals("0.5", JalteLinView.highLevel4Field.getText());
        // Index 0 is the first mode in the list; RelayModesTest selects indexes 1 to 4.
        assertEquals(0, JalteLinView.modeCombo1.getSelectedIndex());
        assertEquals(5, JalteLinView.bufferSizeSpinner.getValue());
        assertEquals(5, JalteLinView.sampleIntervalSpinner.getValue());
        assertTrue(JalteLinView.celsiusRadio.isSelected());
        assertEquals("log.xml", JalteLinView.logFileField.getText());
        assertTrue(JalteLinView.autoExportCheckBox.isSelected());
        // The button text is built from the default Name1 plus its switch state.
        assertEquals("Relay 1 ON", button("jButton10").getText());
    }

    @Test
    public void aboutShowsTheVendorsTerms() throws Exception {
        // About is found by position only: the first item of the first menu.
        JMenuItem about = view.getMenuBar().getMenu(0).getItem(0);
        String message = answer(clickForDialog(about), 0);
        assertTrue(message, message.contains("must be used only with devices\nmanufactured by Samplecorp Devices Inc."));
    }
}
