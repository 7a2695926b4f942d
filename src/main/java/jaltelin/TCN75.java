package jaltelin;

import static jaltelin.Display.logging;
import static jaltelin.SysFunc.toFahrenheit;
import static jaltelin.JalteLinView.avgCField;
import static jaltelin.JalteLinView.avgFField;
import static jaltelin.JalteLinView.cTempField;
import static jaltelin.JalteLinView.refreshButton;
import static jaltelin.JalteLinView.deviceComboBox;
import static jaltelin.JalteLinView.clearLogButton;
import static jaltelin.JalteLinView.fTempField;
import static jaltelin.JalteLinView.image1Label;
import static jaltelin.JalteLinView.image2Label;
import static jaltelin.JalteLinView.image3Label;
import static jaltelin.JalteLinView.image4Label;
import static jaltelin.JalteLinView.maxCField;
import static jaltelin.JalteLinView.maxFField;
import static jaltelin.JalteLinView.minCField;
import static jaltelin.JalteLinView.minFField;
import static jaltelin.JalteLinView.openButton;
import static jaltelin.JalteLinView.openDevice;
import static jaltelin.JalteLinView.progressBar;
import static jaltelin.JalteLinView.recording;
import static jaltelin.JalteLinView.statusMessageLabel;
import static jaltelin.JalteLinView.statusMessageLabel1;

import com.ftdi.BitModes;
import com.ftdi.FTD2XXException;

import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Implements Runnable so a thread can run the sensor loop in run(). The buffers, history,
 * counters, extremes and flags are static, so every instance shares them. The three bit tables,
 * readBits and the Celsius pair belong to each instance.
 */
@SuppressWarnings({"ManualMinMaxCalculation", "StaticInitializerReferencesSubClass", "EmptyCatchBlock", "WeakerAccess"})
public class TCN75 implements Runnable{
    
   // Takes no arguments and does nothing; the tables and buffers are all set up by field
   // initializers.
   public TCN75() {
   }
        
   // Latest averaged temperature, rounded to one decimal, in the unit chosen by
   // settings.tempunits: 1 gives Celsius and 2 gives Fahrenheit. It keeps its old value when
   // tempunits is anything else or when the sensor reads as not connected.
   public static float displayTemp = 0;
   // Replaced by the array setRelayIcons returns after each connected reading; index 0 mirrors bit
   // 0x80, index 1 bit 0x20, index 2 bit 0x08 and index 3 bit 0x02 of outputBuffer[0].
   public static int[] relayStates = new int[4]; // 0 = off, 1 = on
   // Scratch holder for the direction byte passed to setBitMode; it is set to bitModeHighValue or
   // bitModeLowValue just before each switch.
   static byte bitModeValue;
   // Newest reading at index 0, older ones after it; only the first historyCount entries enter the
   // average, and the array starts as all zeros.
   static float[] temperatureHistory = new float[256];
   // Copied into outputBuffer[0] and written to the device whenever resendPending is true,
   // replacing the byte the relay modes computed; this class only reads it.
   static byte pendingOutput;
   // Every write in run() sends this whole byte. Clock and data changes are made by masking it, so
   // the relay bits 0x80, 0x20, 0x08 and 0x02 go along unchanged with each line change.
   public static byte[] outputBuffer = new byte[1] ; // One byte buffer holding the relay board output state
   // Holds the raw decoded reading first and is then replaced, within the same pass, by the
   // rounded average of the history.
   float currentCelsius;
   // At the start of each pass it takes whatever currentCelsius held. That is the rounded average
   // after a connected pass, but the raw decode after a not-connected one, because that branch
   // skips the averaging.
   float previousCelsius;
   int historyLimit = 10;
   // It is checked after the relay modes in each connected pass and on every 100 ms step of the
   // wait between passes. It is cleared once the byte has been written.
   public static boolean resendPending = false; // Set to resend pendingOutput to the relay board
   // maxRecorded and minRecorded start outside each other's range, so the first averaged reading
   // between -40 and 100 replaces both; a first reading of 22.5 sets min and max to 22.5. Nothing
   // in this class resets them.
   public static float maxRecorded = -40;
   public static float minRecorded = 100;
   // Number of history entries averaged. run() sets it to 1, and each connected reading raises it
   // by one until it reaches settings.BufferSize; while it is 1 each pass repeats the transaction
   // three times.
   public static int historyCount;
   // True from the start of a recording pass until the end of that pass, including passes that end
   // in one of the error handlers.
   public static boolean reading = false;
   // Taken from readBits[44] on each pass: 1 there means not connected, 0 means connected.
   public static boolean sensorConnected = false; 
   
   // Bit-bang direction values and clock/data line masks
   static int bitModeLowValue = 0xEA;
   // 0xFA differs from bitModeLowValue 0xEA only in bit 0x10, the data line. The high value
   // therefore also makes the data pin an output, while the low value leaves it as an input to be
   // sampled. Both keep the clock bit 0x40 and the relay bits 0x80, 0x20, 0x08 and 0x02 as
   // outputs.
   static int bitModeHighValue = 0xFA;
   // Also used to test each sampled byte: a read with 0x10 set counts as a 1 bit.
   static int dataHighMask = 0x10; // 0001 0000
   // Complement of dataHighMask, so ANDing with it clears only the data line and keeps every other
   // output bit.
   static int dataLowMask = 0xEF; // 1110 1111
   static int clockHighMask = 0x40; // 0100 0000
   // Complement of clockHighMask; ANDing with it drops only the clock and leaves the data and
   // relay bits as they are.
   static int clockLowMask = 0xBF; // 1011 1111
   
   // Data bit values written to the sensor
   public int[] dataBits ={
   1,
   0,
   0,
   1,
   1,
   1,
   1,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   1,
   0,
   0,
   1,
   1,
   1,
   1,
   1,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   1,
   };
   // 1 where the data line is driven, 0 where it is released for reading
   public int[] driveBits ={
   1,
   1,
   1,
   1,
   1,
   1,
   1,
   1,
   0,
   1,
   1,
   1,
   1,
   1,
   1,
   1,
   1,
   0,
   1,
   1,
   1,
   1,
   1,
   1,
   1,
   1,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   1,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   1,
   };
   // 1 where the bit-bang direction mode is switched
   public int[] directionSwitchBits ={
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   1,
   1,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   1,
   1,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   1,
   1,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   1,
   1,
   0,
   0,
   0,
   0,
   0,
   0,
   0,
   1,
   };
   
   // Indexed by slot j from 0 to 44, and each entry ends as 0 or 1. The line is sampled right
   // after the clock falls at the start of slot j and before that slot drives anything, so
   // readBits[j] reflects the line during the clock-high part of slot j-1. Entries past 44 are
   // never written.
   public int[] readBits = new int[255];
   
   // Rounds half up to the given number of decimals: it scales by 10 to the power of precision,
   // rounds to a long and divides back. For example, 23.456 with precision 1 gives round(234.56) =
   // 235, then 23.5. A negative precision throws IllegalArgumentException.
   public static final float roundTo(double value, int precision) {
      
      if (precision < 0) 
      throw new IllegalArgumentException();
      long factor = (long) Math.pow(10, precision);
      return (float) Math.round(value * factor) / factor;
   
     }
   
   // Sleeps for the given number of milliseconds. An interrupt ends the sleep early and is
   // swallowed, which leaves the thread's interrupt flag cleared, and the caller carries on as if
   // the full time had passed.
   public static final void pause(int milliseconds) {
      
      try {
         
         Thread.sleep(milliseconds);
         
      } 
      catch (InterruptedException ex) {
         
      }
      
   }
   
   // Turns the four relay bits of a buffer byte into gray or green icons and a new 0/1 array: 0x80
   // goes to image4Label and index 0, 0x20 to image3Label and index 1, 0x08 to image2Label and
   // index 2, and 0x02 to image1Label and index 3. For example, 0x0A turns image1 and image2 green
   // and returns {0,0,1,1}. A byte argument is sign-extended to int, which does not change the
   // tested bits.
   public static final int[] setRelayIcons(int bufferState) {
    
      // This local hides the static relayStates field; the caller decides whether to store the
      // returned array.
      int[] relayStates = new int[4]; 
      // Update all relay state status LEDs
      if ((bufferState & 0x80) == 0) { // 1000 0000
         relayStates[0] = 0;   
         // getResource resolves this relative name against JalteLinApp's package, so each call
         // loads the icon from a resources folder beside that class.
         URL grayFileURL = JalteLinApp.class.getResource("resources/Grey-Ball-icon.png");
         ImageIcon grayImage = new ImageIcon(grayFileURL);
         image4Label.setIcon(grayImage);
      }
      else {
         relayStates[0] = 1; 
         URL greenFileURL = JalteLinApp.class.getResource("resources/Green-Ball-icon.png");
         ImageIcon greenImage = new ImageIcon(greenFileURL);
         image4Label.setIcon(greenImage);
      }
      if ((bufferState & 0x20) == 0) { // 0010 0000
         relayStates[1] = 0; 
         URL grayFileURL = JalteLinApp.class.getResource("resources/Grey-Ball-icon.png");
         ImageIcon grayImage = new ImageIcon(grayFileURL);
         image3Label.setIcon(grayImage);
      }
      else {
         relayStates[1] = 1; 
         URL greenFileURL = JalteLinApp.class.getResource("resources/Green-Ball-icon.png");
         ImageIcon greenImage = new ImageIcon(greenFileURL);
         image3Label.setIcon(greenImage);
      }
      if ((bufferState & 0x08) == 0) { // 0000 1000
         relayStates[2] = 0;
         URL grayFileURL = JalteLinApp.class.getResource("resources/Grey-Ball-icon.png");
         ImageIcon grayImage = new ImageIcon(grayFileURL);
         image2Label.setIcon(grayImage);
      }
      else {
         relayStates[2] = 1; 
         URL greenFileURL = JalteLinApp.class.getResource("resources/Green-Ball-icon.png");
         ImageIcon greenImage = new ImageIcon(greenFileURL);
         image2Label.setIcon(greenImage);
      }
      if ((bufferState & 0x02) == 0) { // 0000 0010
         relayStates[3] = 0;
         URL grayFileURL = JalteLinApp.class.getResource("resources/Grey-Ball-icon.png");
         ImageIcon grayImage = new ImageIcon(grayFileURL);
         image1Label.setIcon(grayImage);
      }
      else {
         relayStates[3] = 1;
         URL greenFileURL = JalteLinApp.class.getResource("resources/Green-Ball-icon.png");
         ImageIcon greenImage = new ImageIcon(greenFileURL);
         image1Label.setIcon(greenImage);
      }
    
    return relayStates; 
   }   
    
   // Loops forever. When recording is true it runs one sensor pass, otherwise it only sleeps 50 ms
   // and checks again. A pass runs the transaction and decodes the temperature; if the sensor
   // answered, it averages, updates the displays, applies the relay modes and sends any pending
   // relay byte. It then waits up to about one second in 100 ms steps. Nothing inside the loop
   // ends it.
   @Override
   public final void run() {
         
         // Set on every entry to run(), so the first pass uses the triple repeat and the average
         // starts from one reading. Old history entries are not cleared, but the shift and the sum
         // only reach entries below historyCount, so stale values never enter the average.
         historyCount = 1;
       
         while (true) {
                     
            if (recording) {
                  
                  reading = true;
                  
                  // Taken once per pass, so the relay thresholds, modes and units below all come
                  // from one Parameters object. The BufferSize check and the display-unit checks
                  // further down read JalteLinView.settings directly instead.
                  final Parameters settings = JalteLinView.settings; 
                  
                  // Starts at 0 on every pass; the decode after the transactions adds the weighted
                  // bits into it.
                  float rawTemp = 0;
                  int loopCount;
        
                  try {
                      
                     long startTime = System.currentTimeMillis(); // Start time in milliseconds
                         
                     progressBar.setValue(0);
                     statusMessageLabel.setText("Reading sensor...0%");
         
                  // A pass repeats the transaction three times only while historyCount is still 1.
                  // historyCount grows only after a connected reading and only while below
                  // BufferSize. The repeat therefore continues on every pass while the sensor
                  // reads as not connected, and always when BufferSize is 1 or less. Only the
                  // last repeat's bits are decoded; the earlier ones are overwritten.
                  if (historyCount == 1) {
                  
                     loopCount =3;
                                    
                    }                     
                  else {
                     
                     loopCount = 1;
                     
                    }
                  
                  // Only a tripled pass shows the initializing status. Other passes leave the
                  // previous sensor text until the connected or not-connected result is known.
                  if(loopCount == 3) {
                  
                     statusMessageLabel1.setText("Sensor: initializing...");
                  
                    } 
                  
                  // Each iteration is one full transaction: a start, slots 0 to 18, a 250 ms gap,
                  // a repeated start, slots 18 to 44, and a stop. Every write is followed by one
                  // read, which in synchronous bit-bang mode returns a sample of the pins for that
                  // write. Outside the slot loops the sample is thrown away, but reading it keeps
                  // writes and reads paired.
                  for (int i = 0; i < loopCount; i++) {
                
                     // Start condition: data falls while the clock is high
                    
                     pause(1); 
                    
                     // The clock is pulsed low, high and low before the data line is raised. Then
                     // data goes high, the clock goes high, and data falls while the clock is
                     // high, leaving the clock low and data low for the first slot.
                     outputBuffer[0] = (byte)(outputBuffer[0] & clockLowMask);
                     
                     openDevice.write(outputBuffer[0]);
                            
                     openDevice.read(); 
                     
                     pause(1);
                    
                     outputBuffer[0] = (byte)(outputBuffer[0] | clockHighMask);
                    
                   openDevice.write(outputBuffer[0]);
                            
                   openDevice.read();
                     
                     pause(1);
                    
                     outputBuffer[0] = (byte)(outputBuffer[0] & clockLowMask);
                     
                    openDevice.write(outputBuffer[0]);
                            
                    openDevice.read();  
                     
                     pause(1);
                    
                    // Data changes here while the clock is low, so this rise is not itself a start
                    // or stop edge.
                    outputBuffer[0] = (byte)(outputBuffer[0] | dataHighMask);
                    
                   openDevice.write(outputBuffer[0]);
                            
                   openDevice.read();  
                    
                    pause(1);
                    
                    outputBuffer[0] = (byte)(outputBuffer[0] | clockHighMask);
                    
                   openDevice.write(outputBuffer[0]);
                            
                   openDevice.read();       
                    
                    pause(1);
                        
                   // This fall happens with the clock high and is the start edge.
                   outputBuffer[0] = (byte)(outputBuffer[0] & dataLowMask);
                    
                 openDevice.write(outputBuffer[0]);
                            
                 openDevice.read();       
                    
                   pause(1);
                    
                   outputBuffer[0] = (byte)(outputBuffer[0] & clockLowMask);
                    
                 openDevice.write(outputBuffer[0]);
                            
                 openDevice.read();    
                     
                 // 50 ms of settle time with the clock low before slot 0.
                 pause(50);
               
                 progressBar.setValue(10);
                 statusMessageLabel.setText("Reading sensor...10%");
               
                   // Slots 0 to 18. The bound of 19 includes slot 18, which is clocked again as
                   // the first slot after the repeated start, so the value stored here in
                   // readBits[18] is overwritten.
                   for (int j=0; j<19; j++)  {
                    
                      // Each slot begins by pulling the clock low. The read that follows samples
                      // the data line and is reduced to 0 or 1 by testing bit 0x10.
                      outputBuffer[0] = (byte)(outputBuffer[0] & clockLowMask);
                     
                      openDevice.write(outputBuffer[0]);
                            
                      readBits[j]= openDevice.read();
                     
                      if ((readBits[j] & dataHighMask)==0) {
                         
                         readBits[j] = 0;
                         
                       }   
                      else {
                      
                          readBits[j] = 1;
   
                        }  
                     
                       pause(1);
                     
                    // The direction switch comes before any drive, so the data pin is already an
                    // output when dataBits is written to it.
                    if (directionSwitchBits[j]== 1) {
                  
                         // driveBits picks the direction: 1 selects bitModeHighValue so the data
                         // pin drives, and 0 selects bitModeLowValue so the pin is released and
                         // can be sampled. directionSwitchBits marks indices 8, 9, 17, 18, 26, 27,
                         // 35, 36 and 44, so only 8, 9, 17 and 18 switch in this first loop.
                         if (driveBits[j] == 1) {
                           
                         bitModeValue = (byte)bitModeHighValue;
                         
                                }   
                         else {
   
                         bitModeValue = (byte)bitModeLowValue;
                    
                                 }
                   
                        // The full direction byte is passed each time, so the clock and relay pins
                        // stay outputs while only the data pin changes; outputBuffer is not resent
                        // by this call.
                        openDevice.setBitMode(bitModeValue, BitModes.BITMODE_SYNC_BITBANG);
                     
                       }  
                     
                       // In a driven slot the dataBits level is set while the clock is still low,
                       // and the clock rises afterwards, so the level is stable across the rising
                       // edge. In a released slot the data line is left alone and only the clock
                       // pulse is sent.
                       if (driveBits[j]==1) {
                        
                           if (dataBits[j]== 0) {
                  
                            outputBuffer[0] = (byte)(outputBuffer[0] & dataLowMask);
                     
                        }     
                        
                           else  {
                     
                            outputBuffer[0] = (byte)(outputBuffer[0] | dataHighMask);
                     
                          }    
                       
                           openDevice.write(outputBuffer[0]);                
                     
                           openDevice.read();  
                        
                           pause(1);
                       
                        }
                    
                         // The rising clock ends the slot; the 5 ms pause holds it high until the
                         // next slot pulls it low.
                         outputBuffer[0] = (byte)(outputBuffer[0] | clockHighMask);
                     
                         openDevice.write(outputBuffer[0]);
                            
                         openDevice.read();  
                         
                         pause(5);
                        
                         // Progress runs from 10% at slot 0 to 46% at slot 18.
                         progressBar.setValue(10+2*j);
                         statusMessageLabel.setText("Reading sensor..."+String.valueOf((10+2*j))+"%");
                         
                     }
                  
                      // 250 ms gap between the two phases, with the clock left high from slot 18.
                      pause(250);
                    
                     // Repeated start condition
                    
                     outputBuffer[0] = (byte)(outputBuffer[0] & clockLowMask);
                     
                     // Same seven-step sequence as the first start, so the second phase begins
                     // from the same line state, with the clock low and data low.
                     openDevice.write(outputBuffer[0]);
                            
                     openDevice.read();
                     
                     pause(1);
                    
                     outputBuffer[0] = (byte)(outputBuffer[0] | clockHighMask);
                     
                     openDevice.write(outputBuffer[0]);
                            
                     openDevice.read(); 
                     
                     pause(1);
                    
                     outputBuffer[0] = (byte)(outputBuffer[0] & clockLowMask);
                     
                     openDevice.write(outputBuffer[0]);
                            
                     openDevice.read(); 
                     
                     pause(1);
                    
                     outputBuffer[0] = (byte)(outputBuffer[0] | dataHighMask);
                    
                     openDevice.write(outputBuffer[0]);
                            
                     openDevice.read(); 
                    
                     pause(1);
                    
                     outputBuffer[0] = (byte)(outputBuffer[0] | clockHighMask);
                    
                     openDevice.write(outputBuffer[0]);
                            
                     openDevice.read();       
                    
                     pause(1);
                        
                     outputBuffer[0] = (byte)(outputBuffer[0] & dataLowMask);
                    
                     openDevice.write(outputBuffer[0]);
                            
                     openDevice.read();       
                    
                     pause(1);
                    
                     outputBuffer[0] = (byte)(outputBuffer[0] & clockLowMask);
                    
                     openDevice.write(outputBuffer[0]);
                            
                     openDevice.read();        
                     
                     pause(1);
                  
                     progressBar.setValue(50);
                     statusMessageLabel.setText("Reading sensor...50%");
                    
                      // Slots 18 to 44. Slot 18 runs again here, driving and switching to the high
                      // mode again, and readBits[18] is sampled anew.
                      for (int j=18; j<45; j++)  {
                    
                        outputBuffer[0] = (byte)(outputBuffer[0] & clockLowMask);
                     
                        openDevice.write(outputBuffer[0]);
                            
                        // Because the sample is taken before this slot drives anything,
                        // readBits[j] holds what the line carried during slot j-1. The decode
                        // below depends on this one-slot lag.
                        readBits[j]= openDevice.read(); 
                        
                      if ((readBits[j] &dataHighMask)==0) {
                         
                         readBits[j] = 0;
                         
                       }   
                      else  {
                      
                          readBits[j]=1;
   
                        }  
                     
                        pause(1);
                     
                       if (directionSwitchBits[j]== 1) {
                  
                          if (driveBits[j] == 1) {
                           
                          bitModeValue = (byte)bitModeHighValue;
                         
                            }
                         
                            else {
   
                            bitModeValue = (byte)bitModeLowValue;
                    
                              }
                         
                         openDevice.setBitMode(bitModeValue, BitModes.BITMODE_SYNC_BITBANG);
                         
                         // In this phase each switch is followed by 60 ms before the slot goes on;
                         // the first phase switches with no extra pause.
                         pause(60);
                     
                        }  
                   
                        if (driveBits[j]==1) {
                  
                          if (dataBits[j]== 0) {
                  
                           outputBuffer[0] = (byte)(outputBuffer[0] & dataLowMask);
                     
                            }
                         
                          else  {
                     
                            outputBuffer[0] = (byte)(outputBuffer[0] | dataHighMask);
                     
                          }    
                       
                         openDevice.write(outputBuffer[0]);                
                     
                         openDevice.read();  
                        
                         pause(1);
                       
                       }
                    
                        outputBuffer[0] = (byte)(outputBuffer[0] | clockHighMask);
                     
                        openDevice.write(outputBuffer[0]);
                            
                        openDevice.read();  
                         
                        pause(5);
                        
                        // Progress runs from 58% at slot 18 to 84% at slot 44.
                        progressBar.setValue(40+j);
                        statusMessageLabel.setText("Reading sensor..."+String.valueOf((40+j))+"%");
                        
                        }
                     
                        // Stop condition: data rises while the clock is high
                     
                        outputBuffer[0] = (byte)(outputBuffer[0] & dataLowMask);
                    
                        // The clock is still high from slot 44 when data is pulled low here; the
                        // following clock write keeps it high.
                        openDevice.write(outputBuffer[0]);
                            
                        openDevice.read();       
                    
                        pause(1);
                    
                       outputBuffer[0] = (byte)(outputBuffer[0] | clockHighMask);
                    
                       openDevice.write(outputBuffer[0]);
                            
                       openDevice.read();       
                    
                     pause(1);
                        
                    // Data rises while the clock is high, which is the stop edge; the line is left
                    // with both clock and data high.
                    outputBuffer[0] = (byte)(outputBuffer[0] | dataHighMask);
                    
                    openDevice.write(outputBuffer[0]);
                            
                    openDevice.read();       
                    
                    pause(1);
                       
                    }  
                    
                    // Builds a count from readBits[29] to readBits[35] with weights 128 down to 2,
                    // plus readBits[37] with weight 1, giving 0 to 255. readBits[36] is skipped
                    // because, with the one-slot lag, it reflects slot 35, which this code drives
                    // rather than samples. For example, bits 29 to 35 of 0,0,1,0,1,1,1 and
                    // readBits[37] of 0 give 32 + 8 + 4 + 2 = 46.
                    for (int j=29; j<=35; j++) {
                   
                        // The int cast truncates the running sum at each step; with whole-number
                        // weights and 0/1 bits it changes nothing.
                        rawTemp = (int)(rawTemp + readBits[j] * Math.pow(2, 36 - j));
                       
                       }  
                        
                     rawTemp += readBits[37];
                    
                     float signFlag;
                     // readBits[28], the first sample from the released slots, is the sign: 1
                     // means negative.
                     if (readBits[28]==0) { 
                        
                          signFlag = 1;
                     
                      }     
                      else {
                      
                        signFlag = -1;
                          
                         }   
                         
                       float temp;
                       
                     // A positive count is halved, so 46 gives 23.0 °C. A negative one has 256
                     // subtracted first, so a count of 250 with the sign bit set gives (250 - 256)
                     // / 2 = -3.0 °C. Readings therefore come in 0.5-degree steps.
                     if (signFlag == -1) {
                        
                         temp = ((rawTemp - 256)/2);
                        
                      }    
                      else  {
                      
                           temp = (rawTemp/2);
                         
                       }  
                  
                      // readBits[44] reflects slot 43, the last released slot; a 1 there marks the
                      // sensor as not connected, whatever the decoded value is.
                      if (readBits[44]==1) {
                          
                        sensorConnected = false;
                       
                      }   
                      else {
                      
                            sensorConnected = true;
   
                     }  
                     
             
                      progressBar.setValue(100);
                      
                      statusMessageLabel.setText("Reading sensor...100%");
                      
                         // previousCelsius takes the value left by the last pass; currentCelsius
                         // then holds this pass's raw decode until the average replaces it below.
                         previousCelsius = currentCelsius;
                      
                            currentCelsius = temp;
                            
                      if (sensorConnected) {  
                        
                            // The instant fields show the raw decode of this pass before
                            // averaging; the average goes to avgCField and avgFField later.
                            cTempField.setText(String.valueOf(currentCelsius) + " °C"); 
                      
                            fTempField.setText(String.valueOf(roundTo((toFahrenheit(currentCelsius)), 1)) + " °F");
                      
                            float averageTemp = 0.0f;
                            
                 // This shifts the history one place toward higher indices, so index 0 always
                 // holds the newest value. The shift writes index historyCount, and historyCount
                 // grows only while below settings.BufferSize. BufferSize must therefore stay at
                 // or below 255 to fit the 256-entry array.
                 for (int i = historyCount-1; i >= 0; i--) {
                       
                         temperatureHistory[i+1] = temperatureHistory[i];        
                        
                      }
                        
                          // Raw decodes are multiples of 0.5, so rounding to one decimal leaves
                          // the value unchanged before it is stored at index 0.
                          currentCelsius = roundTo((currentCelsius), 1);
                            
                      temperatureHistory[0] = currentCelsius;
                            
                       // Averages the newest historyCount entries. With BufferSize 3 and readings
                       // 20, 22, 24 and 26, the averages are 20, 21, 22 and then 24: after the
                       // third reading historyCount stays at 3, and the oldest value drops out of
                       // the sum.
                       for (int i = 0; i < historyCount; i++) {
                          
                          averageTemp = averageTemp + temperatureHistory[i];
                        
                        }
                        
                            // In this class historyCount starts at 1 and only grows, so the
                            // divisor is never zero here.
                            currentCelsius = averageTemp / historyCount;
                            
                         currentCelsius = roundTo((currentCelsius), 1);
                          
                        // If BufferSize is lowered below historyCount, historyCount is not
                        // reduced, so the average keeps its longer window.
                        if (historyCount < JalteLinView.settings.BufferSize) {
                            
                            historyCount++;
                          
                         }
                         
                        // Min and max track the averaged value, not the raw decode.
                        if (minRecorded > currentCelsius) {
                            
                           minRecorded = currentCelsius;
                             
                        }  
                        if (maxRecorded < currentCelsius) {
                            
                          maxRecorded = currentCelsius;
                            
                        }  
                    
                            minCField.setText(String.valueOf(minRecorded) + " °C");
                         
                            maxCField.setText(String.valueOf(maxRecorded) + " °C");
                    
                            // The Fahrenheit extremes are converted from the Celsius ones and
                            // rounded to one decimal, so they move together with minRecorded and
                            // maxRecorded.
                            minFField.setText(String.valueOf(roundTo((toFahrenheit(minRecorded)), 1)) + " °F");
                            
                            maxFField.setText(String.valueOf(roundTo((toFahrenheit(maxRecorded)), 1)) + " °F");
                  
                    // The relay modes compare values in the chosen unit. With tempunits other than
                    // 1 or 2 both values stay 0, so every mode sees a steady reading of 0, which
                    // counts as rising.
                    float analysisTemp = 0;
                    float analysisPrevTemp = 0;
                  
                    if(settings.tempunits == 1) {
                     
                        analysisTemp = currentCelsius;
                    
                        analysisPrevTemp = previousCelsius;
                      
                    }
                    if(settings.tempunits == 2) {
                     
                        analysisTemp = roundTo((toFahrenheit(currentCelsius)), 1);
                       
                        analysisPrevTemp = roundTo((toFahrenheit(previousCelsius)), 1);
                      
                   
                    }
                    
                    // Each hysteresis width is split evenly around its threshold. half1, half3,
                    // half5 and half7 come from the LH values and are used around LT1 to LT4;
                    // half2, half4, half6 and half8 come from HH1 to HH4 and are used around HT1
                    // to HT4. For example, an LH1 of 1 gives half1 of 0.5.
                    float half1 = settings.LH1/2.0F;
                    
                    float half2 = settings.HH1/2.0F;
                    
                    float half3 = settings.LH2/2.0F;
                    
                    float half4 = settings.HH2/2.0F;
                    
                    float half5 = settings.LH3/2.0F;
                    
                    float half6 = settings.HH3/2.0F;
                    
                    float half7 = settings.LH4/2.0F;
                    
                    float half8 = settings.HH4/2.0F;
                  
                     // Relay 1 is bit 0x02 of outputBuffer[0], shown by image1Label and
                     // relayStates[3]. Mode values outside 1 to 4 match no case and leave the bit
                     // unchanged, and each labeled break leaves only this switch.
                     Bit1: switch (settings.mode1){
                                           
                          // Mode 1 sets the bit when rising past LT1 + half1 and clears it
                          // when falling below LT1 - half1. A reading equal to the previous
                          // one counts as rising. Between the two edges the bit keeps its state.
                          // Example: LT1 20 and LH1 1 give on above 20.5 and off
                          // below 19.5.
                          case 1: {
                          
                           if (analysisTemp >= analysisPrevTemp) {
                               
                              // The test is strict, so a reading of exactly LT1 + half1 does not
                              // set the bit.
                              if (analysisTemp > (settings.LT1 + half1)) {
                           
                                outputBuffer[0] = (byte)(outputBuffer[0] | 0x02); // 0000 0010       
                        
                 }
                        
                          }  
                         if (analysisTemp < analysisPrevTemp) {
                              
                                if (analysisTemp < (settings.LT1 - half1)) {
                      
                                 outputBuffer[0] = (byte)(outputBuffer[0] & 0xFD); // 1111 1101
                        
                   }
                        
                 }
                             
                     break Bit1;
                                            
                      }
                        // Mode 2 is the inverse around HT1: the bit is cleared when rising
                        // past HT1 + half2 and set when falling below HT1 - half2.
                        case 2: {
                       
                          // Example: HT1 30 and HH1 2 clear the bit above 31 while rising and set
                          // it below 29 while falling, so a reading of 30 leaves the bit as it
                          // was.
                          if (analysisTemp >= analysisPrevTemp) {
                        
                            if (analysisTemp > (settings.HT1 + half2)) {
                                
                                outputBuffer[0] = (byte)(outputBuffer[0] & 0xFD); // 1111 1101
                        
                  }
                        
             }
                        
                         if (analysisTemp < analysisPrevTemp) {
                              
                                if (analysisTemp < (settings.HT1 - half2)) {
                      
                                   outputBuffer[0] = (byte)(outputBuffer[0] | 0x02); // 0000 0010
                        
                 }
                        
               }
                     break Bit1;
                        }
                        
                        // Mode 3 sets the bit inside the band from LT1 to HT1. The
                        // second test in each branch must stay after the first. When both hold,
                        // for example when rising past both upper edges, the later write wins and
                        // the bit ends cleared.
                        case 3: {
                                  
                                    // Example with LT1 20, LH1 1, HT1 30 and HH1 2: rising to 25
                                    // sets the bit, and rising to 32 passes both tests and ends
                                    // cleared. Falling to 28 sets it again. Falling to 19 passes
                                    // both tests there, and because the clear runs last it ends
                                    // cleared.
                                    if (analysisTemp >= analysisPrevTemp) {
                        
                                      if (analysisTemp > (settings.LT1 + half1)) {
                                          
                                          outputBuffer[0] = (byte)(outputBuffer[0] | 0x02); // 0000 0010
                        
                               }
                             if (analysisTemp > (settings.HT1 + half2)) {
                                          
                                          outputBuffer[0] = (byte)(outputBuffer[0] & 0xFD); // 1111 1101
                        
                                }
                        
                              } 
                                  else {
                               
                              if (analysisTemp < (settings.HT1 - half2)) {
                                  
                                  outputBuffer[0] = (byte)(outputBuffer[0] | 0x02); // 0000 0010 
                        
                                    }                
                              if (analysisTemp < (settings.LT1 - half1)) {
                                  
                                  outputBuffer[0] = (byte)(outputBuffer[0] & 0xFD); // 1111 1101
                        
                                    }
                        
                                   } 
             
                    break Bit1;
                                     
                                  }
                       // Mode 4 sets the bit when rising past HT1 + half2 and clears it only
                       // when falling below LT1 - half1. The whole span between the two
                       // thresholds acts as the dead band.
                       case 4: {
                        
                           // Example: LT1 20, LH1 1, HT1 30 and HH1 2 set the bit above 31 while
                           // rising and clear it below 19.5 while falling. A temperature drifting
                           // between the two keeps the last state.
                           if (analysisTemp >= analysisPrevTemp) {
                        
                             if (analysisTemp > (settings.HT1 + half2)) {
                                
                                 outputBuffer[0] = (byte)(outputBuffer[0] | 0x02); // 0000 0010
                        
                      }
                        
                    }
                         if (analysisTemp < analysisPrevTemp) {
                              
                                if (analysisTemp < (settings.LT1 - half1)) {
                      
                                    outputBuffer[0] = (byte)(outputBuffer[0] & 0xFD); // 1111 1101 
                        
                      }
                        
               }
                      break Bit1;
                            }
                      
                        }   
                      
                      // These are the same four modes as relay 1, on bit 0x08 with LT2,
                      // HT2, half3 and half4.
                      Bit2: switch (settings.mode2) {
                                           
                          // Relay 2's bit 0x08 appears in image2Label and relayStates[2]. The mask
                          // 0xF7 clears only that bit, and mode values outside 1 to 4 leave it
                          // unchanged.
                          case 1: {
                          
                           if (analysisTemp >= analysisPrevTemp) {
                               
                              if (analysisTemp > (settings.LT2 + half3)) {
                           
                                outputBuffer[0] = (byte)(outputBuffer[0] | 0x08); // 0000 1000
                        
                   }
                        
            }  
                         if (analysisTemp < analysisPrevTemp) {
                              
                                if (analysisTemp < (settings.LT2 - half3)) {
                      
                                 outputBuffer[0] = (byte)(outputBuffer[0] & 0xF7); // 1111 0111
                        
                   }
                        
              }
                             
                     break Bit2;
                                            
                      }
                        case 2: {
                       
                          if (analysisTemp >= analysisPrevTemp) {
                        
                            if (analysisTemp > (settings.HT2 + half4)) {
                                
                                outputBuffer[0] = (byte)(outputBuffer[0] & 0xF7); // 1111 0111
                        
                  }
                        
             }
                        
                         if (analysisTemp < analysisPrevTemp) {
                              
                                if (analysisTemp < (settings.HT2 - half4)) {
                      
                                   outputBuffer[0] = (byte)(outputBuffer[0] | 0x08); // 0000 1000
                        
                 }
                        
               }
                     break Bit2;
                        }
                        
                        case 3: {
                                  
                                    if (analysisTemp >= analysisPrevTemp) {
                        
                                      if (analysisTemp > (settings.LT2 + half3)) {
                                          
                                         outputBuffer[0] = (byte)(outputBuffer[0] | 0x08); // 0000 1000
                        
                               }
                             if (analysisTemp > (settings.HT2 + half4)) {
                                          
                                         outputBuffer[0] = (byte)(outputBuffer[0] & 0xF7); // 1111 0111
                        
                                }
                        
                              } 
                                  else {
                               
                              if (analysisTemp < (settings.HT2 - half4)) {
                                  
                                   outputBuffer[0] = (byte)(outputBuffer[0] | 0x08); // 0000 1000
                        
                                    }                
                              if (analysisTemp < (settings.LT2 - half3)) {
                                  
                                   outputBuffer[0] = (byte)(outputBuffer[0] & 0xF7); // 1111 0111
                        
                                    }
                        
                                   } 
             
                    break Bit2;
                                     
                                  }
                       case 4: {
                        
                           if (analysisTemp >= analysisPrevTemp) {
                        
                             if (analysisTemp > (settings.HT2 + half4)) {
                                
                                 outputBuffer[0] = (byte)(outputBuffer[0] | 0x08); // 0000 1000
                        
                     }
                        
                 }
                         if (analysisTemp < analysisPrevTemp) {
                              
                                if (analysisTemp < (settings.LT2 - half3)) {
                      
                                    outputBuffer[0] = (byte)(outputBuffer[0] & 0xF7); // 1111 0111
                        
                        }
                        
                 }
                      break Bit2;
                            }
                      
                        }      
                      
                      // These are the same four modes as relay 1, on bit 0x20 with LT3,
                      // HT3, half5 and half6.
                      Bit3: switch (settings.mode3) {
                                           
                          // Relay 3's bit 0x20 appears in image3Label and relayStates[1]. The mask
                          // 0xDF clears only that bit, and mode values outside 1 to 4 leave it
                          // unchanged.
                          case 1: {
                          
                           if (analysisTemp >= analysisPrevTemp) {
                               
                              if (analysisTemp > (settings.LT3 + half5)) {
                           
                                outputBuffer[0] = (byte)(outputBuffer[0] | 0x20); // 0010 0000
                        
                        }
                        
            }  
                         if (analysisTemp < analysisPrevTemp) {
                              
                                if (analysisTemp < (settings.LT3 - half5)) {
                      
                                 outputBuffer[0] = (byte)(outputBuffer[0] & 0xDF); // 1101 1111
                        
                   }
                        
              }
                             
                     break Bit3;
                                            
                      }
                        case 2: {
                       
                          if (analysisTemp >= analysisPrevTemp) {
                        
                            if (analysisTemp > (settings.HT3 + half6)) {
                                
                                outputBuffer[0] = (byte)(outputBuffer[0] & 0xDF); // 1101 1111
                        
                       }
                        
             }
                        
                         if (analysisTemp < analysisPrevTemp) {
                              
                                if (analysisTemp < (settings.HT3 - half6)) {
                      
                                   outputBuffer[0] = (byte)(outputBuffer[0] | 0x20); // 0010 0000
                        
                 }
                        
               }
                     break Bit3;
                        }
                        
                        case 3: {
                                  
                                    if (analysisTemp >= analysisPrevTemp) {
                        
                                      if (analysisTemp > (settings.LT3 + half5)) {
                                          
                                          outputBuffer[0] = (byte)(outputBuffer[0] | 0x20); // 0010 0000
                        
                               }
                             if (analysisTemp > (settings.HT3 + half6)) {
                                          
                                          outputBuffer[0] = (byte)(outputBuffer[0] & 0xDF); // 1101 1111
                        
                                }
                        
                              } 
                                  else {
                               
                              if (analysisTemp < (settings.HT3 - half6)) {
                                  
                                  outputBuffer[0] = (byte)(outputBuffer[0] | 0x20); // 0010 0000
                        
                                    }                
                              if (analysisTemp < (settings.LT3 - half5)) {
                                  
                                  outputBuffer[0] = (byte)(outputBuffer[0] & 0xDF); // 1101 1111
                        
                                    }
                        
                                   } 
             
                    break Bit3;
                                     
                                  }
                       case 4: {
                        
                           if (analysisTemp >= analysisPrevTemp) {
                        
                             if (analysisTemp > (settings.HT3 + half6)) {
                                
                                 outputBuffer[0] = (byte)(outputBuffer[0] | 0x20); // 0010 0000 
                        
                        }
                        
                    }
                         if (analysisTemp < analysisPrevTemp) {
                              
                                if (analysisTemp < (settings.LT3 - half5)) {
                      
                                    outputBuffer[0] = (byte)(outputBuffer[0] & 0xDF); // 1101 1111
                        
                     }
                        
               }
                      break Bit3;
                            }
                      
                        } 
                      
                      // These are the same four modes as relay 1, on bit 0x80 with LT4,
                      // HT4, half7 and half8.
                      Bit4: switch (settings.mode4) {
                                           
                          // Relay 4's bit 0x80 appears in image4Label and relayStates[0]. The mask
                          // 0x7F clears only that bit, and mode values outside 1 to 4 leave it
                          // unchanged.
                          case 1: {
                          
                           if (analysisTemp >= analysisPrevTemp) {
                               
                              if (analysisTemp > (settings.LT4 + half7)) {
                           
                                outputBuffer[0] = (byte)(outputBuffer[0] | 0x80); // 1000 0000
                        
                       }
                        
          }  
                         if (analysisTemp < analysisPrevTemp) {
                              
                                if (analysisTemp < (settings.LT4 - half7)) {
                      
                                 outputBuffer[0] = (byte)(outputBuffer[0] & 0x7F); // 0111 1111
                        
                   }
                        
              }
                             
                     break Bit4;
                                            
                      }
                        case 2: {
                       
                          if (analysisTemp >= analysisPrevTemp) {
                        
                            if (analysisTemp > (settings.HT4 + half8)) {
                                
                                outputBuffer[0] = (byte)(outputBuffer[0] & 0x7F); // 0111 1111
                        
                }
                        
        }
                        
                         if (analysisTemp < analysisPrevTemp) {
                              
                                if (analysisTemp < (settings.HT4 - half8)) {
                      
                                   outputBuffer[0] = (byte)(outputBuffer[0] | 0x80); // 1000 0000  
                        
              }
                        
             }
                     break Bit4;
                        }
                        
                        case 3: {
                                  
                                    if (analysisTemp >= analysisPrevTemp) {
                        
                                      if (analysisTemp > (settings.LT4 + half7)) {
                                          
                                           outputBuffer[0] = (byte)(outputBuffer[0] | 0x80); // 1000 0000  
                        
                          }
                             if (analysisTemp > (settings.HT4 + half8)) {
                                          
                                          outputBuffer[0] = (byte)(outputBuffer[0] & 0x7F); // 0111 1111
                        
                                }
                        
                              } 
                                  else {
                               
                              if (analysisTemp < (settings.HT4 - half8)) {
                                  
                                   outputBuffer[0] = (byte)(outputBuffer[0] | 0x80); // 1000 0000
                        
                                    }                
                              if (analysisTemp < (settings.LT4 - half7)) {
                                  
                                  outputBuffer[0] = (byte)(outputBuffer[0] & 0x7F); // 0111 1111
                        
                                    }
                        
                                   } 
             
                    break Bit4;
                                     
                                  }
                       case 4: {
                        
                           if (analysisTemp >= analysisPrevTemp) {
                        
                             if (analysisTemp > (settings.HT4 +half8)) {
                                
                                 outputBuffer[0] = (byte)(outputBuffer[0] | 0x80); // 1000 0000
                        
                   }
                        
              }
                         if (analysisTemp < analysisPrevTemp) {
                              
                                if (analysisTemp < (settings.LT4 - half7)) {
                      
                                    outputBuffer[0] = (byte)(outputBuffer[0] & 0x7F); // 0111 1111
                        
                 }
                        
               }
                      break Bit4;
                            }
                      
                        }       
                    
                      // The pending byte replaces the whole output byte, relay and line bits
                      // alike, so the relay decisions just made by the four switches give way to
                      // it. It is written at once with a paired read.
                      if (resendPending) {
                          
                          outputBuffer[0] = pendingOutput;
                          
                          openDevice.write(outputBuffer[0]);
                          
                          openDevice.read();
                          
                          resendPending = false;
                      }  
                      
                      // The icons and relayStates follow outputBuffer[0] after the modes and any
                      // pending byte. Without a resend, a relay change made this pass reaches the
                      // board with the first write of the next pass, since every transaction write
                      // carries the relay bits.
                      relayStates = setRelayIcons(outputBuffer[0]);
                      
                      // The average fields show the averaged, rounded value, unlike cTempField and
                      // fTempField above, which show the raw decode.
                      avgCField.setText(String.valueOf(currentCelsius) + " °C"); 
                      
                      avgFField.setText(String.valueOf(roundTo((toFahrenheit(currentCelsius)), 1)) + " °F");
             
                      if (JalteLinView.settings.tempunits == 1) {
             
                          displayTemp = roundTo(currentCelsius, 1);
            
                      }
             
                      if (JalteLinView.settings.tempunits == 2) {
             
                          displayTemp = roundTo(toFahrenheit(currentCelsius), 1);
           
                     }
                     
                      // logging, a static flag in Display, is on only after a connected reading.
                      // It goes off after a not-connected reading or when an error stops
                      // recording.
                      logging = true;
                      
                      statusMessageLabel1.setText("Sensor: connected");
             
                      progressBar.setValue(100);
           
                   }
                      else {
                       
                       // In a not-connected pass the history, extremes, relay modes and the
                       // immediate resend are all skipped; a pending byte can still go out in the
                       // wait loop below.
                       statusMessageLabel1.setText("Sensor: not connected");
                     
                       progressBar.setValue(100);
                     
                       logging = false;
                      
                      }
            
                // Pause for max 1 secs (10 100 ms pause times)      
                   
                for (int i = 0; i <10; i++) {
                
                        // Each of the ten steps checks recording, so if it turns false the
                        // remaining steps skip their sleep and the pass ends within about 100 ms.
                        // While recording, a pending relay byte is sent within one step.
                        if (recording == true) {
                               
                            try {
                                
                                if (resendPending) {
                                    
                                   outputBuffer[0] = pendingOutput;
                                
                                    openDevice.write(outputBuffer[0]);
                                
                                    openDevice.read();
                                    
                                    // The return value is not stored here, so the icons show the
                                    // pending byte while relayStates keeps the state from the last
                                    // connected pass.
                                    setRelayIcons(pendingOutput);
                                    
                                    resendPending = false;
                                
                                  }
                            
                                Thread.sleep(100);
                           
                                } 
                            
                            catch (InterruptedException ex) {
        
                               }
                        
                          }
                      }    
            
                     // After the wait, a 10 ms sleep runs, then reading is cleared and the outer
                     // 50 ms sleep follows before recording is checked again.
                     try {
                        
                        Thread.sleep(10);
                        
                         } 
                    
                    catch (InterruptedException ex) {
                        
        
                        }
                    
                  }
         
                 catch(IOException err) {
               
                   // On an I/O error the device is closed, ignoring any close failure, and
                   // reopened at 921600 baud. If that works, recording stays on and the next loop
                   // iteration starts a fresh pass with the current historyCount.
                   try {
                  
                       openDevice.close();
            
                     }
               
                    catch (FTD2XXException be) {
              
                     
                  }
            
                  try {
               
                  openDevice.open();
               
                  openDevice.setBaudRate(921600);
            
                 }
             
                 catch (FTD2XXException be) {
               
                 // Only a failed reopen stops recording and re-enables the refresh, open,
                 // clear-log and device controls.
                 reading = false;
                    
                 recording = false; 
                  
                 refreshButton.setEnabled(true);
            
                 openButton.setEnabled(true);
            
                 statusMessageLabel.setText("I/O Error, please try again!");
                  
                 clearLogButton.setEnabled(true);

                 deviceComboBox.setEnabled(true);
                  
                 logging = false;
                  
                      
                  }
            
                } 
         
                 catch (NullPointerException npe) {
               
                 // A NullPointerException anywhere in the pass, such as a call through a null
                 // openDevice, stops recording and re-enables the controls like a failed reopen,
                 // but with a different status message.
                 reading = false;
                                    
                 recording = false; 
                  
                 refreshButton.setEnabled(true);
            
                 openButton.setEnabled(true);
            
                 statusMessageLabel.setText("USB Relay Board can not be found!");
                  
                 clearLogButton.setEnabled(true);
                  
                 deviceComboBox.setEnabled(true);
                                
                 logging = false;
                  
            }
            
          // Cleared after every recording pass, whether it finished normally or ended in one of
          // the handlers above.
          reading = false;
             
        } 
         
          try {
               
              // Runs on every outer iteration, so with recording off the thread checks the flag
              // every 50 ms.
              Thread.sleep(50); // Pause for 50 ms
              
        } 
           catch (InterruptedException ex) {
        
               }
       
       }
     
  }
 
}
