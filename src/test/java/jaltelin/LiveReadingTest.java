/*
 * Runs against the open board with the sensor reading 22.5 °C and a refresh time of 1 second. The
 * method names sort so that aReading runs first, then manualRelays, then theLog. The first test
 * ends by removing the sensor, so the later ones call connected to bring it back. Every result is
 * polled with waitFor, because the reading passes run apart from the test thread.
 */
package jaltelin;

import static jaltelin.ProgramFixture.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.axis.ValueAxis;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Reading the sensor, switching the relays by hand, and logging and charting the readings, with
 * the board open behind the licence check. The reading test runs first, while the averaging
 * history holds only its own readings.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LiveReadingTest {

    @BeforeClass
    public static void openTheBoard() throws Exception {
        newFolder();
        sensor("22.5");
        start();
        JalteLinView.settings.RefreshTime = 1;
        openBehindLicenceCheck();
    }

    /**
     * Writes 22.5 again and waits until the status bar reports the sensor.
     */
    static void connected() throws Exception {
        sensor("22.5");
        waitFor("the sensor", () -> "Sensor: connected".equals(JalteLinView.statusMessageLabel1.getText()));
    }

    @Test
    public void aReadingShowsCurrentAverageMinimumAndMaximum() throws Exception {
        // 22.5 °C is 72.5 °F, since 22.5 × 9 / 5 + 32 = 72.5.
        waitForAverage("22.5 °C");
        assertEquals("22.5 °C", JalteLinView.cTempField.getText());
        assertEquals("72.5 °F", JalteLinView.fTempField.getText());
        assertEquals("72.5 °F", JalteLinView.avgFField.getText());

        // The next reading is taken after a pause of a second, so it is the first one at 23.5.
        sensor("23.5");
        // 23.0 is the mean of 22.5 and 23.5. The minimum and maximum fields are expected to hold
        // averages, not the raw 23.5, and 23.0 °C is 73.4 °F.
        waitForAverage("23.0 °C");
        assertEquals("23.5 °C", JalteLinView.cTempField.getText());
        assertEquals("22.5 °C", JalteLinView.minCField.getText());
        assertEquals("23.0 °C", JalteLinView.maxCField.getText());
        assertEquals("73.4 °F", JalteLinView.maxFField.getText());

        sensor("-5");
        // 13.7 is (22.5 + 23.5 − 5.0) / 3 = 13.67 rounded. The minimum falls to this average, not
        // to −5.0, whose Fahrenheit value is 23.0.
        waitForAverage("13.7 °C");
        assertEquals("-5.0 °C", JalteLinView.cTempField.getText());
        assertEquals("23.0 °F", JalteLinView.fTempField.getText());
        assertEquals("13.7 °C", JalteLinView.minCField.getText());

        sensor(null);
        waitFor("the missing sensor", () -> "Sensor: not connected".equals(JalteLinView.statusMessageLabel1.getText()));
        // Once the sensor is gone, logging must stop.
        assertFalse(Display.logging);
    }

    @Test
    public void manualRelaysReachTheBoardOnlyInModeNone() throws Exception {
        connected();
        click(button("jButton10"));
        // relays() lists relay 1 first, and the state is polled until TCN75's last setting
        // matches.
        waitFor("relay 1 on", () -> "1 0 0 0".equals(relays()));
        click(button("jButton12"));
        waitFor("relay 2 on", () -> "1 1 0 0".equals(relays()));
        click(button("jButton11"));
        waitFor("relay 1 off", () -> "0 1 0 0".equals(relays()));
        click(button("jButton5"));
        waitFor("all relays on", () -> "1 1 1 1".equals(relays()));
        click(button("jButton6"));
        waitFor("all relays off", () -> "0 0 0 0".equals(relays()));

        // With relay 4's mode not None, both the single-relay button and the all-relays button
        // must be refused with a message and leave TCN75.resendPending false; the finally block
        // restores mode 0 for the later test.
        JalteLinView.settings.mode4 = 1;
        try {
            String message = answer(clickForDialog(button("jButton3")), 0);
            assertTrue(message, message.contains("Command not executed because mode 4 is not None!"));
            assertFalse(TCN75.resendPending);
            message = answer(clickForDialog(button("jButton5")), 0);
            assertTrue(message, message.contains("Command not executed because all the relays modes are not None!"));
            assertFalse(TCN75.resendPending);
        } finally {
            JalteLinView.settings.mode4 = 0;
        }
    }

    @Test
    public void theLogAndTheChartFollowTheReadings() throws Exception {
        connected();
        DefaultTableModel log = (DefaultTableModel) JalteLinView.logTable.getModel();
        // The user clears and exports the log on the event thread, so the rows are added there too.
        List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
        // Records for each table change whether it arrived on the event thread; any false means a
        // row was added from another thread.
        log.addTableModelListener(event -> onEventThread.add(SwingUtilities.isEventDispatchThread()));
        int rows = log.getRowCount();
        waitFor("two more rows", () -> log.getRowCount() >= rows + 2);
        assertFalse(onEventThread.contains(false));
        int last = log.getRowCount() - 1;
        assertTrue(log.getValueAt(last, 0).toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("22.5", log.getValueAt(last, 1));
        // The four relay cells of the newest row must match the states TCN75 last set.
        assertEquals(relays(), log.getValueAt(last, 2) + " " + log.getValueAt(last, 3) + " " + log.getValueAt(last, 4) + " " + log.getValueAt(last, 5));
        assertEquals(22.5, JalteLinView.temperatureSeries.getValue(JalteLinView.temperatureSeries.getItemCount() - 1).doubleValue(), 0);

        JSpinner maxPoints = find(view.getComponent(), JSpinner.class).stream().filter(s -> "jSpinner1".equals(s.getName())).findFirst().get();
        // The spinners are set on the event thread; the temperature spinners take Float values.
        onEdt(() -> {
            maxPoints.setValue(40);
            JalteLinView.minTempSpinner.setValue(-10f);
            JalteLinView.maxTempSpinner.setValue(50f);
            return null;
        });
        // 40 becomes the series' maximum item count, and the two temperatures become the bounds of
        // the range axis.
        assertEquals(40, JalteLinView.temperatureSeries.getMaximumItemCount());
        ValueAxis axis = view.chart.getXYPlot().getRangeAxis();
        assertEquals(-10, axis.getLowerBound(), 0);
        assertEquals(50, axis.getUpperBound(), 0);
    }
}
