package jaltelin;

import static jaltelin.ProgramFixture.*;
import static org.junit.Assert.*;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The four relay modes, one on each relay: relay 1 Low, relay 2 High, relay 3 Low/High and
 * relay 4 Acc, each switching at its threshold plus or minus half its hysteresis. The sensor
 * steps of 0.5 °C fall exactly on those edges, where nothing may switch yet.
 */
public class RelayModesTest {

    @BeforeClass
    public static void startTheProgram() throws Exception {
        newFolder();
        sensor("20.5");
        start();
    }

    static void saveModes(boolean fahrenheit, String low, String high, String hysteresis) throws Exception {
        onEdt(() -> {
            JTextField[][] fields = {
                {JalteLinView.lowThreshold1Field, JalteLinView.highThreshold1Field, JalteLinView.lowLevel1Field, JalteLinView.highLevel1Field},
                {JalteLinView.lowThreshold2Field, JalteLinView.highThreshold2Field, JalteLinView.lowLevel2Field, JalteLinView.highLevel2Field},
                {JalteLinView.lowThreshold3Field, JalteLinView.highThreshold3Field, JalteLinView.lowLevel3Field, JalteLinView.highLevel3Field},
                {JalteLinView.lowThreshold4Field, JalteLinView.highThreshold4Field, JalteLinView.lowLevel4Field, JalteLinView.highLevel4Field}};
            JComboBox<?>[] modes = {JalteLinView.modeCombo1, JalteLinView.modeCombo2, JalteLinView.modeCombo3, JalteLinView.modeCombo4};
            for (int relay = 0; relay < 4; relay++) {
                fields[relay][0].setText(low);
                fields[relay][1].setText(high);
                fields[relay][2].setText(hysteresis);
                fields[relay][3].setText(hysteresis);
                modes[relay].setSelectedIndex(relay + 1);
            }
            (fahrenheit ? JalteLinView.fahrenheitRadio : JalteLinView.celsiusRadio).setSelected(true);
            // With a filter size of 1 each reading is judged on its own.
            JalteLinView.bufferSizeSpinner.setValue(1);
            return null;
        });
        String message = answer(clickForDialog(button("jButton7")), 0);
        assertTrue(message, message.contains("Settings saved!"));
    }

    /**
     * Steps the sensor through the given °C values, each followed by the relays 1 to 4 it leaves.
     */
    static void sweep(String... steps) throws Exception {
        openBehindLicenceCheck();
        try {
            for (int i = 0; i < steps.length; i += 2) {
                sensor(steps[i]);
                waitForAverage(steps[i] + " °C");
                assertEquals("at " + steps[i] + " °C", steps[i + 1], relays());
            }
        } finally {
            closeBoard();
        }
    }

    @Test
    public void modesSwitchAtTheirEdgesRisingAndFalling() throws Exception {
        // Edges 19.5 and 20.5 around the low threshold, 24.5 and 25.5 around the high one.
        saveModes(false, "20", "25", "1");
        sweep("20.5", "0 0 0 0", "21.0", "1 0 1 0", "25.5", "1 0 1 0", "26.0", "1 0 0 1",
                "24.5", "1 0 0 1", "24.0", "1 1 1 1", "19.5", "1 1 1 1", "19.0", "0 1 0 0");

        // The same edges in °F: 67.1, 68.9, 76.1 and 77.9. Relay 2 is still on from the sweep above.
        saveModes(true, "68", "77", "1.8");
        sweep("20.5", "0 1 0 0", "21.0", "1 1 1 0", "25.5", "1 1 1 0", "26.0", "1 0 0 1",
                "24.5", "1 0 0 1", "24.0", "1 1 1 1", "19.5", "1 1 1 1", "19.0", "0 1 0 0");
    }
}
