package jaltelin;

import com.ftdi.BitModes;
import com.ftdi.FTDevice;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;
import org.jfree.chart.ChartFactory;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Starts the program once per test class (each class runs in its own JVM) as JalteLinApp starts
 * it, with the settings file in a temporary folder and the board stand-in on the classpath, and
 * answers its modal dialogs the way a user would.
 */
final class ProgramFixture {

    static File folder;
    static JalteLinView view;
    static File temperatureFile;

    private ProgramFixture() {
    }

    /**
     * Launches the program; a settings file already at FileFunctions.settingsPath is loaded.
     */
    static JalteLinView start() throws Exception {
        JalteLinApp.launch(JalteLinApp.class, new String[0]);
        // The main view is asked for only once its frame shows, so that no default view is made.
        waitFor("the main window", () -> JalteLinView.logTable != null && JalteLinView.logTable.isShowing());
        view = (JalteLinView) ((JalteLinApp) Application.getInstance(JalteLinApp.class)).getMainView();
        onEdt(() -> null);
        return view;
    }

    static File newFolder() throws IOException {
        folder = Files.createTempDirectory("jaltelin").toFile();
        FileFunctions.settingsPath = new File(folder, "USBRelayTemp.dat").getPath();
        temperatureFile = new File(System.getenv("TCN75_TEMPERATURE_FILE"));
        return folder;
    }

    /**
     * Sets the simulated sensor's temperature in °C; null takes the sensor away.
     */
    static void sensor(String celsius) throws IOException {
        if (celsius == null) {
            Files.deleteIfExists(temperatureFile.toPath());
        } else {
            Files.write(temperatureFile.toPath(), celsius.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Sets up what handleOpenDevice sets up after a passed licence check, and starts recording.
     */
    static void openBehindLicenceCheck() throws Exception {
        onEdt(() -> {
            JalteLinView.deviceList = FTDevice.getDevices(true);
            JalteLinView.openDevice = (FTDevice) JalteLinView.deviceList.get(0);
            JalteLinView.openDevice.open();
            JalteLinView.openDevice.setBaudRate(921600);
            JalteLinView.openDevice.setBitMode((byte) 0xAA, BitModes.BITMODE_SYNC_BITBANG);
            TimeSeriesCollection dataset = new TimeSeriesCollection();
            JalteLinView.temperatureSeries = new TimeSeries("Average temperature");
            dataset.addSeries(JalteLinView.temperatureSeries);
            view.chart = ChartFactory.createTimeSeriesChart("Temperature graph", "Time [sec]", "Temperature [C]", dataset, true, true, true);
            JalteLinView.plot = view.chart.getXYPlot();
            JalteLinView.openButton.setEnabled(false);
            JalteLinView.refreshButton.setEnabled(false);
            JalteLinView.relay3OffButton.setEnabled(false);
            JalteLinView.clearLogButton.setEnabled(false);
            JalteLinView.deviceComboBox.setEnabled(false);
            TCN75.historyCount = 1;
            JalteLinView.recording = true;
            return null;
        });
    }

    /**
     * Closes the board through the view's close handler, as the Close button does.
     */
    static void closeBoard() throws Exception {
        onEdt(() -> {
            JalteLinView.invokeCloseDevice(view, null);
            return null;
        });
    }

    /**
     * Starts the authorization server stand-in on a free loopback port and points the program at it.
     */
    static Process startLicenseServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/LicenseServer.java", String.valueOf(port))
                .redirectErrorStream(true).start();
        BufferedReader output = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        String line;
        do {
            line = output.readLine();
        } while (line != null && !line.contains("listening"));
        if (line == null) {
            throw new IllegalStateException("the licence stand-in did not start");
        }
        System.setProperty("jaltelin.licenseServer", "http://127.0.0.1:" + port + "/");
        return server;
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        List<T> result = new ArrayList<>();
        List<Exception> failure = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.add(task.call());
            } catch (Exception e) {
                failure.add(e);
            }
        });
        if (!failure.isEmpty()) {
            throw failure.get(0);
        }
        return result.get(0);
    }

    /**
     * The view's button with this component name, such as "jButton7".
     */
    static JButton button(String name) {
        return find(view.getComponent(), JButton.class).stream().filter(b -> name.equals(b.getName())).findFirst().get();
    }

    static void click(AbstractButton button) throws Exception {
        onEdt(() -> {
            button.doClick();
            return null;
        });
    }

    /**
     * Clicks a button whose handler opens a modal dialog, and returns that dialog.
     */
    static JDialog clickForDialog(AbstractButton button) throws Exception {
        SwingUtilities.invokeLater(button::doClick);
        return showingDialog();
    }

    static JDialog showingDialog() throws Exception {
        List<JDialog> found = new ArrayList<>();
        waitFor("a dialog", () -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    found.add((JDialog) window);
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /**
     * Reads the message of the showing option dialog and presses its button at the given index
     * (0 is OK or Yes, 1 is No).
     */
    static String answer(JDialog dialog, int buttonIndex) throws Exception {
        JOptionPane pane = find(dialog, JOptionPane.class).get(0);
        String message = dialog.getTitle() + "\n" + pane.getMessage();
        click(find(pane, JButton.class).get(buttonIndex));
        waitFor("the dialog to close", () -> !dialog.isShowing());
        // The handler that opened the dialog goes on after it closes.
        onEdt(() -> null);
        return message;
    }

    /**
     * Chooses the file in the showing file chooser and approves it.
     */
    static void choose(JDialog dialog, File file) throws Exception {
        JFileChooser chooser = find(dialog, JFileChooser.class).get(0);
        onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        });
        waitFor("the chooser to close", () -> !dialog.isShowing());
    }

    static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(find((Container) component, type));
            }
        }
        return found;
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /**
     * Waits for the reading pass that shows this average, after which the relays are switched.
     */
    static void waitForAverage(String text) throws InterruptedException {
        waitFor("the average " + text, () -> text.equals(JalteLinView.avgCField.getText()));
    }

    /**
     * The relays 1 to 4 as TCN75 last set them, such as "1 0 1 0".
     */
    static String relays() {
        int[] states = TCN75.relayStates;
        return states[3] + " " + states[2] + " " + states[1] + " " + states[0];
    }
}
