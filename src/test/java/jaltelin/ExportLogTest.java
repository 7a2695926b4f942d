/*
 * Checks the XML the log export writes, the automatic export run by the display task, the clearing
 * of the log and the choice of the auto-export file. Before each test the log is reset on the
 * event thread to the same two rows. No board is opened; the display pass is driven by setting
 * Display.logging directly.
 */
package jaltelin;

import static jaltelin.ProgramFixture.*;
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jfree.data.time.TimeSeries;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Exporting the log by hand and automatically, clearing it, and choosing the auto-export file.
 */
public class ExportLogTest {

    static DefaultTableModel log;

    @BeforeClass
    public static void startTheProgram() throws Exception {
        newFolder();
        start();
        log = (DefaultTableModel) JalteLinView.logTable.getModel();
    }

    @Before
    public void logTwoReadings() throws Exception {
        onEdt(() -> {
            log.setRowCount(0);
            // The columns are the time, the temperature text and the states of relays 1 to 4.
            log.addRow(new Object[]{"10:00:00", "22.5", 1, 0, 0, 0});
            log.addRow(new Object[]{"10:00:05", "-5.0", 0, 0, 1, 1});
            return null;
        });
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void exportWritesTheHeaderTheRootAndEachRow() throws Exception {
        File file = new File(folder, "export.xml");
        // jButton9 opens a file chooser; the file is picked there, and then the message dialog
        // that follows is answered.
        choose(clickForDialog(button("jButton9")), file);
        assertTrue(answer(showingDialog(), 0).contains("File exported!"));
        String xml = read(file);
        // (?s) lets the last .* run over line breaks, so only the first line, the generated-on
        // comment with its units, is matched exactly.
        assertTrue(xml, xml.matches("<!-- Generated on \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d with .* Temperature units: \\[C\\] -->\n(?s).*"));
        // Each row becomes one record with its cells in column order, so the second row's 0 0 1 1
        // gives relay_3 and relay_4 the value 1.
        assertTrue(xml, xml.endsWith("<log>\n"
                + "<record>\n<time>10:00:00</time>\n<temperature>22.5</temperature>\n<relay_1>1</relay_1>\n<relay_2>0</relay_2>\n<relay_3>0</relay_3>\n<relay_4>0</relay_4>\n</record>\n"
                + "<record>\n<time>10:00:05</time>\n<temperature>-5.0</temperature>\n<relay_1>0</relay_1>\n<relay_2>0</relay_2>\n<relay_3>1</relay_3>\n<relay_4>1</relay_4>\n</record>\n"
                + "</log>\n"));

        onEdt(() -> {
            log.setRowCount(0);
            return null;
        });
        // An empty log still gives the comment and an empty root element, while an empty path
        // makes exportLog return false.
        assertTrue(FileFunctions.exportLog(file.getPath()));
        assertTrue(read(file).matches("<!-- Generated on [^\n]* -->\n<log>\n</log>\n"));
        assertFalse(FileFunctions.exportLog(""));
    }

    @Test
    public void autoExportWritesTheSettingsFileEvery900SecondsWhenOn() throws Exception {
        Display display = (Display) JalteLinView.displayTask;
        File file = new File(folder, "auto.xml");
        JalteLinView.temperatureSeries = new TimeSeries("Average temperature");
        JalteLinView.settings.RefreshTime = 1;
        JalteLinView.settings.FileName = file.getPath();
        JalteLinView.settings.autoexport = false;
        // The counter starts at 900 so that an export is already due on the first pass; the test
        // never waits 900 seconds.
        display.secondsSinceAutoExport = 900;
        Display.logging = true;
        try {
            // Two and a half seconds cover at least two passes at a refresh time of 1 while auto
            // export is still off.
            Thread.sleep(2500);
            assertFalse(file.exists());

            JalteLinView.settings.autoexport = true;
            waitFor("the auto export", () -> JalteLinView.statusMessageLabel2.getText().endsWith(" - auto export ok"));
            assertTrue(read(file).contains("<temperature>22.5</temperature>"));
            assertTrue(display.secondsSinceAutoExport < 900);
        } finally {
            Display.logging = false;
        }
    }

    @Test
    public void clearLogEmptiesTheLogAfterAsking() throws Exception {
        // Button index 1 answers No and must leave both rows; index 0 then answers Yes and empties
        // the table.
        String question = answer(clickForDialog(JalteLinView.clearLogButton), 1);
        assertTrue(question, question.contains("Do you realy want to delete the log ?"));
        assertEquals(2, log.getRowCount());
        answer(clickForDialog(JalteLinView.clearLogButton), 0);
        assertEquals(0, log.getRowCount());
    }

    @Test
    public void theChosenAutoExportFileIsShownAndKept() throws Exception {
        File file = new File(folder, "chosen.xml");
        // The click is posted rather than run with onEdt, because its handler blocks on the modal
        // chooser.
        SwingUtilities.invokeLater(() -> JalteLinView.logFileField.dispatchEvent(
                new MouseEvent(JalteLinView.logFileField, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
        choose(showingDialog(), file);
        // Waits for the handler to finish after the chooser closes, before the settings are read.
        onEdt(() -> null);
        assertEquals(file.getAbsolutePath(), JalteLinView.settings.FileName);
        assertEquals(file.getAbsolutePath(), JalteLinView.logFileField.getText());
    }
}
