package jaltelin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jfree.data.time.Millisecond;

/**
 * Background loop that adds the current temperature reading to the chart and
 * the log table while logging is on, and periodically auto-exports the log.
 *
 */
public class Display implements Runnable {

    /**
     * Polled by the loop; while false it re-checks every second, so switching it on takes effect
     * within one second. It is volatile because the reading thread and the event thread switch it
     * while the loop reads it.
     */
    public static volatile boolean logging = false;
    int secondsSinceAutoExport=0;
    @Override
    public final void run() {
        
        while (true) {
            if (logging) {
                // The widgets and the log's table model belong to the event thread, where the user
                // also clears and exports the log, so the reading is added there.
                SwingUtilities.invokeLater(() -> {
                    //update displays         
                    JalteLinView.temperatureSlider.setValue(((int) TCN75.displayTemp));
                    // Add to the series before building the row, because the row's time column is read
                    // back from this newest series item.
                    JalteLinView.temperatureSeries.add(new Millisecond(new Date()), TCN75.displayTemp);
                    DefaultTableModel dm = (DefaultTableModel) JalteLinView.logTable.getModel(); 
                    // Relay columns are in reverse order: the first relay column, exported as relay_1,
                    // holds relayStates[3].
                    dm.addRow(new Object[]{
                        new SimpleDateFormat("HH:mm:ss", new Locale("en", "EN")).format(JalteLinView.temperatureSeries.getTimePeriod(JalteLinView.temperatureSeries.getItems().size() - 1).getStart()), 
                        String.valueOf(TCN75.displayTemp) , 
                        TCN75.relayStates[3],
                        TCN75.relayStates[2],
                        TCN75.relayStates[1],
                        TCN75.relayStates[0]});
                    JalteLinView.logTable.getSelectionModel().setSelectionInterval(dm.getRowCount() - 1, dm.getRowCount());
                    JalteLinView.logTable.repaint();
                });
                //wait until the next reading
                for (int i = 0; i < JalteLinView.settings.RefreshTime; i++) {
                    try {
                        Thread.sleep(1000); //wait one second
                        // The counter counts slept seconds across readings, so 900 is 15 minutes.
                        // With autoexport off it stays at 900, and an export runs one second after
                        // autoexport is turned on.
                        if(secondsSinceAutoExport<900) //call the auto export every 15 minutes
                        secondsSinceAutoExport++;
                        else
                        { //when 15 minutes auto export
                            if(JalteLinView.settings.autoexport)
                            {
                                secondsSinceAutoExport=0;
                                // The export reads the log's table model, so it runs on the event thread.
                                SwingUtilities.invokeLater(() -> {
                                        JalteLinView.statusMessageLabel2.setText("auto exporting...");
                                        if(FileFunctions.exportLog(JalteLinView.settings.FileName))
                                            //if auto export is ok
                                            JalteLinView.statusMessageLabel2.setText(SysFunc.currentTimestamp()+" - auto export ok");
                                        else //if auto export fails
                                            JalteLinView.statusMessageLabel2.setText(SysFunc.currentTimestamp()+" - auto export failed"); 
                                });
                            }
                        }
                    } catch (InterruptedException ex) {
                        // An interrupt is only logged, and the loop carries on with the next
                        // second.
                        Logger.getLogger(Display.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            } else {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Display.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

}
