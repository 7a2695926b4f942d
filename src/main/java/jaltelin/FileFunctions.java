package jaltelin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;

/**
 * exportLog is static and reads the shared log table. The settings methods are instance methods
 * that reuse the two stream fields.
 */
public class FileFunctions {

    /**
     * the settings file, kept in the user's home directory
     */
    public static String settingsPath = System.getProperty("user.home") + System.getProperty("file.separator") + "USBRelayTemp.dat";
    ObjectInputStream settingsInput = null;
    ObjectOutputStream settingsOutput = null;

    /**
     * Returns false for an empty name or any IOException. On success the file holds a header
     * comment, a log root and one record per table row.
     */
    public final static boolean exportLog(String LogFileName) {
        //if the log file name is null or empty
        if ((LogFileName.equals(null)) || (LogFileName.equalsIgnoreCase("")) || (LogFileName.isEmpty())) {
            return false; //exit
        }

        String Line = "";
        DefaultTableModel dm = (DefaultTableModel) JalteLinView.logTable.getModel();
        //the buffer to be initialized with a null value
        ByteBuffer buffer = null;
        //the temp units
        String tempUnits = "";
        // A tempunits value of 1 gives C, and any other value gives F.
        if (JalteLinView.settings.tempunits == 1) {
            tempUnits = "C";
        } else {
            tempUnits = "F";
        }
        buffer = ByteBuffer.allocate(1000);
        File log = null;
        FileChannel fcout = null;
        //check if the file exists and delete it
        try {
            log = new File(LogFileName);
            // Start from an empty file, because every write below goes to the current end. The rw
            // open recreates a deleted file.
            if (log.exists()) {
                log.delete();
            } //delete the file
            else {
                log.createNewFile();
            } //create a new file
            fcout = new RandomAccessFile(LogFileName, "rw").getChannel();
            //write generated on .... line
            Line = Line + "<!-- Generated on " + SysFunc.currentTimestamp() + " with Examplecorp USB 4 Relay Recorder. Temperature units: [" + tempUnits + "] -->\n";
            //write the root symbol
            Line = Line + "<log>\n";
            //loop through all records
            for (int i = 0; i < dm.getRowCount(); i++) {
                Line = Line + "<record>\n";
                Line = Line + "<time>" + dm.getValueAt(i, 0).toString() + "</time>\n";
                Line = Line + "<temperature>" + dm.getValueAt(i, 1).toString() + "</temperature>\n";
                Line = Line + "<relay_1>" + dm.getValueAt(i, 2).toString() + "</relay_1>\n";
                Line = Line + "<relay_2>" + dm.getValueAt(i, 3).toString() + "</relay_2>\n";
                Line = Line + "<relay_3>" + dm.getValueAt(i, 4).toString() + "</relay_3>\n";
                Line = Line + "<relay_4>" + dm.getValueAt(i, 5).toString() + "</relay_4>\n";
                Line = Line + "</record>\n";
                // The buffer is reused for each record. Clear, put and then flip leave position 0
                // and the limit at the record's byte length.
                buffer.clear();
                buffer.put(Line.getBytes());
                buffer.flip();
                while (buffer.hasRemaining()) {
                    // Writing at the channel's size appends each chunk after the previous one.
                    fcout.write(buffer, fcout.size());
                }
                // Reset so the next record does not write earlier records again.
                Line = "";
            }
            //an empty log still carries the header and the root symbol
            Line = Line + "</log>\n";
            buffer.clear();
            buffer.put(Line.getBytes());
            buffer.flip();
            while (buffer.hasRemaining()) {
                fcout.write(buffer, fcout.size());
            }
            fcout.close();
            return true;
        } //if there is an exception
        catch (IOException e) {
            // A write that fails part way leaves the channel open, so it is closed here.
            try {
                if (fcout != null) {
                    fcout.close();
                }
            } catch (IOException closeFailure) {
            }
            return false;
        }

    }

    //object functions
    final boolean loadSettings() {
        //try to open the settings file, which is closed when the read fails too
        try (FileInputStream settingsFile = new FileInputStream(settingsPath)) {
            // The shared settings are replaced only after a complete read. When the file is
            // missing or cannot be read, it returns false and the old settings stay in place.
            settingsInput = new ObjectInputStream(new BufferedInputStream(settingsFile));
            //update the current settings
            JalteLinView.settings = (Parameters) settingsInput.readObject();
            //close the file
            settingsInput.close();
            return true;
        } //if there is an IO Error -> return
        catch (IOException io) {
            return false;
        } //if can not convert the input file to an object
        catch (ClassNotFoundException nf) {
            return false;
        }
    }

    //saving the current object to the settings file
    final boolean saveSettings() {
        // The file is closed when the write fails too.
        try (FileOutputStream settingsFile = new FileOutputStream(settingsPath)) {
            // FileOutputStream truncates any existing settings file before the object is written.
            settingsOutput = new ObjectOutputStream(new BufferedOutputStream(settingsFile));
            settingsOutput.writeObject(JalteLinView.settings);
            settingsOutput.close();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(JalteLinView.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * Writes the defaults to the settings file only. The in-memory settings stay unchanged until
     * loadSettings reads the file.
     */
    final boolean saveDefaultSettings() {
        //Create new Parameters object
        Parameters defaultsettings = new Parameters();
        //write parameters
        defaultsettings.Name1 = "Relay 1";
        // All four relays get the same defaults: low 20, high 25, both hysteresis values 0.5 and
        // mode 0.
        defaultsettings.LT1 = 20.00f;
        defaultsettings.HT1 = 25.00f;
        defaultsettings.LH1 = 0.50f;
        defaultsettings.HH1 = 0.50f;
        defaultsettings.mode1 = 0;
        
        defaultsettings.Name2 = "Relay 2";
        defaultsettings.LT2 = 20.00f;
        defaultsettings.HT2 = 25.00f;
        defaultsettings.LH2 = 0.50f;
        defaultsettings.HH2 = 0.50f;
        defaultsettings.mode2 = 0;
        
        defaultsettings.Name3 = "Relay 3";
        defaultsettings.LT3 = 20.00f;
        defaultsettings.HT3 = 25.00f;
        defaultsettings.LH3 = 0.50f;
        defaultsettings.HH3 = 0.50f;
        defaultsettings.mode3 = 0;
        
        defaultsettings.Name4 = "Relay 4";
        defaultsettings.LT4 = 20.00f;
        defaultsettings.HT4 = 25.00f;
        defaultsettings.LH4 = 0.50f;
        defaultsettings.HH4 = 0.50f;
        defaultsettings.mode4 = 0;
        
        defaultsettings.BufferSize = 5;
        defaultsettings.tempunits = 1;
        // With 5 seconds, Display adds a log row every five seconds, so about 180 rows come before
        // each 900-second auto export.
        defaultsettings.RefreshTime = 5;
        defaultsettings.FileName = "log.xml";
        defaultsettings.autoexport = true;

        //write the object to the file, which is closed when the write fails too
        try (FileOutputStream settingsFile = new FileOutputStream(settingsPath)) {
            settingsOutput = new ObjectOutputStream(new BufferedOutputStream(settingsFile));
            settingsOutput.writeObject(defaultsettings);
            settingsOutput.close();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(JalteLinView.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
}
