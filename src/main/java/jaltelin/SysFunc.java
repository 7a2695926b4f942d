/*
 * Copies settings in both directions between a Parameters object and JalteLinView's static input
 * widgets, and also supplies a timestamp and a Celsius-to-Fahrenheit conversion. showParameters
 * fills the name, level, threshold and mode widgets for each of the four channels, then sets the
 * unit radio button and the slider and spinner ranges. readParameters works the other way: it
 * takes the unit from the radio buttons first, then parses and checks channels 1 to 4 in order,
 * writing each value into the object as soon as it parses. It stops at the first failure and
 * returns a message, so a failed read can leave the object partly updated; null means every check
 * passed.
 */
package jaltelin;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers that copy settings between a Parameters object and the static widgets of
 * JalteLinView. All widget access assumes those static fields are already built.
 */
public class SysFunc {
    //Current timestamp
    public static final String currentTimestamp() {
        // A new formatter is built on every call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between callers.
        Date currentDate = new Date();
        // Day first with a 24-hour clock, formatted in the JVM's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return dateFormat.format(currentDate);
    }

    //Show the parameters from the objekt
    public static final void showParameters(Parameters parameters) {
        // Numbers are shown with String.valueOf, so a float level of 2 appears as "2.0", which
        // Float.parseFloat in readParameters reads back unchanged.
        JalteLinView.name1Field.setText(parameters.Name1);
        JalteLinView.lowLevel1Field.setText(String.valueOf(parameters.LH1));
        JalteLinView.highLevel1Field.setText(String.valueOf(parameters.HH1));
        JalteLinView.lowThreshold1Field.setText(String.valueOf(parameters.LT1));
        JalteLinView.highThreshold1Field.setText(String.valueOf(parameters.HT1));
        // JComboBox.setSelectedIndex throws IllegalArgumentException for an index below -1 or past
        // the last item, so mode1 must be a valid combo index.
        JalteLinView.modeCombo1.setSelectedIndex(parameters.mode1);
        // The image tooltip mirrors the channel name, so renaming a channel also changes what
        // hovering its image shows.
        JalteLinView.image1Label.setToolTipText(parameters.Name1);

        JalteLinView.name2Field.setText(parameters.Name2);
        JalteLinView.lowLevel2Field.setText(String.valueOf(parameters.LH2));
        JalteLinView.highLevel2Field.setText(String.valueOf(parameters.HH2));
        JalteLinView.lowThreshold2Field.setText(String.valueOf(parameters.LT2));
        JalteLinView.highThreshold2Field.setText(String.valueOf(parameters.HT2));
        JalteLinView.modeCombo2.setSelectedIndex(parameters.mode2);
        JalteLinView.image2Label.setToolTipText(parameters.Name2);

        JalteLinView.name3Field.setText(parameters.Name3);
        JalteLinView.lowLevel3Field.setText(String.valueOf(parameters.LH3));
        JalteLinView.highLevel3Field.setText(String.valueOf(parameters.HH3));
        JalteLinView.lowThreshold3Field.setText(String.valueOf(parameters.LT3));
        JalteLinView.highThreshold3Field.setText(String.valueOf(parameters.HT3));
        JalteLinView.modeCombo3.setSelectedIndex(parameters.mode3);
        JalteLinView.image3Label.setToolTipText(parameters.Name3);

        JalteLinView.name4Field.setText(parameters.Name4);
        JalteLinView.lowLevel4Field.setText(String.valueOf(parameters.LH4));
        JalteLinView.highLevel4Field.setText(String.valueOf(parameters.HH4));
        JalteLinView.lowThreshold4Field.setText(String.valueOf(parameters.LT4));
        JalteLinView.highThreshold4Field.setText(String.valueOf(parameters.HT4));
        JalteLinView.modeCombo4.setSelectedIndex(parameters.mode4);
        JalteLinView.image4Label.setToolTipText(parameters.Name4);

        // A tempunits of 1 is taken as Celsius and 2 as Fahrenheit; any other value leaves the
        // radios, slider and spinners as they were. Either branch resets the slider to a fixed
        // range and does not use the saved thresholds.
        if (parameters.tempunits == 1) {
            JalteLinView.celsiusRadio.setSelected(true);
            JalteLinView.temperatureSlider.setMinimum(-40);
            JalteLinView.temperatureSlider.setMaximum(100);
            JalteLinView.temperatureSlider.setValue(0);
            // Standard labels start at the minimum, so a step of 20 gives eight labels: -40, -20,
            // 0, 20, 40, 60, 80, 100.
            JalteLinView.temperatureSlider.setLabelTable(JalteLinView.temperatureSlider.createStandardLabels(20));
            JalteLinView.maxTempSpinner.setValue(100);
            JalteLinView.minTempSpinner.setValue(-40);
        }

        if (parameters.tempunits == 2) {
            JalteLinView.fahrenheitRadio.setSelected(true);
            // toFahrenheit(-40) is -40.0 and toFahrenheit(100) is 212.0, so the slider runs from
            // -40 to 212 and starts at 32, the Fahrenheit value of 0 °C.
            JalteLinView.temperatureSlider.setMinimum((int) toFahrenheit(-40));
            JalteLinView.temperatureSlider.setMaximum((int) toFahrenheit(100));
            JalteLinView.temperatureSlider.setValue(32);
            // A step of 36 °F equals 20 °C, so the labels -40, -4, 32, 68, 104, 140, 176, 212 line
            // up with the Celsius ones.
            JalteLinView.temperatureSlider.setLabelTable(JalteLinView.temperatureSlider.createStandardLabels(36));
            // These spinners receive the float results 212.0 and -40.0, where the Celsius branch
            // passes the int values 100 and -40.
            JalteLinView.maxTempSpinner.setValue(toFahrenheit(100));
            JalteLinView.minTempSpinner.setValue(toFahrenheit(-40));
        }

        JalteLinView.bufferSizeSpinner.setValue(parameters.BufferSize);
        JalteLinView.sampleIntervalSpinner.setValue(parameters.RefreshTime);
        // The chooser is preset to the same path the text field shows. new File throws
        // NullPointerException if FileName is null.
        JalteLinView.logFileChooser.setSelectedFile(new File(parameters.FileName));
        JalteLinView.logFileField.setText(parameters.FileName);
        // autoexport is shown in autoExportCheckBox, the same box readParameters reads it back
        // from.
        JalteLinView.autoExportCheckBox.setSelected(parameters.autoexport);
    }

    //Convert to the Fahrenheit
    public static final float toFahrenheit(float temperature) {
        // Float arithmetic. For example, 100 gives 100*9/5+32 = 212, 0 gives 32, and -40 gives
        // -40, where the two scales meet.
        return ((temperature * 9) / 5) + 32;
    }

    //Read parameters from the program
    public static final String readParameters(Parameters parameters) {
        // String forms of the bounds, used only to build error messages. The float versions print
        // as "-40.0" and "212.0".
        String lowtemp = String.valueOf(-40);
        String hightemp = String.valueOf(100);
        String lowtempf = String.valueOf(toFahrenheit(-40));
        String hightempf = String.valueOf(toFahrenheit(100));
        // Largest hysteresis accepted in Celsius, for both the low and the high level.
        int lowhystc = 35;
        int highhystc = 35;
        // The Fahrenheit limit is a quarter of the span: (212 - (-40)) / 4 = 252 / 4 = 63.
        int lowhystf = (int) ((toFahrenheit(100) - toFahrenheit(-40)) / 4);
        int highhystf = (int) ((toFahrenheit(100) - toFahrenheit(-40)) / 4);

        // If neither radio is selected, tempunits keeps whatever value the object already had. The
        // checks below treat any value other than 1 as Fahrenheit.
        if (JalteLinView.celsiusRadio.isSelected()) {
            parameters.tempunits = 1;
        }
        if (JalteLinView.fahrenheitRadio.isSelected()) {

            parameters.tempunits = 2;
        }

        // The name is stored before any check runs, so it is updated even when a later field of
        // this channel fails.
        parameters.Name1 = JalteLinView.name1Field.getText();
        // Float.parseFloat throws NumberFormatException for malformed text, and catching Exception
        // also covers null. Text such as "NaN" parses, but NaN fails every comparison below, so
        // the range checks reject it.
        try {
            parameters.LH1 = Float.parseFloat(JalteLinView.lowLevel1Field.getText());
        } catch (Exception e) {
            return "Invalid LH1";
        }
        try {
            parameters.HH1 = Float.parseFloat(JalteLinView.highLevel1Field.getText());
        } catch (Exception e) {
            return "Invalid HH1";
        }
        try {
            parameters.LT1 = Float.parseFloat(JalteLinView.lowThreshold1Field.getText());
        } catch (Exception e) {
            return "Invalid LT1";
        }
        try {
            parameters.HT1 = Float.parseFloat(JalteLinView.highThreshold1Field.getText());
        } catch (Exception e) {
            return "Invalid HT1";
        }
        // The mode is stored before the range checks, so it is kept even when this channel is then
        // rejected.
        parameters.mode1 = JalteLinView.modeCombo1.getSelectedIndex();

        // Three nested checks run in order: both thresholds inside the scale, both hysteresis
        // values in 0..limit, and then the spacing rules. Any failure returns the same full
        // message.
        if (parameters.tempunits == 1) {
            // The bounds here are inclusive, -40 and 100.
            if ((parameters.LT1 >= -40) && (parameters.LT1 <= 100) && (parameters.HT1 >= -40) && (parameters.HT1 <= 100))
            {
                if ((parameters.LH1 >= 0) && (parameters.LH1 <= lowhystc) && (parameters.HH1 >= 0) && (parameters.HH1 <= highhystc)) {
                    // The bands around the thresholds must not overlap or touch the scale ends.
                    // Example: LT1=10, LH1=2, HT1=30, HH1=3 gives 27 > 12, 33 < 100 and 8 > -40,
                    // so it passes. Because these tests are strict, LT1=-40 with LH1=0 passes the
                    // line above but fails here.
                    if (((parameters.HT1 - parameters.HH1) > (parameters.LT1 + parameters.LH1)) && ((parameters.HT1 + parameters.HH1) < 100) && ((parameters.LT1 - parameters.LH1) > -40)) {

                        //All parameters are OK

                    } else {
                        // The message lists every rule, not just the one broken. In Celsius it
                        // reads, for example, "(HT1+HH1)<100" and "0<LH1<35".
                        return "Invalid LT1,HT1,LH1 or HH1\n(HT1-HH1)>(LT1+LH1)\n(HT1+HH1)<" + hightemp + "\n(LT1-LH1)>" + lowtemp + "\n" + "0<LH1<" + lowhystc + "\n0<HH1<" + highhystc + "\n" + lowtemp + "<LT1<" + hightemp + "\n" + lowtemp + "<HT1<" + hightemp;
                    }
                } else {
                    return "Invalid LT1,HT1,LH1 or HH1\n(HT1-HH1)>(LT1+LH1)\n(HT1+HH1)<" + hightemp + "\n(LT1-LH1)>" + lowtemp + "\n" + "0<LH1<" + lowhystc + "\n0<HH1<" + highhystc + "\n" + lowtemp + "<LT1<" + hightemp + "\n" + lowtemp + "<HT1<" + hightemp;
                }
            } else {
                return "Invalid LT1,HT1,LH1 or HH1\n(HT1-HH1)>(LT1+LH1)\n(HT1+HH1)<" + hightemp + "\n(LT1-LH1)>" + lowtemp + "\n" + "0<LH1<" + lowhystc + "\n0<HH1<" + highhystc + "\n" + lowtemp + "<LT1<" + hightemp + "\n" + lowtemp + "<HT1<" + hightemp;
            }
        } else {
            // Same three checks on the Fahrenheit scale, with inclusive bounds -40.0 to 212.0 and
            // a hysteresis limit of 63.
            if ((parameters.LT1 >= toFahrenheit(-40)) && (parameters.LT1 <= toFahrenheit(100)) && (parameters.HT1 >= toFahrenheit(-40)) && (parameters.HT1 <= toFahrenheit(100)))
            {
                if ((parameters.LH1 >= 0) && (parameters.LH1 <= lowhystf) && (parameters.HH1 >= 0) && (parameters.HH1 <= highhystf)) {
                    // Example in Fahrenheit: LT1=50, LH1=4, HT1=86, HH1=5 gives 81 > 54, 91 < 212
                    // and 46 > -40, so it passes.
                    if (((parameters.HT1 - parameters.HH1) > (parameters.LT1 + parameters.LH1)) && ((parameters.HT1 + parameters.HH1) < toFahrenheit(100)) && ((parameters.LT1 - parameters.LH1) > toFahrenheit(-40))) {

                        //All parameters are OK

                    } else {
                        // Fahrenheit messages show the bounds as float strings ("-40.0", "212.0")
                        // and the hysteresis limit as the int 63.
                        return "Invalid LT1,HT1,LH1 or HH1\n(HT1-HH1)>(LT1+LH1)\n(HT1+HH1)<" + hightempf + "\n(LT1-LH1)>" + lowtempf + "\n" + "0<LH1<" + lowhystf + "\n0<HH1<" + highhystf + "\n" + lowtempf + "<LT1<" + hightempf + "\n" + lowtempf + "<HT1<" + hightempf;
                    }
                } else {
                    return "Invalid LT1,HT1,LH1 or HH1\n(HT1-HH1)>(LT1+LH1)\n(HT1+HH1)<" + hightempf + "\n(LT1-LH1)>" + lowtempf + "\n" + "0<LH1<" + lowhystf + "\n0<HH1<" + highhystf + "\n" + lowtempf + "<LT1<" + hightempf + "\n" + lowtempf + "<HT1<" + hightempf;
                }
            } else {
                return "Invalid LT1,HT1,LH1 or HH1\n(HT1-HH1)>(LT1+LH1)\n(HT1+HH1)<" + hightempf + "\n(LT1-LH1)>" + lowtempf + "\n" + "0<LH1<" + lowhystf + "\n0<HH1<" + highhystf + "\n" + lowtempf + "<LT1<" + hightempf + "\n" + lowtempf + "<HT1<" + hightempf;
            }
        }

        // Channel 2 repeats channel 1's parsing and checks on its own fields. Channel 1 is already
        // written by now, so a failure here leaves channel 1 updated and channel 2 partly set.
        parameters.Name2 = JalteLinView.name2Field.getText();
        try {
            parameters.LH2 = Float.parseFloat(JalteLinView.lowLevel2Field.getText());
        } catch (Exception e) {
            return "Invalid LH2";
        }
        try {
            parameters.HH2 = Float.parseFloat(JalteLinView.highLevel2Field.getText());
        } catch (Exception e) {
            return "Invalid HH2";
        }
        try {
            parameters.LT2 = Float.parseFloat(JalteLinView.lowThreshold2Field.getText());
        } catch (Exception e) {
            return "Invalid LT2";
        }
        try {
            parameters.HT2 = Float.parseFloat(JalteLinView.highThreshold2Field.getText());
        } catch (Exception e) {
            return "Invalid HT2";

        }
        parameters.mode2 = JalteLinView.modeCombo2.getSelectedIndex();

        // As for channel 1, this branch is chosen by tempunits: 1 uses the Celsius limits, and
        // anything else uses the Fahrenheit ones.
        if (parameters.tempunits == 1) {
            if ((parameters.LT2 >= -40) && (parameters.LT2 <= 100) && (parameters.HT2 >= -40) && (parameters.HT2 <= 100)) {

                if ((parameters.LH2 >= 0) && (parameters.LH2 <= lowhystc) && (parameters.HH2 >= 0) && (parameters.HH2 <= highhystc)) {

                    // For example, LT2=20 and HT2=20 with both hysteresis values 0 fail, since 20
                    // > 20 is false; the thresholds must differ by more than the sum of the two
                    // hysteresis values.
                    if (((parameters.HT2 - parameters.HH2) > (parameters.LT2 + parameters.LH2)) && ((parameters.HT2 + parameters.HH2) < 100) && ((parameters.LT2 - parameters.LH2) > -40)) {

                        //All parameters are OK
                    } else {
                        return "Invalid LT2,HT2,LH2 or HH2\n(HT2-HH2)>(LT2+LH2)\n(HT2+HH2)<" + hightemp + "\n(LT2-LH2)>" + lowtemp + "\n" + "0<LH2<" + lowhystc + "\n0<HH2<" + highhystc + "\n" + lowtemp + "<LT2<" + hightemp + "\n" + lowtemp + "<HT2<" + hightemp;
                    }
                } else {
                    return "Invalid LT2,HT2,LH2 or HH2\n(HT2-HH2)>(LT2+LH2)\n(HT2+HH2)<" + hightemp + "\n(LT2-LH2)>" + lowtemp + "\n" + "0<LH2<" + lowhystc + "\n0<HH2<" + highhystc + "\n" + lowtemp + "<LT2<" + hightemp + "\n" + lowtemp + "<HT2<" + hightemp;
                }
            } else {
                return "Invalid LT2,HT2,LH2 or HH2\n(HT2-HH2)>(LT2+LH2)\n(HT2+HH2)<" + hightemp + "\n(LT2-LH2)>" + lowtemp + "\n" + "0<LH2<" + lowhystc + "\n0<HH2<" + highhystc + "\n" + lowtemp + "<LT2<" + hightemp + "\n" + lowtemp + "<HT2<" + hightemp;
            }
        } else {
            if ((parameters.LT2 >= toFahrenheit(-40)) && (parameters.LT2 <= toFahrenheit(100)) && (parameters.HT2 >= toFahrenheit(-40)) && (parameters.HT2 <= toFahrenheit(100))) {

                if ((parameters.LH2 >= 0) && (parameters.LH2 <= lowhystf) && (parameters.HH2 >= 0) && (parameters.HH2 <= highhystf)) {

                    if (((parameters.HT2 - parameters.HH2) > (parameters.LT2 + parameters.LH2)) && ((parameters.HT2 + parameters.HH2) < toFahrenheit(100)) && ((parameters.LT2 - parameters.LH2) > toFahrenheit(-40))) {

                        //All parameters are OK
                    } else {
                        return "Invalid LT2,HT2,LH2 or HH2\n(HT2-HH2)>(LT2+LH2)\n(HT2+HH2)<" + hightempf + "\n(LT2-LH2)>" + lowtempf + "\n" + "0<LH2<" + lowhystf + "\n0<HH2<" + highhystf + "\n" + lowtempf + "<LT2<" + hightempf + "\n" + lowtempf + "<HT2<" + hightempf;
                    }
                } else {
                    return "Invalid LT2,HT2,LH2 or HH2\n(HT2-HH2)>(LT2+LH2)\n(HT2+HH2)<" + hightempf + "\n(LT2-LH2)>" + lowtempf + "\n" + "0<LH2<" + lowhystf + "\n0<HH2<" + highhystf + "\n" + lowtempf + "<LT2<" + hightempf + "\n" + lowtempf + "<HT2<" + hightempf;
                }
            } else {
                return "Invalid LT2,HT2,LH2 or HH2\n(HT2-HH2)>(LT2+LH2)\n(HT2+HH2)<" + hightempf + "\n(LT2-LH2)>" + lowtempf + "\n" + "0<LH2<" + lowhystf + "\n0<HH2<" + highhystf + "\n" + lowtempf + "<LT2<" + hightempf + "\n" + lowtempf + "<HT2<" + hightempf;
            }
        }

        // Channel 3 follows the same sequence. Channels 1 and 2 are already stored and valid when
        // this point is reached.
        parameters.Name3 = JalteLinView.name3Field.getText();
        try {
            parameters.LH3 = Float.parseFloat(JalteLinView.lowLevel3Field.getText());
        } catch (Exception e) {
            return "Invalid LH3";
        }
        try {
            parameters.HH3 = Float.parseFloat(JalteLinView.highLevel3Field.getText());
        } catch (Exception e) {
            return "Invalid HH3";

        }
        try {
            parameters.LT3 = Float.parseFloat(JalteLinView.lowThreshold3Field.getText());
        } catch (Exception e) {
            return "Invalid LT3";

        }
        try {
            parameters.HT3 = Float.parseFloat(JalteLinView.highThreshold3Field.getText());
        } catch (Exception e) {
            return "Invalid HT3";
        }
        parameters.mode3 = JalteLinView.modeCombo3.getSelectedIndex();

        if (parameters.tempunits == 1) {
            // A threshold outside the scale, such as LT3=150 in Celsius, is rejected here before
            // the hysteresis values are compared.
            if ((parameters.LT3 >= -40) && (parameters.LT3 <= 100) && (parameters.HT3 >= -40) && (parameters.HT3 <= 100)) {

                if ((parameters.LH3 >= 0) && (parameters.LH3 <= lowhystc) && (parameters.HH3 >= 0) && (parameters.HH3 <= highhystc)) {

                    if (((parameters.HT3 - parameters.HH3) > (parameters.LT3 + parameters.LH3)) && ((parameters.HT3 + parameters.HH3) < 100) && ((parameters.LT3 - parameters.LH3) > -40)) {

                        //All parameters are OK
                    } else {
                        return "Invalid LT3,HT3,LH3 or HH3\n(HT3-HH3)>(LT3+LH3)\n(HT3+HH3)<" + hightemp + "\n(LT3-LH3)>" + lowtemp + "\n" + "0<LH3<" + lowhystc + "\n0<HH3<" + highhystc + "\n" + lowtemp + "<LT3<" + hightemp + "\n" + lowtemp + "<HT3<" + hightemp;
                    }
                } else {
                    return "Invalid LT3,HT3,LH3 or HH3\n(HT3-HH3)>(LT3+LH3)\n(HT3+HH3)<" + hightemp + "\n(LT3-LH3)>" + lowtemp + "\n" + "0<LH3<" + lowhystc + "\n0<HH3<" + highhystc + "\n" + lowtemp + "<LT3<" + hightemp + "\n" + lowtemp + "<HT3<" + hightemp;
                }
            } else {
                return "Invalid LT3,HT3,LH3 or HH3\n(HT3-HH3)>(LT3+LH3)\n(HT3+HH3)<" + hightemp + "\n(LT3-LH3)>" + lowtemp + "\n" + "0<LH3<" + lowhystc + "\n0<HH3<" + highhystc + "\n" + lowtemp + "<LT3<" + hightemp + "\n" + lowtemp + "<HT3<" + hightemp;
            }
        } else {
            if ((parameters.LT3 >= toFahrenheit(-40)) && (parameters.LT3 <= toFahrenheit(100)) && (parameters.HT3 >= toFahrenheit(-40)) && (parameters.HT3 <= toFahrenheit(100))) {

                if ((parameters.LH3 >= 0) && (parameters.LH3 <= lowhystf) && (parameters.HH3 >= 0) && (parameters.HH3 <= highhystf)) {

                    if (((parameters.HT3 - parameters.HH3) > (parameters.LT3 + parameters.LH3)) && ((parameters.HT3 + parameters.HH3) < toFahrenheit(100)) && ((parameters.LT3 - parameters.LH3) > toFahrenheit(-40))) {

                        //All parameters are OK
                    } else {
                        return "Invalid LT3,HT3,LH3 or HH3\n(HT3-HH3)>(LT3+LH3)\n(HT3+HH3)<" + hightempf + "\n(LT3-LH3)>" + lowtempf + "\n" + "0<LH3<" + lowhystf + "\n0<HH3<" + highhystf + "\n" + lowtempf + "<LT3<" + hightempf + "\n" + lowtempf + "<HT3<" + hightempf;
                    }
                } else {
                    return "Invalid LT3,HT3,LH3 or HH3\n(HT3-HH3)>(LT3+LH3)\n(HT3+HH3)<" + hightempf + "\n(LT3-LH3)>" + lowtempf + "\n" + "0<LH3<" + lowhystf + "\n0<HH3<" + highhystf + "\n" + lowtempf + "<LT3<" + hightempf + "\n" + lowtempf + "<HT3<" + hightempf;
                }
            } else {
                return "Invalid LT3,HT3,LH3 or HH3\n(HT3-HH3)>(LT3+LH3)\n(HT3+HH3)<" + hightempf + "\n(LT3-LH3)>" + lowtempf + "\n" + "0<LH3<" + lowhystf + "\n0<HH3<" + highhystf + "\n" + lowtempf + "<LT3<" + hightempf + "\n" + lowtempf + "<HT3<" + hightempf;
            }
        }

        // Channel 4 is the last channel checked. Reaching the code after its checks means all four
        // channels passed.
        parameters.Name4 = JalteLinView.name4Field.getText();
        try {
            parameters.LH4 = Float.parseFloat(JalteLinView.lowLevel4Field.getText());
        } catch (Exception e) {
            return "Invalid LH4";
        }
        try {
            parameters.HH4 = Float.parseFloat(JalteLinView.highLevel4Field.getText());
        } catch (Exception e) {
            return "Invalid HH4";
        }
        try {
            parameters.LT4 = Float.parseFloat(JalteLinView.lowThreshold4Field.getText());
        } catch (Exception e) {
            return "Invalid LT4";
        }
        try {
            parameters.HT4 = Float.parseFloat(JalteLinView.highThreshold4Field.getText());
        } catch (Exception e) {
            return "Invalid HT4";
        }
        parameters.mode4 = JalteLinView.modeCombo4.getSelectedIndex();

        if (parameters.tempunits == 1) {

            // Infinity parses without error but fails these inclusive bounds, so it is rejected
            // like any other out-of-scale threshold.
            if ((parameters.LT4 >= -40) && (parameters.LT4 <= 100) && (parameters.HT4 >= -40) && (parameters.HT4 <= 100)) {

                if ((parameters.LH4 >= 0) && (parameters.LH4 <= lowhystc) && (parameters.HH4 >= 0) && (parameters.HH4 <= highhystc)) {

                    if (((parameters.HT4 - parameters.HH4) > (parameters.LT4 + parameters.LH4)) && ((parameters.HT4 + parameters.HH4) < 100) && ((parameters.LT4 - parameters.LH4) > -40)) {

                        //All parameters are OK
                    } else {
                        return "Invalid LT4,HT4,LH4 or HH4\n(HT4-HH4)>(LT4+LH4)\n(HT4+HH4)<" + hightemp + "\n(LT4-LH4)>" + lowtemp + "\n" + "0<LH4<" + lowhystc + "\n0<HH4<" + highhystc + "\n" + lowtemp + "<LT4<" + hightemp + "\n" + lowtemp + "<HT4<" + hightemp;
                    }
                } else {
                    return "Invalid LT4,HT4,LH4 or HH4\n(HT4-HH4)>(LT4+LH4)\n(HT4+HH4)<" + hightemp + "\n(LT4-LH4)>" + lowtemp + "\n" + "0<LH4<" + lowhystc + "\n0<HH4<" + highhystc + "\n" + lowtemp + "<LT4<" + hightemp + "\n" + lowtemp + "<HT4<" + hightemp;
                }
            } else {
                return "Invalid LT4,HT4,LH4 or HH4\n(HT4-HH4)>(LT4+LH4)\n(HT4+HH4)<" + hightemp + "\n(LT4-LH4)>" + lowtemp + "\n" + "0<LH4<" + lowhystc + "\n0<HH4<" + highhystc + "\n" + lowtemp + "<LT4<" + hightemp + "\n" + lowtemp + "<HT4<" + hightemp;
            }
        } else {
            if ((parameters.LT4 >= toFahrenheit(-40)) && (parameters.LT4 <= toFahrenheit(100)) && (parameters.HT4 >= toFahrenheit(-40)) && (parameters.HT4 <= toFahrenheit(100))) {

                if ((parameters.LH4 >= 0) && (parameters.LH4 <= lowhystf) && (parameters.HH4 >= 0) && (parameters.HH4 <= highhystf)) {

                    if (((parameters.HT4 - parameters.HH4) > (parameters.LT4 + parameters.LH4)) && ((parameters.HT4 + parameters.HH4) < toFahrenheit(100)) && ((parameters.LT4 - parameters.LH4) > toFahrenheit(-40))) {

                        //All parameters are OK
                    } else {
                        return "Invalid LT4,HT4,LH4 or HH4\n(HT4-HH4)>(LT4+LH4)\n(HT4+HH4)<" + hightempf + "\n(LT4-LH4)>" + lowtempf + "\n" + "0<LH4<" + lowhystf + "\n0<HH4<" + highhystf + "\n" + lowtempf + "<LT4<" + hightempf + "\n" + lowtempf + "<HT4<" + hightempf;
                    }
                } else {
                    return "Invalid LT4,HT4,LH4 or HH4\n(HT4-HH4)>(LT4+LH4)\n(HT4+HH4)<" + hightempf + "\n(LT4-LH4)>" + lowtempf + "\n" + "0<LH4<" + lowhystf + "\n0<HH4<" + highhystf + "\n" + lowtempf + "<LT4<" + hightempf + "\n" + lowtempf + "<HT4<" + hightempf;
                }
            } else {
                return "Invalid LT4,HT4,LH4 or HH4\n(HT4-HH4)>(LT4+LH4)\n(HT4+HH4)<" + hightempf + "\n(LT4-LH4)>" + lowtempf + "\n" + "0<LH4<" + lowhystf + "\n0<HH4<" + highhystf + "\n" + lowtempf + "<LT4<" + hightempf + "\n" + lowtempf + "<HT4<" + hightempf;
            }
        }


        // These reads run only after all four channels passed, so a bad spinner value is reported
        // only once the channel fields are valid.
        try {
            // The spinner value is read through its text form, so a value such as 2.5 gives "2.5",
            // which parseInt rejects. Any integer is accepted here, including zero and negatives.
            parameters.RefreshTime = Integer.parseInt(JalteLinView.sampleIntervalSpinner.getValue().toString());
        } catch (Exception e) {
            return "Invalid refresh time";

        }
        try {
            // The value is parsed the same way as the refresh time, but the range check below is
            // separate.
            parameters.BufferSize = Integer.parseInt(JalteLinView.bufferSizeSpinner.getValue().toString());
        } catch (Exception e) {
            return "Invalid filter size";
        }
        // Zero passes, and only a negative count is refused.
        if (parameters.BufferSize < 0) {
            return "Invalid samples count";
        }

        // The path is taken from the text field as typed, not from the file chooser, and it is
        // stored without any check.
        parameters.FileName = JalteLinView.logFileField.getText();
        parameters.autoexport = JalteLinView.autoExportCheckBox.isSelected();
        // null tells the caller that every check passed. Any non-null return is the message for
        // the first failure.
        return null;
    }
}
