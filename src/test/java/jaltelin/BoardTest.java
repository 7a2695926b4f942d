/*
 * Drives the board controls through their buttons and checks the state the view is left in. The
 * licence server process is started before the program and destroyed after all tests. Opening with
 * the Open button goes through CanWeUseIt, while the close test skips the check with
 * openBehindLicenceCheck.
 */
package jaltelin;

import static jaltelin.ProgramFixture.*;
import static org.junit.Assert.*;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Refreshing the device list, opening the board through the licence check, and closing it.
 */
public class BoardTest {

    static Process licenseServer;

    @BeforeClass
    public static void startWithTheStandIns() throws Exception {
        newFolder();
        sensor("22.5");
        licenseServer = startLicenseServer();
        start();
    }

    @AfterClass
    public static void stopLicenseServer() {
        licenseServer.destroy();
    }

    @Test
    public void refreshListsTheBoard() throws Exception {
        onEdt(() -> {
            // The list is emptied first, so a count of one proves the refresh filled it again
            // rather than finding it already filled.
            JalteLinView.deviceComboBox.removeAllItems();
            return null;
        });
        click(JalteLinView.refreshButton);
        assertEquals(1, JalteLinView.deviceComboBox.getItemCount());
        assertEquals("SIM00001", JalteLinView.deviceComboBox.getItemAt(0));
    }

    @Test
    public void theRefusedLicenceClosesTheBoardAgain() throws Exception {
        // The open handler shows a modal dialog, so the click is posted and the dialog is answered
        // with OK; after the not-identified code 3 the board must be closed again.
        String message = answer(clickForDialog(JalteLinView.openButton), 0);
        assertTrue(message, message.startsWith("Error No 3\nUSB Relay Board with serial number SIM00001 can not be identified"));
        assertFalse(JalteLinView.openDevice.isOpen());
        assertFalse(JalteLinView.recording);
        assertTrue(JalteLinView.openButton.isEnabled());
    }

    @Test
    public void anUnreachableServerGivesCodeFour() throws Exception {
        String server = System.getProperty("jaltelin.licenseServer");
        // The port is free but closed again at once, so nothing listens on it, the connection
        // fails and CanWeUseIt returns "4".
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("jaltelin.licenseServer", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            String message = answer(clickForDialog(JalteLinView.openButton), 0);
            assertTrue(message, message.startsWith("Connection error\nThis USB relay board can not be licensed on this computer."));
            assertFalse(JalteLinView.openDevice.isOpen());
            assertFalse(JalteLinView.recording);
        } finally {
            System.setProperty("jaltelin.licenseServer", server);
        }
    }

    @Test
    public void closeStopsRecordingAndEnablesTheControls() throws Exception {
        openBehindLicenceCheck();
        // Waiting for a reading pass means close must also stop logging that is already under way.
        waitFor("a reading", () -> Display.logging);
        click(button("jButton8"));
        assertFalse(JalteLinView.recording);
        assertFalse(Display.logging);
        assertFalse(JalteLinView.openDevice.isOpen());
        // These five are exactly the controls that openBehindLicenceCheck disabled.
        assertTrue(JalteLinView.openButton.isEnabled() && JalteLinView.refreshButton.isEnabled() && JalteLinView.clearLogButton.isEnabled()
                && JalteLinView.relay3OffButton.isEnabled() && JalteLinView.deviceComboBox.isEnabled());
        assertEquals("USB Relay Board is closed!", JalteLinView.statusMessageLabel.getText());
    }
}
