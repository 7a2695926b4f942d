/*
 * Builds the main window of a desktop tool that charts temperatures and switches four relays on a
 * USB board, using the com.ftdi D2XX binding. The constructor lays out the Swing components and
 * wires the status bar timers, then initializeDevices starts two worker threads, lists the
 * attached boards and loads the settings. The relay buttons never write to the board: their
 * handlers only change the static TCN75.resendPending and TCN75.pendingOutput fields.
 * handleOpenDevice and handleCloseDevice set up or release the shared static openDevice and switch
 * the static recording flag, which handleSaveSettings checks. Many components and state fields are
 * public static, so other classes reach them without a view, and static accessors at the end give
 * listener classes access to the private handlers.
 */
package jaltelin;

import com.ftdi.BitModes;
import com.ftdi.FTD2XXException;
import com.ftdi.FTDevice;
import com.ftdi.Parity;
import com.ftdi.StopBits;
import com.ftdi.WordLength;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatter;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * The application's main frame.
 */
public class JalteLinView extends FrameView {

    /**
     * Builds the frame contents first, because every later step uses fields that initComponents
     * assigns. The three final fields messageTimer, busyAnimationTimer and idleIcon are assigned
     * here, as Java requires for final instance fields before the constructor ends.
     * initializeDevices runs last, once every component exists, because it fills the device combo
     * box, shows the settings and adds listeners to the range spinners.
     */
    public JalteLinView(SingleFrameApplication app) {
        super(app);
        initComponents();
        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        //set timeout in miliseconds  
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        // The listener is built with this view rather than with a label, so it reaches the view's
        // private state through the package-level accessors near the end of the class, such as
        // getMessageTimer.
        messageTimer = new Timer(messageTimeout, new ClearTextActionListener(this));
        // With repeats turned off the message timer is a one-shot: each start fires its listener
        // once, after messageTimeout milliseconds. If it repeated, the listener would run again
        // every interval for as long as the timer stays running.
        messageTimer.setRepeats(false);
        //set icon cycle time in miliseconds
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        //load busy icons from file
        for (int i = 0; i < busyIcons.length; i++) {
            // The keys run from StatusBar.busyIcons[0] to StatusBar.busyIcons[14], one for each
            // slot of the 15-element busyIcons array. The resource map needs an entry for every
            // index, and a longer animation needs both a larger array and more entries.
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        // Unlike messageTimer, this timer keeps the Swing default of repeating, so once started it
        // fires every busyAnimationRate milliseconds until stopped. It is created here but not
        // started, so nothing animates until a caller of getBusyAnimationTimer starts it.
        busyAnimationTimer = new Timer(busyAnimationRate, new IconCycleActionListener(this));
        //load idle icon from file
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        // The idle icon is set now, but initializeDevices hides statusAnimationLabel soon after.
        // The icon therefore stays invisible after construction until something makes the label
        // visible again.
        statusAnimationLabel.setIcon(idleIcon);
        //show progress bar
        progressBar.setVisible(true);
        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // The monitor is tied to the application context, so it follows the tasks that run through
        // that context. Its property-change events go to a listener that is built with this view.
        taskMonitor.addPropertyChangeListener(new jaltelin.TaskMonitorListener(this));
        initializeDevices();
    }

    /**
     * Creates every component, then sets fonts, icons and texts from the resource map, attaches
     * the package's listener classes and arranges the panels. It ends by handing mainPanel,
     * menuBar and statusPanel to the FrameView. The control, settings and chart tabs use a null
     * layout with fixed setBounds rectangles, while the framed sub-panels use GroupLayout. No
     * device or settings state is touched here.
     */
    private void initComponents() {

        // Every component is created before any property is set. The layout groups further down
        // refer to components from several panels, and each of those references must already point
        // to an object when it is added to a group.
        mainPanel = new javax.swing.JPanel();
        contentPanel = new javax.swing.JPanel();
        mainTabs = new javax.swing.JTabbedPane();
        controlPanel = new javax.swing.JPanel();
        chartHolder = new javax.swing.JPanel();
        relay4OnButton = new javax.swing.JButton();
        relay4OffButton = new javax.swing.JButton();
        allRelaysOnButton = new javax.swing.JButton();
        allRelaysOffButton = new javax.swing.JButton();
        saveSettingsButton = new javax.swing.JButton();
        closeDeviceButton = new javax.swing.JButton();
        exportLogButton = new javax.swing.JButton();
        relay1OnButton = new javax.swing.JButton();
        relay1OffButton = new javax.swing.JButton();
        relay2OnButton = new javax.swing.JButton();
        relayModeLabel = new javax.swing.JLabel();
        maxPointsSpinner = new javax.swing.JSpinner();
        minTempSpinner = new javax.swing.JSpinner();
        maxTempLabel = new javax.swing.JLabel();
        maxTempSpinner = new javax.swing.JSpinner();
        minTempLabel = new javax.swing.JLabel();
        image2Label = new javax.swing.JLabel();
        image1Label = new javax.swing.JLabel();
        image3Label = new javax.swing.JLabel();
        image4Label = new javax.swing.JLabel();
        settingsPanel = new javax.swing.JPanel();
        range1Panel = new javax.swing.JPanel();
        nameLabel1 = new javax.swing.JLabel();
        name1Field = new javax.swing.JTextField();
        lowThreshold1Field = new javax.swing.JTextField();
        lowLabel1 = new javax.swing.JLabel();
        highThreshold1Field = new javax.swing.JTextField();
        highLabel1 = new javax.swing.JLabel();
        modeLabel1 = new javax.swing.JLabel();
        modeCombo1 = new javax.swing.JComboBox();
        lowLevelLabel1 = new javax.swing.JLabel();
        highLevelLabel1 = new javax.swing.JLabel();
        lowLevel1Field = new javax.swing.JTextField();
        highLevel1Field = new javax.swing.JTextField();
        relay2OffButton = new javax.swing.JButton();
        bufferPanel = new javax.swing.JPanel();
        bufferSizeLabel = new javax.swing.JLabel();
        temperatureUnitLabel = new javax.swing.JLabel();
        bufferSizeSpinner = new javax.swing.JSpinner();
        celsiusRadio = new javax.swing.JRadioButton();
        fahrenheitRadio = new javax.swing.JRadioButton();
        sampleIntervalLabel = new javax.swing.JLabel();
        sampleIntervalSpinner = new javax.swing.JSpinner();
        infoLabel = new javax.swing.JLabel();
        range2Panel = new javax.swing.JPanel();
        nameLabel2 = new javax.swing.JLabel();
        modeLabel2 = new javax.swing.JLabel();
        name2Field = new javax.swing.JTextField();
        lowThreshold2Field = new javax.swing.JTextField();
        lowLabel2 = new javax.swing.JLabel();
        highThreshold2Field = new javax.swing.JTextField();
        highLabel2 = new javax.swing.JLabel();
        modeCombo2 = new javax.swing.JComboBox();
        lowLevelLabel2 = new javax.swing.JLabel();
        highLevelLabel2 = new javax.swing.JLabel();
        lowLevel2Field = new javax.swing.JTextField();
        highLevel2Field = new javax.swing.JTextField();
        range3Panel = new javax.swing.JPanel();
        nameLabel3 = new javax.swing.JLabel();
        name3Field = new javax.swing.JTextField();
        lowThreshold3Field = new javax.swing.JTextField();
        lowLabel3 = new javax.swing.JLabel();
        highThreshold3Field = new javax.swing.JTextField();
        highLabel3 = new javax.swing.JLabel();
        modeLabel3 = new javax.swing.JLabel();
        modeCombo3 = new javax.swing.JComboBox();
        lowLevelLabel3 = new javax.swing.JLabel();
        highLevelLabel3 = new javax.swing.JLabel();
        lowLevel3Field = new javax.swing.JTextField();
        highLevel3Field = new javax.swing.JTextField();
        range4Panel = new javax.swing.JPanel();
        nameLabel4 = new javax.swing.JLabel();
        name4Field = new javax.swing.JTextField();
        lowThreshold4Field = new javax.swing.JTextField();
        lowLabel4 = new javax.swing.JLabel();
        highThreshold4Field = new javax.swing.JTextField();
        highLabel4 = new javax.swing.JLabel();
        modeLabel4 = new javax.swing.JLabel();
        modeCombo4 = new javax.swing.JComboBox();
        lowLevelLabel4 = new javax.swing.JLabel();
        highLevelLabel4 = new javax.swing.JLabel();
        lowLevel4Field = new javax.swing.JTextField();
        highLevel4Field = new javax.swing.JTextField();

        chartTabPanel = new javax.swing.JPanel();
        chartPlaceholderLabel = new javax.swing.JLabel();
        chartTitleLabel = new javax.swing.JLabel();

        devicePanel = new javax.swing.JPanel();
        deviceLabel = new javax.swing.JLabel();
        deviceComboBox = new javax.swing.JComboBox();
        relay3OnButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();
        openButton = new javax.swing.JButton();

        logScrollPane = new javax.swing.JScrollPane();
        logTable = new javax.swing.JTable();
        relay3OffButton = new javax.swing.JButton();
        temperaturePanel = new javax.swing.JPanel();
        cTempField = new javax.swing.JTextField();
        fTempField = new javax.swing.JTextField();
        clearLogButton = new javax.swing.JButton();
        temperatureSlider = new javax.swing.JSlider();
        autoExportCheckBox = new javax.swing.JCheckBox();
        logFileField = new javax.swing.JTextField();
        avgPanel = new javax.swing.JPanel();
        avgCField = new javax.swing.JTextField();
        avgFField = new javax.swing.JTextField();
        minPanel = new javax.swing.JPanel();
        minCField = new javax.swing.JTextField();
        minFField = new javax.swing.JTextField();
        maxPanel = new javax.swing.JPanel();
        maxCField = new javax.swing.JTextField();
        maxFField = new javax.swing.JTextField();
        menuBar = new javax.swing.JMenuBar();
        // fileMenu and exitMenuItem are local variables because, once they join the menu bar,
        // nothing else in the class refers to them.
        javax.swing.JMenu fileMenu = new javax.swing.JMenu();
        aboutMenuItem = new javax.swing.JMenuItem();
        javax.swing.JMenuItem exitMenuItem = new javax.swing.JMenuItem();
        statusPanel = new javax.swing.JPanel();
        javax.swing.JSeparator statusPanelSeparator = new javax.swing.JSeparator();

        statusMessageLabel = new javax.swing.JLabel();

        statusAnimationLabel = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();
        statusMessageLabel1 = new javax.swing.JLabel();
        statusMessageLabel2 = new javax.swing.JLabel();
        unitGroup = new javax.swing.ButtonGroup();
        // Two separate choosers are kept: exportFileChooser for one-off exports and logFileChooser
        // for the path stored in settings.FileName. Because each JFileChooser keeps its current
        // directory between showings, the two dialogs remember different folders.
        exportFileChooser = new javax.swing.JFileChooser();
        logFileChooser = new javax.swing.JFileChooser();

        // The main panel has a preferred size of 1150 by 611 and a maximum of 1200 by 1200.
        // initializeDevices later makes the frame non-resizable, so these sizes and the layouts
        // below decide how the window is filled.
        mainPanel.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        mainPanel.setMaximumSize(new java.awt.Dimension(1200, 1200));
        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setPreferredSize(new java.awt.Dimension(1150, 611));

        contentPanel.setName("mainPanel1"); // NOI18N
        contentPanel.setPreferredSize(new java.awt.Dimension(1300, 606));

        // mainTabs is capped at 794 by 493. The content layout below requests 748 wide and 493
        // tall for it, so the three tab bodies are drawn inside that box.
        mainTabs.setMaximumSize(new java.awt.Dimension(794, 493));
        mainTabs.setName("jTabbedPane1"); // NOI18N
        mainTabs.setPreferredSize(new java.awt.Dimension(794, 493));

        controlPanel.setName("jPanel3"); // NOI18N
        controlPanel.setPreferredSize(new java.awt.Dimension(789, 592));
        // With a null layout nothing places the children of controlPanel automatically. Every
        // component added to it needs its own setBounds call, otherwise it stays at zero size and
        // does not appear.
        controlPanel.setLayout(null);

        chartHolder.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        chartHolder.setName("jPanel1"); // NOI18N

        // The holder's GroupLayout holds only a gap, with a preferred size of 716 by 308 and a
        // minimum of 0. It reserves space in an otherwise empty panel, and handleOpenDevice adds
        // the chart panel into it later.
        javax.swing.GroupLayout chartHolderLayout = new javax.swing.GroupLayout(chartHolder);
        chartHolder.setLayout(chartHolderLayout);
        chartHolderLayout.setHorizontalGroup(
            chartHolderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 716, Short.MAX_VALUE)
        );
        chartHolderLayout.setVerticalGroup(
            chartHolderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 308, Short.MAX_VALUE)
        );

        controlPanel.add(chartHolder);
        // The holder takes 720 by 313 at (10, 11). handleOpenDevice sizes the chart panel from the
        // holder's width and height minus 4, so changing these bounds also resizes the chart.
        chartHolder.setBounds(10, 11, 720, 313);

        // Keys passed to this map, such as jButton3 or jLabel33, are literal lookup strings that
        // do not follow the field names. Renaming a field leaves its key unchanged, and a key can
        // only change together with its entry in the view's resources.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(jaltelin.JalteLinApp.class).getContext().getResourceMap(JalteLinView.class);
        relay4OnButton.setFont(resourceMap.getFont("jButton3.font")); // NOI18N
        relay4OnButton.setIcon(resourceMap.getIcon("jButton3.icon")); // NOI18N
        relay4OnButton.setText(resourceMap.getString("jButton3.text")); // NOI18N
        relay4OnButton.setName("jButton3"); // NOI18N
        // Each button gets its own listener class, built with this view. The static invoke methods
        // at the end of the class are the package-level way for such classes to reach the private
        // handlers.
        relay4OnButton.addActionListener(new jaltelin.Relay4OnActionForwarder(this));
        controlPanel.add(relay4OnButton);
        // The control tab's buttons sit on a grid. The x columns are 10, 133, 256 and 379, which
        // is 123 px apart for 117 px buttons. The rows are y 330 and 361, which is 31 px apart for
        // 25 px buttons.
        relay4OnButton.setBounds(10, 330, 117, 25);

        relay4OffButton.setFont(resourceMap.getFont("jButton4.font")); // NOI18N
        relay4OffButton.setIcon(resourceMap.getIcon("jButton4.icon")); // NOI18N
        relay4OffButton.setText(resourceMap.getString("jButton4.text")); // NOI18N
        relay4OffButton.setName("jButton4"); // NOI18N
        relay4OffButton.addActionListener(new jaltelin.Relay4OffActionForwarder(this));
        controlPanel.add(relay4OffButton);
        relay4OffButton.setBounds(10, 361, 117, 25);

        allRelaysOnButton.setFont(resourceMap.getFont("jButton5.font")); // NOI18N
        allRelaysOnButton.setIcon(resourceMap.getIcon("jButton5.icon")); // NOI18N
        allRelaysOnButton.setText(resourceMap.getString("jButton5.text")); // NOI18N
        allRelaysOnButton.setName("jButton5"); // NOI18N
        allRelaysOnButton.addActionListener(new jaltelin.AllRelaysOnActionForwarder(this));
        controlPanel.add(allRelaysOnButton);
        allRelaysOnButton.setBounds(133, 330, 117, 25);

        allRelaysOffButton.setFont(resourceMap.getFont("jButton6.font")); // NOI18N
        allRelaysOffButton.setIcon(resourceMap.getIcon("jButton6.icon")); // NOI18N
        allRelaysOffButton.setText(resourceMap.getString("jButton6.text")); // NOI18N
        allRelaysOffButton.setName("jButton6"); // NOI18N
        allRelaysOffButton.addActionListener(new jaltelin.AllRelaysOffActionForwarder(this));
        controlPanel.add(allRelaysOffButton);
        allRelaysOffButton.setBounds(133, 361, 117, 25);

        saveSettingsButton.setFont(resourceMap.getFont("jButton7.font")); // NOI18N
        saveSettingsButton.setIcon(resourceMap.getIcon("jButton7.icon")); // NOI18N
        saveSettingsButton.setText(resourceMap.getString("jButton7.text")); // NOI18N
        saveSettingsButton.setName("jButton7"); // NOI18N
        saveSettingsButton.addActionListener(new jaltelin.SaveSettingsActionForwarder(this));
        controlPanel.add(saveSettingsButton);
        saveSettingsButton.setBounds(256, 330, 117, 25);

        closeDeviceButton.setFont(resourceMap.getFont("jButton8.font")); // NOI18N
        closeDeviceButton.setIcon(resourceMap.getIcon("jButton8.icon")); // NOI18N
        closeDeviceButton.setText(resourceMap.getString("jButton8.text")); // NOI18N
        closeDeviceButton.setName("jButton8"); // NOI18N
        closeDeviceButton.addActionListener(new jaltelin.CloseDeviceActionForwarder(this));
        controlPanel.add(closeDeviceButton);
        closeDeviceButton.setBounds(256, 361, 117, 25);

        exportLogButton.setFont(resourceMap.getFont("jButton9.font")); // NOI18N
        exportLogButton.setIcon(resourceMap.getIcon("jButton9.icon")); // NOI18N
        exportLogButton.setText(resourceMap.getString("jButton9.text")); // NOI18N
        exportLogButton.setName("jButton9"); // NOI18N
        exportLogButton.addActionListener(new jaltelin.ExportLogActionForwarder(this));
        controlPanel.add(exportLogButton);
        exportLogButton.setBounds(379, 330, 117, 25);

        relay1OnButton.setFont(resourceMap.getFont("jButton10.font")); // NOI18N
        relay1OnButton.setIcon(resourceMap.getIcon("jButton10.icon")); // NOI18N
        relay1OnButton.setText(resourceMap.getString("jButton10.text")); // NOI18N
        relay1OnButton.setName("jButton10"); // NOI18N
        relay1OnButton.addActionListener(new jaltelin.Relay1OnActionForwarder(this));
        controlPanel.add(relay1OnButton);
        relay1OnButton.setBounds(379, 361, 117, 25);

        relay1OffButton.setFont(resourceMap.getFont("jButton11.font")); // NOI18N
        relay1OffButton.setIcon(resourceMap.getIcon("jButton11.icon")); // NOI18N
        relay1OffButton.setText(resourceMap.getString("jButton11.text")); // NOI18N
        relay1OffButton.setName("jButton11"); // NOI18N
        relay1OffButton.addActionListener(new jaltelin.Relay1OffActionForwarder(this));
        controlPanel.add(relay1OffButton);
        // The last two columns narrow to 110 px, at x 502 and 620, so the row still ends at 730.
        // That matches the right edge of chartHolder, 10 + 720.
        relay1OffButton.setBounds(502, 330, 110, 25);

        relay2OnButton.setFont(resourceMap.getFont("jButton12.font")); // NOI18N
        relay2OnButton.setIcon(resourceMap.getIcon("jButton12.icon")); // NOI18N
        relay2OnButton.setText(resourceMap.getString("jButton12.text")); // NOI18N
        relay2OnButton.setName("jButton12"); // NOI18N
        relay2OnButton.addActionListener(new jaltelin.Relay2OnActionForwarder(this));
        controlPanel.add(relay2OnButton);
        relay2OnButton.setBounds(620, 330, 110, 25);

        relayModeLabel.setFont(resourceMap.getFont("jLabel33.font")); // NOI18N
        relayModeLabel.setText(resourceMap.getString("jLabel33.text")); // NOI18N
        relayModeLabel.setName("jLabel33"); // NOI18N
        controlPanel.add(relayModeLabel);
        // The labels at x 510 pair with the spinners at x 620 on the same rows: y 360 for
        // maxPointsSpinner, 390 for the maximum temperature and 420 for the minimum.
        relayModeLabel.setBounds(510, 360, 100, 14);

        // SpinnerNumberModel(30, 30, null, 1) starts at 30, has a lower bound of 30 and no upper
        // bound. It holds Integer values, which handleMaxItemsChange and handleOpenDevice parse
        // and pass to the series as its maximum item count.
        maxPointsSpinner.setModel(new javax.swing.SpinnerNumberModel(30, 30, null, 1));
        maxPointsSpinner.setName("jSpinner1"); // NOI18N
        // A change here reaches handleMaxItemsChange through the listener. Before the first
        // successful open there is no series yet, and that handler catches the resulting
        // exception.
        maxPointsSpinner.addChangeListener(new jaltelin.MaxItemsChangeForwarder(this));
        controlPanel.add(maxPointsSpinner);
        maxPointsSpinner.setBounds(620, 360, 110, 20);

        // The model is built from Float values with no bounds, but setValue(-40) on the next lines
        // stores an Integer. The stored value can therefore be of either type, which is why the
        // range handlers parse getValue().toString() instead of casting.
        minTempSpinner.setModel(new javax.swing.SpinnerNumberModel(Float.valueOf((float) -40.0), null, null, Float.valueOf((float) 1.0)));
        minTempSpinner.setName("jsMin"); // NOI18N
        minTempSpinner.setValue(-40);
        // This spinner gets two change listeners: this one, and a RangeSpinnerChangeForwarder
        // added in initializeDevices. One committed change therefore reaches both range handlers.
        minTempSpinner.addChangeListener(new jaltelin.RangeChangeForwarder(this));
        controlPanel.add(minTempSpinner);
        minTempSpinner.setBounds(620, 420, 110, 20);

        maxTempLabel.setFont(resourceMap.getFont("jLabel36.font")); // NOI18N
        maxTempLabel.setText(resourceMap.getString("jLabel36.text")); // NOI18N
        maxTempLabel.setName("jLabel36"); // NOI18N
        controlPanel.add(maxTempLabel);
        maxTempLabel.setBounds(510, 390, 100, 14);

        // The axis top starts at 105 and the bottom at -40, from minTempSpinner. Both are applied
        // to the chart axis again whenever either spinner changes and a chart exists.
        maxTempSpinner.setModel(new javax.swing.SpinnerNumberModel(Float.valueOf((float) 105), null, null, Float.valueOf((float) 1.0)));
        maxTempSpinner.setName("jsMax"); // NOI18N
        maxTempSpinner.setValue(105);
        maxTempSpinner.addChangeListener(new jaltelin.RangeChangeForwarder(this));
        controlPanel.add(maxTempSpinner);
        maxTempSpinner.setBounds(620, 390, 110, 20);

        minTempLabel.setFont(resourceMap.getFont("jLabel35.font")); // NOI18N
        minTempLabel.setText(resourceMap.getString("jLabel35.text")); // NOI18N
        minTempLabel.setName("jLabel35"); // NOI18N
        controlPanel.add(minTempLabel);
        minTempLabel.setBounds(510, 420, 100, 14);

        // The four image labels sit under the relay buttons at y 392, 33 px tall, in the same x
        // columns as the first four buttons. They are public static and get no icon here, only a
        // centred alignment and, for the first one, a tooltip.
        image2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        image2Label.setName("image2"); // NOI18N
        controlPanel.add(image2Label);
        image2Label.setBounds(133, 392, 117, 33);

        image1Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        image1Label.setToolTipText(resourceMap.getString("image1.toolTipText")); // NOI18N
        image1Label.setName("image1"); // NOI18N
        controlPanel.add(image1Label);
        image1Label.setBounds(10, 392, 117, 33);

        image3Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        image3Label.setName("image3"); // NOI18N
        controlPanel.add(image3Label);
        image3Label.setBounds(256, 392, 117, 33);

        image4Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        image4Label.setName("image4"); // NOI18N
        controlPanel.add(image4Label);
        image4Label.setBounds(379, 392, 117, 33);

        // Tabs appear in the order they are added: controlPanel is tab 0, settingsPanel tab 1 and
        // chartTabPanel tab 2.
        mainTabs.addTab(resourceMap.getString("jPanel3.TabConstraints.tabTitle"), resourceMap.getIcon("jPanel3.TabConstraints.tabIcon"), controlPanel); // NOI18N

        settingsPanel.setName("jPanel4"); // NOI18N
        // The settings tab also uses absolute bounds. The four range panels stack at y 10, 100,
        // 190 and 280, each 720 by 90, so each starts where the one above ends.
        settingsPanel.setLayout(null);

        range1Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel2.border.title"))); // NOI18N
        range1Panel.setName("jPanel2"); // NOI18N

        nameLabel1.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        nameLabel1.setName("jLabel4"); // NOI18N

        name1Field.setText(resourceMap.getString("jtfName1.text")); // NOI18N
        name1Field.setName("jtfName1"); // NOI18N

        lowThreshold1Field.setText(resourceMap.getString("jtfLT1.text")); // NOI18N
        lowThreshold1Field.setName("jtfLT1"); // NOI18N

        lowLabel1.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        lowLabel1.setName("jLabel5"); // NOI18N

        highThreshold1Field.setText(resourceMap.getString("jtfHT1.text")); // NOI18N
        highThreshold1Field.setName("jtfHT1"); // NOI18N

        highLabel1.setText(resourceMap.getString("jLabel6.text")); // NOI18N
        highLabel1.setName("jLabel6"); // NOI18N

        modeLabel1.setText(resourceMap.getString("jLabel7.text")); // NOI18N
        modeLabel1.setName("jLabel7"); // NOI18N

        // The mode choices are in a fixed order with "None" at index 0. The relay handlers allow
        // manual switching only while the matching settings mode is 0, and their warnings call
        // that value None.
        modeCombo1.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"None", "Low", "High", "Low/High", "Acc"}));
        modeCombo1.setName("jcMode1"); // NOI18N

        lowLevelLabel1.setText(resourceMap.getString("jLabel23.text")); // NOI18N
        lowLevelLabel1.setName("jLabel23"); // NOI18N

        highLevelLabel1.setText(resourceMap.getString("jLabel24.text")); // NOI18N
        highLevelLabel1.setName("jLabel24"); // NOI18N

        lowLevel1Field.setText(resourceMap.getString("jtfLH1.text")); // NOI18N
        lowLevel1Field.setName("jtfLH1"); // NOI18N

        highLevel1Field.setText(resourceMap.getString("jtfHH1.text")); // NOI18N
        highLevel1Field.setName("jtfHH1"); // NOI18N

        // Each range panel uses the same two-row GroupLayout with six columns: a label, a 100 px
        // field, a label, a 60 px threshold field, a label and a 60 px level field. A fixed
        // trailing gap follows, 280 px here, inside the 720 px panel.
        javax.swing.GroupLayout range1PanelLayout = new javax.swing.GroupLayout(range1Panel);
        range1Panel.setLayout(range1PanelLayout);
        range1PanelLayout.setHorizontalGroup(
            range1PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(range1PanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(range1PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(nameLabel1)
                    .addComponent(modeLabel1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range1PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(modeCombo1, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(name1Field, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range1PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(highLabel1)
                    .addComponent(lowLabel1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range1PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lowThreshold1Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highThreshold1Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range1PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lowLevelLabel1)
                    .addComponent(highLevelLabel1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range1PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lowLevel1Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highLevel1Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(280, 280, 280))
        );
        // Vertically the panel has two baseline-aligned rows, so labels and fields in each row
        // share a text baseline, followed by a fixed 37 px gap below.
        range1PanelLayout.setVerticalGroup(
            range1PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(range1PanelLayout.createSequentialGroup()
                .addGroup(range1PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel1)
                    .addComponent(lowThreshold1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lowLabel1)
                    .addComponent(highLevelLabel1)
                    .addComponent(lowLevel1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(name1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range1PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(modeLabel1)
                    .addComponent(modeCombo1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highLabel1)
                    .addComponent(lowLevelLabel1)
                    .addComponent(highThreshold1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highLevel1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(37, 37, 37))
        );

        settingsPanel.add(range1Panel);
        range1Panel.setBounds(10, 10, 720, 90);

        relay2OffButton.setIcon(resourceMap.getIcon("jButton14.icon")); // NOI18N
        relay2OffButton.setText(resourceMap.getString("jButton14.text")); // NOI18N
        relay2OffButton.setName("jButton14"); // NOI18N
        relay2OffButton.addActionListener(new jaltelin.Relay2OffActionForwarder(this));
        settingsPanel.add(relay2OffButton);
        // Placed on the settings tab at (500, 380), 230 by 30, right next to bufferPanel, which
        // ends at x 500 (10 + 490). Unlike the buttons on the control tab, it sets no font, so it
        // uses the look-and-feel default.
        relay2OffButton.setBounds(500, 380, 230, 30);

        bufferPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel8.border.title"))); // NOI18N
        bufferPanel.setName("jPanel8"); // NOI18N

        bufferSizeLabel.setText(resourceMap.getString("jLabel22.text")); // NOI18N
        bufferSizeLabel.setName("jLabel22"); // NOI18N

        temperatureUnitLabel.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        temperatureUnitLabel.setName("jLabel2"); // NOI18N

        // The buffer size is bounded from 1 to 255 with a step of 1 and starts at 10. The spinner
        // is public static, so other classes can read it without holding the view.
        bufferSizeSpinner.setModel(new javax.swing.SpinnerNumberModel(10, 1, 255, 1));
        bufferSizeSpinner.setName("jBufferSize"); // NOI18N

        // Celsius and Fahrenheit share unitGroup, so only one can be selected. Celsius is selected
        // by default.
        unitGroup.add(celsiusRadio);
        celsiusRadio.setSelected(true);
        celsiusRadio.setText(resourceMap.getString("jcbC.text")); // NOI18N
        celsiusRadio.setName("jcbC"); // NOI18N
        // Both unit radios have listeners, but the chart's axis label is chosen in
        // handleOpenDevice from settings.tempunits, not from which radio is selected.
        celsiusRadio.addActionListener(new jaltelin.CelsiusActionForwarder(this));

        unitGroup.add(fahrenheitRadio);
        fahrenheitRadio.setText(resourceMap.getString("jcbF.text")); // NOI18N
        fahrenheitRadio.setName("jcbF"); // NOI18N
        fahrenheitRadio.addActionListener(new jaltelin.FahrenheitActionForwarder(this));

        sampleIntervalLabel.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        sampleIntervalLabel.setName("jLabel1"); // NOI18N

        // The sample interval is bounded from 5 to 60 with a step of 1, starting at its minimum of
        // 5. Like the buffer size, the spinner is public static.
        sampleIntervalSpinner.setModel(new javax.swing.SpinnerNumberModel(5, 5, 60, 1));
        sampleIntervalSpinner.setName("jSpinner2"); // NOI18N

        // bufferPanel has two rows: the labels for unit, buffer size and sample interval, and
        // beneath them the two radios and the two spinners, which are 84 and 121 px wide.
        javax.swing.GroupLayout bufferPanelLayout = new javax.swing.GroupLayout(bufferPanel);
        bufferPanel.setLayout(bufferPanelLayout);
        bufferPanelLayout.setHorizontalGroup(
            bufferPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(bufferPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(bufferPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(bufferPanelLayout.createSequentialGroup()
                        .addComponent(celsiusRadio)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(fahrenheitRadio))
                    .addGroup(bufferPanelLayout.createSequentialGroup()
                        .addComponent(temperatureUnitLabel)
                        .addGap(18, 18, 18)
                        .addGroup(bufferPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(bufferPanelLayout.createSequentialGroup()
                                .addComponent(bufferSizeSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(sampleIntervalSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, 121, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(bufferPanelLayout.createSequentialGroup()
                                .addComponent(bufferSizeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 89, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sampleIntervalLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        bufferPanelLayout.setVerticalGroup(
            bufferPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(bufferPanelLayout.createSequentialGroup()
                .addGroup(bufferPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(temperatureUnitLabel)
                    .addComponent(bufferSizeLabel)
                    .addComponent(sampleIntervalLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(bufferPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(celsiusRadio)
                    .addComponent(fahrenheitRadio)
                    .addComponent(bufferSizeSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(sampleIntervalSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        settingsPanel.add(bufferPanel);
        // bufferPanel spans x 10 to 500 at y 370, directly under range4Panel, which ends at 370
        // (280 + 90).
        bufferPanel.setBounds(10, 370, 490, 80);

        infoLabel.setFont(resourceMap.getFont("jLabel3.font")); // NOI18N
        infoLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        infoLabel.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        infoLabel.setToolTipText(resourceMap.getString("jLabel3.toolTipText")); // NOI18N
        infoLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        infoLabel.setName("jLabel3"); // NOI18N
        settingsPanel.add(infoLabel);
        // infoLabel sits under relay2OffButton at y 420, with the same x and width of 230, filling
        // the lower right of the settings tab.
        infoLabel.setBounds(500, 420, 230, 30);

        range2Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel5.border.title"))); // NOI18N
        range2Panel.setName("jPanel5"); // NOI18N

        nameLabel2.setText(resourceMap.getString("jLabel8.text")); // NOI18N
        nameLabel2.setName("jLabel8"); // NOI18N

        name2Field.setText(resourceMap.getString("jtfName2.text")); // NOI18N
        name2Field.setName("jtfName2"); // NOI18N

        lowThreshold2Field.setText(resourceMap.getString("jtfLT2.text")); // NOI18N
        lowThreshold2Field.setName("jtfLT2"); // NOI18N

        lowLabel2.setText(resourceMap.getString("jLabel9.text")); // NOI18N
        lowLabel2.setName("jLabel9"); // NOI18N

        highThreshold2Field.setText(resourceMap.getString("jtfHT2.text")); // NOI18N
        highThreshold2Field.setName("jtfHT2"); // NOI18N

        highLabel2.setText(resourceMap.getString("jLabel10.text")); // NOI18N
        highLabel2.setName("jLabel10"); // NOI18N

        modeLabel2.setText(resourceMap.getString("jLabel11.text")); // NOI18N
        modeLabel2.setName("jLabel11"); // NOI18N

        lowLevelLabel2.setText(resourceMap.getString("jLabel25.text")); // NOI18N
        lowLevelLabel2.setName("jLabel25"); // NOI18N

        highLevelLabel2.setText(resourceMap.getString("jLabel26.text")); // NOI18N
        highLevelLabel2.setName("jLabel26"); // NOI18N

        modeCombo2.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"None", "Low", "High", "Low/High", "Acc"}));
        modeCombo2.setName("jcMode2"); // NOI18N

        lowLevel2Field.setText(resourceMap.getString("jtfLH2.text")); // NOI18N
        lowLevel2Field.setName("jtfLH2"); // NOI18N

        highLevel2Field.setText(resourceMap.getString("jtfHH2.text")); // NOI18N
        highLevel2Field.setName("jtfHH2"); // NOI18N

        javax.swing.GroupLayout range2PanelLayout = new javax.swing.GroupLayout(range2Panel);
        range2Panel.setLayout(range2PanelLayout);
        // Range 2 follows the range 1 pattern, with a 282 px trailing gap and its 100 px field
        // column aligned on the trailing edge.
        range2PanelLayout.setHorizontalGroup(
            range2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(range2PanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(range2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(nameLabel2)
                    .addComponent(modeLabel2))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(modeCombo2, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(name2Field, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(highLabel2)
                    .addComponent(lowLabel2))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(highThreshold2Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lowThreshold2Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lowLevelLabel2)
                    .addComponent(highLevelLabel2))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(highLevel2Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lowLevel2Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(282, 282, 282))
        );
        range2PanelLayout.setVerticalGroup(
            range2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(range2PanelLayout.createSequentialGroup()
                .addGroup(range2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel2)
                    .addComponent(lowLevelLabel2)
                    .addComponent(name2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lowLabel2)
                    .addComponent(lowThreshold2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lowLevel2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(modeLabel2)
                    .addComponent(modeCombo2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highLabel2)
                    .addComponent(highThreshold2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highLevelLabel2)
                    .addComponent(highLevel2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(37, 37, 37))
        );

        settingsPanel.add(range2Panel);
        range2Panel.setBounds(10, 100, 720, 90);

        range3Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel6.border.title"))); // NOI18N
        range3Panel.setName("jPanel6"); // NOI18N

        nameLabel3.setText(resourceMap.getString("jLabel12.text")); // NOI18N
        nameLabel3.setName("jLabel12"); // NOI18N

        name3Field.setText(resourceMap.getString("jtfName3.text")); // NOI18N
        name3Field.setName("jtfName3"); // NOI18N

        lowThreshold3Field.setText(resourceMap.getString("jtfLT3.text")); // NOI18N
        lowThreshold3Field.setName("jtfLT3"); // NOI18N

        lowLabel3.setText(resourceMap.getString("jLabel13.text")); // NOI18N
        lowLabel3.setName("jLabel13"); // NOI18N

        highThreshold3Field.setText(resourceMap.getString("jtfHT3.text")); // NOI18N
        highThreshold3Field.setName("jtfHT3"); // NOI18N

        highLabel3.setText(resourceMap.getString("jLabel14.text")); // NOI18N
        highLabel3.setName("jLabel14"); // NOI18N

        modeLabel3.setText(resourceMap.getString("jLabel15.text")); // NOI18N
        modeLabel3.setName("jLabel15"); // NOI18N

        modeCombo3.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"None", "Low", "High", "Low/High", "Acc"}));
        modeCombo3.setName("jcMode3"); // NOI18N

        lowLevelLabel3.setText(resourceMap.getString("jLabel27.text")); // NOI18N
        lowLevelLabel3.setName("jLabel27"); // NOI18N

        highLevelLabel3.setText(resourceMap.getString("jLabel28.text")); // NOI18N
        highLevelLabel3.setName("jLabel28"); // NOI18N

        lowLevel3Field.setText(resourceMap.getString("jtfLH3.text")); // NOI18N
        lowLevel3Field.setName("jtfLH3"); // NOI18N

        highLevel3Field.setText(resourceMap.getString("jtfHH3.text")); // NOI18N
        highLevel3Field.setName("jtfHH3"); // NOI18N

        javax.swing.GroupLayout range3PanelLayout = new javax.swing.GroupLayout(range3Panel);
        range3Panel.setLayout(range3PanelLayout);
        // Range 3 repeats the pattern with a 165 px trailing gap. The false argument makes the 100
        // px column group non-resizable, so its fields keep their fixed width.
        range3PanelLayout.setHorizontalGroup(
            range3PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(range3PanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(range3PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(nameLabel3)
                    .addComponent(modeLabel3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range3PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(modeCombo3, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(name3Field, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range3PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lowLabel3)
                    .addComponent(highLabel3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range3PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lowThreshold3Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highThreshold3Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range3PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lowLevelLabel3)
                    .addComponent(highLevelLabel3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range3PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(highLevel3Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lowLevel3Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(165, 165, 165))
        );
        range3PanelLayout.setVerticalGroup(
            range3PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(range3PanelLayout.createSequentialGroup()
                .addGroup(range3PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel3)
                    .addComponent(name3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lowLabel3)
                    .addComponent(lowThreshold3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lowLevelLabel3)
                    .addComponent(lowLevel3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range3PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(modeLabel3)
                    .addComponent(modeCombo3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highLevel3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highLabel3)
                    .addComponent(highThreshold3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highLevelLabel3))
                .addGap(37, 37, 37))
        );

        settingsPanel.add(range3Panel);
        range3Panel.setBounds(10, 190, 720, 90);

        range4Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel7.border.title"))); // NOI18N
        range4Panel.setName("jPanel7"); // NOI18N

        nameLabel4.setText(resourceMap.getString("jLabel16.text")); // NOI18N
        nameLabel4.setName("jLabel16"); // NOI18N

        name4Field.setText(resourceMap.getString("jtfName4.text")); // NOI18N
        name4Field.setName("jtfName4"); // NOI18N

        lowThreshold4Field.setText(resourceMap.getString("jtfLT4.text")); // NOI18N
        lowThreshold4Field.setName("jtfLT4"); // NOI18N

        lowLabel4.setText(resourceMap.getString("jLabel17.text")); // NOI18N
        lowLabel4.setName("jLabel17"); // NOI18N

        highThreshold4Field.setText(resourceMap.getString("jtfHT4.text")); // NOI18N
        highThreshold4Field.setName("jtfHT4"); // NOI18N

        highLabel4.setText(resourceMap.getString("jLabel18.text")); // NOI18N
        highLabel4.setName("jLabel18"); // NOI18N

        modeLabel4.setText(resourceMap.getString("jLabel19.text")); // NOI18N
        modeLabel4.setName("jLabel19"); // NOI18N

        modeCombo4.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"None", "Low", "High", "Low/High", "Acc"}));
        modeCombo4.setName("jcMode4"); // NOI18N

        lowLevelLabel4.setText(resourceMap.getString("jLabel29.text")); // NOI18N
        lowLevelLabel4.setName("jLabel29"); // NOI18N

        highLevelLabel4.setText(resourceMap.getString("jLabel30.text")); // NOI18N
        highLevelLabel4.setName("jLabel30"); // NOI18N

        lowLevel4Field.setText(resourceMap.getString("jtfLH4.text")); // NOI18N
        lowLevel4Field.setName("jtfLH4"); // NOI18N

        highLevel4Field.setText(resourceMap.getString("jtfHH4.text")); // NOI18N
        highLevel4Field.setName("jtfHH4"); // NOI18N

        javax.swing.GroupLayout range4PanelLayout = new javax.swing.GroupLayout(range4Panel);
        range4Panel.setLayout(range4PanelLayout);
        // Range 4 repeats the same arrangement with a 100 px trailing gap. The name, threshold and
        // level fields are all public static, like those of the other ranges.
        range4PanelLayout.setHorizontalGroup(
            range4PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(range4PanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(range4PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(nameLabel4)
                    .addComponent(modeLabel4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range4PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(modeCombo4, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(name4Field, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range4PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lowLabel4)
                    .addComponent(highLabel4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range4PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lowThreshold4Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highThreshold4Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range4PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lowLevelLabel4)
                    .addComponent(highLevelLabel4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range4PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(highLevel4Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lowLevel4Field, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(100, 100, 100))
        );
        range4PanelLayout.setVerticalGroup(
            range4PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(range4PanelLayout.createSequentialGroup()
                .addGroup(range4PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel4)
                    .addComponent(name4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lowLabel4)
                    .addComponent(lowThreshold4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lowLevelLabel4)
                    .addComponent(lowLevel4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(range4PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(modeLabel4)
                    .addComponent(modeCombo4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highLevel4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highLabel4)
                    .addComponent(highThreshold4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(highLevelLabel4))
                .addGap(37, 37, 37))
        );

        settingsPanel.add(range4Panel);
        range4Panel.setBounds(10, 280, 720, 90);

        mainTabs.addTab(resourceMap.getString("jPanel4.TabConstraints.tabTitle"), resourceMap.getIcon("jPanel4.TabConstraints.tabIcon"), settingsPanel); // NOI18N

        chartTabPanel.setName("jPanel15"); // NOI18N
        chartTabPanel.setPreferredSize(new java.awt.Dimension(789, 592));
        // The chart tab uses absolute bounds and holds only a title label across the top and a 769
        // by 418 placeholder label. The live chart goes into chartHolder on the control tab, not
        // here.
        chartTabPanel.setLayout(null);

        chartPlaceholderLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        chartPlaceholderLabel.setIcon(resourceMap.getIcon("jLabel31.icon")); // NOI18N
        chartPlaceholderLabel.setText(resourceMap.getString("jLabel31.text")); // NOI18N
        chartPlaceholderLabel.setName("jLabel31"); // NOI18N
        chartTabPanel.add(chartPlaceholderLabel);
        chartPlaceholderLabel.setBounds(10, 34, 769, 418);

        chartTitleLabel.setFont(resourceMap.getFont("jLabel32.font")); // NOI18N
        chartTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        chartTitleLabel.setText(resourceMap.getString("jLabel32.text")); // NOI18N
        chartTitleLabel.setName("jLabel32"); // NOI18N
        chartTabPanel.add(chartTitleLabel);
        chartTitleLabel.setBounds(10, 0, 769, 23);

        // The third tab gets its title and icon from the jPanel15 resource keys, like the other
        // two tabs.
        mainTabs.addTab(resourceMap.getString("jPanel15.TabConstraints.tabTitle"), resourceMap.getIcon("jPanel15.TabConstraints.tabIcon"), chartTabPanel); // NOI18N

        devicePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel9.border.title"))); // NOI18N
        devicePanel.setFont(resourceMap.getFont("jPanel9.font")); // NOI18N
        devicePanel.setName("jPanel9"); // NOI18N

        deviceLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        deviceLabel.setText(resourceMap.getString("jLabel21.text")); // NOI18N
        deviceLabel.setName("jLabel21"); // NOI18N

        // JComboBox sends action events when its selection changes, including changes made by the
        // code. Besides user choices, removeAllItems and addItem during a device refresh can
        // therefore fire this listener.
        deviceComboBox.setName("jComboBox6"); // NOI18N
        deviceComboBox.addActionListener(new jaltelin.DeviceSelectionActionForwarder(this));

        relay3OnButton.setFont(resourceMap.getFont("jButton16.font")); // NOI18N
        relay3OnButton.setIcon(resourceMap.getIcon("jButton16.icon")); // NOI18N
        relay3OnButton.setText(resourceMap.getString("jButton16.text")); // NOI18N
        relay3OnButton.setName("jButton16"); // NOI18N
        // relay3OnButton is placed in devicePanel's second row beside refreshButton and
        // openButton, not on the control tab's grid.
        relay3OnButton.addActionListener(new jaltelin.Relay3OnActionForwarder(this));

        refreshButton.setFont(resourceMap.getFont("jButton2.font")); // NOI18N
        refreshButton.setIcon(resourceMap.getIcon("jButton2.icon")); // NOI18N
        refreshButton.setText(resourceMap.getString("jButton2.text")); // NOI18N
        refreshButton.setName("jButton2"); // NOI18N
        refreshButton.addActionListener(new jaltelin.RefreshDevicesActionForwarder(this));

        openButton.setFont(resourceMap.getFont("jButton17.font")); // NOI18N
        openButton.setIcon(resourceMap.getIcon("jButton17.icon")); // NOI18N
        openButton.setText(resourceMap.getString("jButton17.text")); // NOI18N
        openButton.setName("jButton17"); // NOI18N
        openButton.addActionListener(new jaltelin.OpenDeviceActionForwarder(this));

        javax.swing.GroupLayout devicePanelLayout = new javax.swing.GroupLayout(devicePanel);
        devicePanel.setLayout(devicePanelLayout);
        // The left column holds deviceLabel at 160 px above refreshButton (77 px) and
        // relay3OnButton. The right column holds deviceComboBox above openButton, both 120 px
        // preferred and free to grow.
        devicePanelLayout.setHorizontalGroup(
            devicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(devicePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(devicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(devicePanelLayout.createSequentialGroup()
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(relay3OnButton))
                    .addComponent(deviceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(devicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(openButton, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                    .addComponent(deviceComboBox, 0, 120, Short.MAX_VALUE))
                .addContainerGap())
        );
        devicePanelLayout.setVerticalGroup(
            devicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(devicePanelLayout.createSequentialGroup()
                .addGroup(devicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(deviceLabel)
                    .addComponent(deviceComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(devicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(relay3OnButton)
                    .addComponent(openButton)
                    .addComponent(refreshButton))
            )
        );

        temperaturePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel10.border.title"))); // NOI18N
        temperaturePanel.setName("jPanel10"); // NOI18N

        // The current, average, minimum and maximum fields are display-only: not editable, right
        // aligned, with a lowered bevel. Being public static, they are filled by other classes
        // rather than by handlers in this view.
        cTempField.setEditable(false);
        cTempField.setFont(resourceMap.getFont("jtfC.font")); // NOI18N
        cTempField.setForeground(resourceMap.getColor("jtfC.foreground")); // NOI18N
        cTempField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        cTempField.setText(resourceMap.getString("jtfC.text")); // NOI18N
        cTempField.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        cTempField.setName("jtfC"); // NOI18N

        fTempField.setEditable(false);
        fTempField.setFont(resourceMap.getFont("jtfF.font")); // NOI18N
        fTempField.setForeground(resourceMap.getColor("jtfF.foreground")); // NOI18N
        fTempField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        fTempField.setText(resourceMap.getString("jtfF.text")); // NOI18N
        fTempField.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        fTempField.setName("jtfF"); // NOI18N

        javax.swing.GroupLayout temperaturePanelLayout = new javax.swing.GroupLayout(temperaturePanel);
        temperaturePanel.setLayout(temperaturePanelLayout);
        temperaturePanelLayout.setHorizontalGroup(
            temperaturePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, temperaturePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(temperaturePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(fTempField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                    .addComponent(cTempField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE))
                .addContainerGap())
        );
        temperaturePanelLayout.setVerticalGroup(
            temperaturePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(temperaturePanelLayout.createSequentialGroup()
                .addComponent(cTempField, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fTempField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        logScrollPane.setName("jScrollPane1"); // NOI18N

        // The log table starts with no rows and six columns. Rows added to this model must follow
        // the column order time, temperature, then R 1 to R 4, because the header texts below are
        // assigned by index 0 to 5.
        logTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "Time", "T\u00b0", "R 1", "R 2", "R 3", "R 4"
                }));
        logTable.setName("jTable1"); // NOI18N
        logScrollPane.setViewportView(logTable);
        // Headers are replaced from the resource map by column index after the table goes into the
        // scroll pane. Setting a header value on a TableColumn does not rename the model's
        // columns, so the model keeps the names given above.
        logTable.getColumnModel().getColumn(0).setHeaderValue(resourceMap.getString("jTable1.columnModel.title0")); // NOI18N
        logTable.getColumnModel().getColumn(1).setHeaderValue(resourceMap.getString("jTable1.columnModel.title1")); // NOI18N
        logTable.getColumnModel().getColumn(2).setHeaderValue(resourceMap.getString("jTable1.columnModel.title2")); // NOI18N
        logTable.getColumnModel().getColumn(3).setHeaderValue(resourceMap.getString("jTable1.columnModel.title3")); // NOI18N
        logTable.getColumnModel().getColumn(4).setHeaderValue(resourceMap.getString("jTable1.columnModel.title4")); // NOI18N
        logTable.getColumnModel().getColumn(5).setHeaderValue(resourceMap.getString("jTable1.columnModel.title5")); // NOI18N

        relay3OffButton.setIcon(resourceMap.getIcon("jButton18.icon")); // NOI18N
        relay3OffButton.setText(resourceMap.getString("jButton18.text")); // NOI18N
        relay3OffButton.setName("jButton18"); // NOI18N
        // relay3OffButton lives in contentPanel next to clearLogButton. handleOpenDevice disables
        // it and handleCloseDevice enables it again, together with the device controls.
        relay3OffButton.addActionListener(new jaltelin.Relay3OffActionForwarder(this));

        avgPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel11.border.title"))); // NOI18N
        avgPanel.setName("jPanel11"); // NOI18N
        // The fixed 135 by 85 preferred size lines avgPanel up with the 85 px height that the
        // content layout gives the neighbouring panels.
        avgPanel.setPreferredSize(new java.awt.Dimension(135, 85));

        avgCField.setEditable(false);
        avgCField.setFont(resourceMap.getFont("jtfAvC.font")); // NOI18N
        avgCField.setForeground(resourceMap.getColor("jtfAvC.foreground")); // NOI18N
        avgCField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        avgCField.setText(resourceMap.getString("jtfAvC.text")); // NOI18N
        avgCField.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        avgCField.setName("jtfAvC"); // NOI18N

        avgFField.setEditable(false);
        avgFField.setFont(resourceMap.getFont("jtfAvF.font")); // NOI18N
        avgFField.setForeground(resourceMap.getColor("jtfAvF.foreground")); // NOI18N
        avgFField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        avgFField.setText(resourceMap.getString("jtfAvF.text")); // NOI18N
        avgFField.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        avgFField.setName("jtfAvF"); // NOI18N

        javax.swing.GroupLayout avgPanelLayout = new javax.swing.GroupLayout(avgPanel);
        avgPanel.setLayout(avgPanelLayout);
        avgPanelLayout.setHorizontalGroup(
            avgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, avgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(avgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(avgFField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                    .addComponent(avgCField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE))
                .addContainerGap())
        );
        avgPanelLayout.setVerticalGroup(
            avgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(avgPanelLayout.createSequentialGroup()
                .addComponent(avgCField, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(avgFField, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(12, Short.MAX_VALUE))
        );

        minPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel12.border.title"))); // NOI18N
        minPanel.setName("jPanel12"); // NOI18N

        minCField.setEditable(false);
        minCField.setFont(resourceMap.getFont("jtfMinC.font")); // NOI18N
        minCField.setForeground(resourceMap.getColor("jtfMinC.foreground")); // NOI18N
        minCField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        minCField.setText(resourceMap.getString("jtfMinC.text")); // NOI18N
        minCField.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        minCField.setName("jtfMinC"); // NOI18N

        minFField.setEditable(false);
        minFField.setFont(resourceMap.getFont("jtfMinF.font")); // NOI18N
        minFField.setForeground(resourceMap.getColor("jtfMinF.foreground")); // NOI18N
        minFField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        minFField.setText(resourceMap.getString("jtfMinF.text")); // NOI18N
        minFField.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        minFField.setName("jtfMinF"); // NOI18N

        javax.swing.GroupLayout minPanelLayout = new javax.swing.GroupLayout(minPanel);
        minPanel.setLayout(minPanelLayout);
        minPanelLayout.setHorizontalGroup(
            minPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, minPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(minPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(minFField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                    .addComponent(minCField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE))
                .addContainerGap())
        );
        minPanelLayout.setVerticalGroup(
            minPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(minPanelLayout.createSequentialGroup()
                .addComponent(minCField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(minFField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        maxPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanel13.border.title"))); // NOI18N
        maxPanel.setName("jPanel13"); // NOI18N
        maxPanel.setPreferredSize(new java.awt.Dimension(135, 85));

        maxCField.setEditable(false);
        maxCField.setFont(resourceMap.getFont("jtfMaxC.font")); // NOI18N
        maxCField.setForeground(resourceMap.getColor("jtfMaxC.foreground")); // NOI18N
        maxCField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        maxCField.setText(resourceMap.getString("jtfMaxC.text")); // NOI18N
        maxCField.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        maxCField.setName("jtfMaxC"); // NOI18N

        maxFField.setEditable(false);
        maxFField.setFont(resourceMap.getFont("jtfMaxF.font")); // NOI18N
        maxFField.setForeground(resourceMap.getColor("jtfMaxF.foreground")); // NOI18N
        maxFField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        maxFField.setText(resourceMap.getString("jtfMaxF.text")); // NOI18N
        maxFField.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        maxFField.setName("jtfMaxF"); // NOI18N

        javax.swing.GroupLayout maxPanelLayout = new javax.swing.GroupLayout(maxPanel);
        maxPanel.setLayout(maxPanelLayout);
        // Unlike the average and minimum panels, the maximum fields use a fixed 103 px width, with
        // a growable gap after them, so they do not stretch with their panel.
        maxPanelLayout.setHorizontalGroup(
            maxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(maxPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(maxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(maxCField, javax.swing.GroupLayout.PREFERRED_SIZE, 103, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxFField, javax.swing.GroupLayout.PREFERRED_SIZE, 103, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        maxPanelLayout.setVerticalGroup(
            maxPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(maxPanelLayout.createSequentialGroup()
                .addComponent(maxCField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(maxFField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(16, Short.MAX_VALUE))
        );

        // clearLogButton is public static and is switched off while a board is open, so the log
        // cannot be cleared during a recording.
        clearLogButton.setIcon(resourceMap.getIcon("jButton1.icon")); // NOI18N
        clearLogButton.setText(resourceMap.getString("jButton1.text")); // NOI18N
        clearLogButton.setName("jButton1"); // NOI18N
        clearLogButton.addActionListener(new jaltelin.ClearLogActionForwarder(this));

        // The slider spans -40 to 130, starts at 0 and has minor ticks every 10. It is public
        // static and gets no listener in this method.
        temperatureSlider.setMaximum(130);
        temperatureSlider.setMinimum(-40);
        temperatureSlider.setMinorTickSpacing(10);
        temperatureSlider.setPaintLabels(true);
        temperatureSlider.setPaintTicks(true);
        temperatureSlider.setValue(0);
        temperatureSlider.setName("jSlider1"); // NOI18N

        // The auto-export checkbox is public static and has no listener here, so its state is only
        // read by other code through the static field.
        autoExportCheckBox.setText(resourceMap.getString("jCheckBox1.text")); // NOI18N
        autoExportCheckBox.setName("jCheckBox1"); // NOI18N

        logFileField.setEditable(false);
        logFileField.setText(resourceMap.getString("jTextField1.text")); // NOI18N
        logFileField.setName("jTextField1"); // NOI18N
        // The field is read-only, so the path changes only through the chooser. Clicks reach the
        // view through ChooseLogFileMouseForwarder.
        logFileField.addMouseListener(new jaltelin.ChooseLogFileMouseForwarder(this));
        // The read-only field also gets an ActionListener, routed through the view like the
        // others.
        logFileField.addActionListener(new jaltelin.LogFileActionForwarder(this));

        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // There are two columns. The left one has mainTabs (748 px) above the row of current,
        // average, minimum and maximum panels. The right one has the slider, the log table, a
        // checkbox and field row, a button row and devicePanel. A fixed 70 px gap closes the row.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(temperaturePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(avgPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(minPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(maxPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(mainTabs, javax.swing.GroupLayout.PREFERRED_SIZE, 748, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(logScrollPane, 0, 0, Short.MAX_VALUE)
                    .addComponent(temperatureSlider, -1, 316, Short.MAX_VALUE)
                    .addComponent(devicePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(autoExportCheckBox, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(clearLogButton, javax.swing.GroupLayout.DEFAULT_SIZE, 114, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(logFileField, javax.swing.GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                            .addComponent(relay3OffButton, javax.swing.GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE))))
                .addGap(70, 70, 70))
        );
        // Vertically, the right-hand stack is aligned to the bottom of the 493 px mainTabs through
        // the TRAILING group. The row of 85 px panels, with devicePanel in it, runs under both
        // columns.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(temperatureSlider, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(logScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(autoExportCheckBox)
                            .addComponent(logFileField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(clearLogButton)
                            .addComponent(relay3OffButton)))
                    .addComponent(mainTabs, javax.swing.GroupLayout.PREFERRED_SIZE, 493, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(maxPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(minPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(avgPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(temperaturePanel, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(devicePanel, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // contentPanel is fixed at 1120 px wide. Any spare width of mainPanel goes to the growable
        // container gap on its right.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 1120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        menuBar.setName("menuBar"); // NOI18N

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        aboutMenuItem.setText(resourceMap.getString("jMenuItem1.text")); // NOI18N
        aboutMenuItem.setName("jMenuItem1"); // NOI18N
        aboutMenuItem.addActionListener(new jaltelin.ShowAboutActionForwarder(this));
        fileMenu.add(aboutMenuItem);

        // The Exit item uses the framework's built-in "quit" action from this view's action map.
        // It therefore ends the application through the framework's shutdown path, not through a
        // handler in this class.
        exitMenuItem.setAction(org.jdesktop.application.Application.getInstance(jaltelin.JalteLinApp.class).getContext().getActionMap(JalteLinView.class, this).get("quit")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        statusPanel.setName("statusPanel"); // NOI18N
        statusPanel.setPreferredSize(new java.awt.Dimension(1077, 35));

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        statusMessageLabel.setFont(resourceMap.getFont("statusMessageLabel.font")); // NOI18N
        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        progressBar.setName("progressBar"); // NOI18N

        statusMessageLabel1.setFont(resourceMap.getFont("statusMessageLabel1.font")); // NOI18N
        statusMessageLabel1.setName("statusMessageLabel1"); // NOI18N

        statusMessageLabel2.setFont(resourceMap.getFont("statusMessageLabel2.font")); // NOI18N
        statusMessageLabel2.setName("statusMessageLabel2"); // NOI18N

        javax.swing.GroupLayout statusPanelLayout = new javax.swing.GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // A gap of at least 1130 px pushes the animation label to the right edge. The three
        // message labels (282, 269 and 257 px) and the 193 px progress bar share one row under the
        // full-width separator.
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, statusPanelLayout.createSequentialGroup()
                .addContainerGap(1130, Short.MAX_VALUE)
                .addComponent(statusAnimationLabel)
                .addContainerGap())
            .addComponent(statusPanelSeparator, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 1140, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 282, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(statusMessageLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 269, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(statusMessageLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 257, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 79, Short.MAX_VALUE)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, 193, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22))
        );
        // The separator is 2 px tall. Below it, the progress bar column (8 px top gap, 10 px
        // bottom gap) runs beside the 14 px message labels, which have 13 px of space below them.
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(statusPanelSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(statusPanelLayout.createSequentialGroup()
                        .addGap(8, 8, 8)
                        .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(statusAnimationLabel)
                        .addGap(10, 10, 10))
                    .addGroup(statusPanelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(statusMessageLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusMessageLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(13, 13, 13)))
            )
        );

        // Only component names are set on the two choosers here. Their dialogs are shown later, by
        // handleExportLog and handleChooseLogFile.
        exportFileChooser.setName("fileChooser"); // NOI18N
        logFileChooser.setName("fileChooser1"); // NOI18N

        // These three calls hand the built components to the FrameView, which places them in the
        // application frame. Nothing built in this method is shown before them.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }

    /**
     * Runs once, from the constructor, after initComponents. It hides the status animation,
     * creates the starting settings, starts two worker threads, fills the device combo box, loads
     * or creates the config file, shows the settings and makes both range spinners commit on every
     * valid keystroke. The worker threads start before any board is opened, so they run while
     * openDevice is still null.
     */
    private final void initializeDevices() {
        statusAnimationLabel.setVisible(false);
        // settings is a static field, so this replaces any Parameters object that was there
        // before. handleSaveSettings later puts in a new object instead of editing this one.
        settings = new Parameters();
        tempTask = new TCN75();
        // Thread.start returns at once, so the TCN75 runnable runs alongside the rest of this
        // method and the Swing event thread. The handlers exchange data with it only through
        // static fields such as TCN75.reading and TCN75.pendingOutput.
        tcnThread = new Thread(tempTask);
        tcnThread.start();
        displayTask = new Display();
        displayThread = new Thread(displayTask);
        // The Display runnable starts the same way. handleCloseDevice later clears the static
        // Display.logging flag.
        displayThread.start();
        // Looking for connected devices
        try {
            // At startup the list is fetched with false, while refresh and open pass true.
            // deviceList is kept so that a combo box index can be turned back into an FTDevice.
            deviceList = FTDevice.getDevices(false);
            // Clearing first makes the combo box mirror deviceList in the same order: entry i is
            // the serial number of deviceList.get(i). handleOpenDevice relies on this index match.
            deviceComboBox.removeAllItems();
            for (int i = 0; i < deviceList.size(); i++) {
                // The combo box shows serial numbers. If getDevices throws, the catch below leaves
                // the combo box as it was, because removeAllItems comes only after a successful
                // call.
                deviceComboBox.addItem(((FTDevice) (deviceList.get(i))).getDevSerialNumber().toString());
            }
        } // try
        catch (FTD2XXException e1) {
        } // catch
        // If loading fails, defaults are saved and then loaded again, so a first run creates the
        // config file before reading it.
        if (!JalteLinApp.configFile.loadSettings()) {
            JalteLinApp.configFile.saveDefaultSettings();
            JalteLinApp.configFile.loadSettings();
        } // if
        // This runs only after the config file has been loaded or created, so whatever
        // loadSettings sets is in place before the values are displayed.
        SysFunc.showParameters(settings);
        // The listener is built with this view and receives the table's component events, such as
        // the resizes that happen when rows are added and the table grows.
        logTable.addComponentListener(new jaltelin.ScrollOnResizeAdapter(this));
        // set action listener for spinners
        DefaultFormatter formatter = (DefaultFormatter) ((JFormattedTextField) minTempSpinner.getEditor().getComponent(0)).getFormatter();
        // getComponent(0) of the spinner's default editor is its JFormattedTextField. With
        // commit-on-valid-edit, each keystroke that forms a valid number is committed to the
        // model, so the chart range follows typing instead of waiting for Enter or a focus change.
        // Typing 10 commits 1, then 10.
        formatter.setCommitsOnValidEdit(true);
        // This is the second change listener on minTempSpinner. Both this one and the one added in
        // initComponents fire on every committed keystroke.
        minTempSpinner.addChangeListener(new jaltelin.RangeSpinnerChangeForwarder(this));
        formatter = (DefaultFormatter) ((JFormattedTextField) maxTempSpinner.getEditor().getComponent(0)).getFormatter();
        formatter.setCommitsOnValidEdit(true);
        maxTempSpinner.addChangeListener(new jaltelin.RangeSpinnerChangeForwarder(this));
        // The frame cannot be resized, so the fixed setBounds rectangles and preferred sizes set
        // in initComponents stay in effect.
        getFrame().setResizable(false);
    } // initializeDevices()

    /**
     * Index of the busy icon currently shown, starting at 0. In this class it is read and written
     * only through getBusyIconIndex and setBusyIconIndex, and it must stay between 0 and
     * busyIcons.length - 1, that is 0 to 14.
     */
    private int busyIconIndex = 0;

    /**
     * Queues relay 1 on when range 1 is in mode 0, otherwise it only warns and queues nothing. The
     * handler itself never writes to the board; its effect is the value left in
     * TCN75.pendingOutput with TCN75.resendPending set. With nothing pending and outputBuffer[0]
     * at 0x08, the queued byte becomes 0x0A.
     */
    private void handleRelay1On(java.awt.event.ActionEvent evt) {
        //Turn on relay 1
        if (settings.mode1 == 0) {
            if (TCN75.resendPending) {
                // Relay 1 is bit 1 (0x02) of the output byte. If a change is already queued, the
                // bit is merged into the queued value, so several clicks before the next write all
                // take effect. Otherwise the queued value starts from the last byte in
                // TCN75.outputBuffer[0].
                TCN75.pendingOutput |= 0x02;
            } else {
                TCN75.resendPending = true;
                TCN75.pendingOutput = (byte) (TCN75.outputBuffer[0] | 0x02);
            } // else
        } // if
        else {
            // The dialog has a null parent, so it is centred on the screen rather than on the
            // frame, and it is modal: the handler does not return until it is closed.
            JOptionPane.showMessageDialog(null, "Command not executed because mode 1 is not None!", "Warning",
                    javax.swing.JOptionPane.WARNING_MESSAGE);
        } // else
    }

    /**
     * Clears bit 0x02 of the queued output when range 1 is in mode 0. When nothing is pending, the
     * queued byte starts from outputBuffer[0], so the other relays keep their last state.
     */
    private void handleRelay1Off(java.awt.event.ActionEvent evt) {
        // Same gate as switching relay 1 on: range 1 must be in mode 0.
        if (settings.mode1 == 0) {
            if (TCN75.resendPending) {
                // 0xFD has every bit set except 0x02, so only relay 1 is cleared. For example,
                // 0x8A & 0xFD gives 0x88.
                TCN75.pendingOutput &= 0xFD;
            } else {
                TCN75.resendPending = true;
                TCN75.pendingOutput = (byte) (TCN75.outputBuffer[0] & 0xFD);
            } // else
        } // if
        else {
            JOptionPane.showMessageDialog(null, "Command not executed because mode 1 is not None!", "Warning",
                    javax.swing.JOptionPane.WARNING_MESSAGE);
        } // else
    }

    /**
     * Sets bit 0x08 in the queued byte. With nothing pending and outputBuffer[0] at 0x02, the
     * queue becomes 0x0A, leaving relay 1 on.
     */
    private void handleRelay2On(java.awt.event.ActionEvent evt) {
        // Relay 2 is bit 3 (0x08) and is gated by the mode of range 2.
        if (settings.mode2 == 0) {
            if (TCN75.resendPending) {
                TCN75.pendingOutput |= 0x08;
            } else {
                TCN75.resendPending = true;
                TCN75.pendingOutput = (byte) (TCN75.outputBuffer[0] | 0x08);
            } // else
        } // if
        else {
            JOptionPane.showMessageDialog(null, "Command not executed because mode 2 is not None!", "Warning",
                    javax.swing.JOptionPane.WARNING_MESSAGE);
        } // else

    }

    /**
     * Clears relay 2 with the mask 0xF7, which has every bit but 0x08 set: 0x0A & 0xF7 gives 0x02,
     * so relay 1 stays on. Like switching relay 2 on, it is gated by mode2.
     */
    private void handleRelay2Off(java.awt.event.ActionEvent evt) {
        if (settings.mode2 == 0) {
            if (TCN75.resendPending) {
                TCN75.pendingOutput &= 0xF7;
            } else {
                TCN75.resendPending = true;
                TCN75.pendingOutput = (byte) (TCN75.outputBuffer[0] & 0xF7);
            } // else
        } // if
        else {
            JOptionPane.showMessageDialog(null, "Command not executed because mode 2 is not None!", "Warning",
                    javax.swing.JOptionPane.WARNING_MESSAGE);
        } // else

    }

    /**
     * Sets bit 0x20 for relay 3: with 0x0A already queued, 0x0A | 0x20 gives 0x2A.
     */
    private void handleRelay3On(java.awt.event.ActionEvent evt) {
        // Relay 3 is bit 5 (0x20) and is gated by the mode of range 3.
        if (settings.mode3 == 0) {
            if (TCN75.resendPending) {
                TCN75.pendingOutput |= 0x20;
            } else {
                TCN75.resendPending = true;
                TCN75.pendingOutput = (byte) (TCN75.outputBuffer[0] | 0x20);
            } // else
        } // if
        else {
            JOptionPane.showMessageDialog(null, "Command not executed because mode 3 is not None!", "Warning",
                    javax.swing.JOptionPane.WARNING_MESSAGE);
        } // else
    }

    /**
     * Clears relay 3 with 0xDF, which has every bit but 0x20 set: 0x2A & 0xDF gives 0x0A. It is
     * gated by mode3, like switching relay 3 on.
     */
    private void handleRelay3Off(java.awt.event.ActionEvent evt) {
        if (settings.mode3 == 0) {
            if (TCN75.resendPending) {
                TCN75.pendingOutput &= 0xDF;
            } else {
                TCN75.resendPending = true;
                TCN75.pendingOutput = (byte) (TCN75.outputBuffer[0] & 0xDF);
            } // else
        } // if
        else {
            JOptionPane.showMessageDialog(null, "Command not executed because mode 3 is not None!", "Warning",
                    javax.swing.JOptionPane.WARNING_MESSAGE);
        } // else
    }

    /**
     * Sets bit 0x80 for relay 4. The (byte) cast keeps the low eight bits, so 0x2A | 0x80 stores
     * 0xAA, which is -86 as a signed Java byte.
     */
    private void handleRelay4On(java.awt.event.ActionEvent evt) {
        // Relay 4 is bit 7 (0x80) and is gated by the mode of range 4.
        if (settings.mode4 == 0) {
            if (TCN75.resendPending) {
                TCN75.pendingOutput |= 0x80;
            } else {
                TCN75.resendPending = true;
                TCN75.pendingOutput = (byte) (TCN75.outputBuffer[0] | 0x80);
            } // else
        } // if
        else {
            JOptionPane.showMessageDialog(null, "Command not executed because mode 4 is not None!", "Warning",
                    javax.swing.JOptionPane.WARNING_MESSAGE);
        } // else
    }

    /**
     * Clears relay 4 with 0x7F, which has every bit but 0x80 set: 0xAA & 0x7F gives 0x2A. It is
     * gated by mode4.
     */
    private void handleRelay4Off(java.awt.event.ActionEvent evt) {
        if (settings.mode4 == 0) {
            if (TCN75.resendPending) {
                // The compound &= includes an implicit cast back to the field's type, so no (byte)
                // is written here, unlike the else branch, and the same low eight bits result.
                TCN75.pendingOutput &= 0x7F;
            } else {
                TCN75.resendPending = true;
                TCN75.pendingOutput = (byte) (TCN75.outputBuffer[0] & 0x7F);
            } // else
        } // if
        else {
            JOptionPane.showMessageDialog(null, "Command not executed because mode 4 is not None!", "Warning",
                    javax.swing.JOptionPane.WARNING_MESSAGE);
        } // else
    }

    /**
     * All four modes must be 0, so a single range in another mode blocks switching all relays on.
     * 0xAA is 0x80 | 0x20 | 0x08 | 0x02, the four relay bits together, and the other four bits of
     * the queued byte are kept.
     */
    private void handleAllRelaysOn(java.awt.event.ActionEvent evt) {
        if (settings.mode1 == 0 && settings.mode2 == 0 && settings.mode3 == 0 && settings.mode4 == 0) {
            if (TCN75.resendPending) {
                TCN75.pendingOutput |= 0xAA;
            } else {
                TCN75.resendPending = true;
                TCN75.pendingOutput = (byte) (TCN75.outputBuffer[0] | 0xAA);
            } // else
        } // if
        else {
            JOptionPane.showMessageDialog(null, "Command not executed because all the relays modes are not None!",
                    "Warning", javax.swing.JOptionPane.WARNING_MESSAGE);
        } // else
    }

    /**
     * 0x55 is the complement of 0xAA within a byte, so it clears exactly the four relay bits and
     * keeps bits 0x01, 0x04, 0x10 and 0x40. For example, 0xFF & 0x55 gives 0x55 and 0xAA & 0x55
     * gives 0.
     */
    private void handleAllRelaysOff(java.awt.event.ActionEvent evt) {
        if (settings.mode1 == 0 && settings.mode2 == 0 && settings.mode3 == 0 && settings.mode4 == 0) {
            if (TCN75.resendPending) {
                TCN75.pendingOutput &= 0x55;
            } else {
                TCN75.resendPending = true;
                TCN75.pendingOutput = (byte) (TCN75.outputBuffer[0] & 0x55);
            } // else
        } // if
        else {
            JOptionPane.showMessageDialog(null, "Command not executed because all the relays modes are not None!",
                    "Warning", javax.swing.JOptionPane.WARNING_MESSAGE);
        } // else 
    }

    /**
     * Saving is refused while recording is true. handleOpenDevice sets that flag and
     * handleCloseDevice clears it, so the settings cannot be replaced while a board is open.
     */
    private void handleSaveSettings(java.awt.event.ActionEvent evt) {
        Parameters newParams = new Parameters();
        if (recording) {
            JOptionPane.showMessageDialog(null, "Please stop the recording first!", "Error!",
                    javax.swing.JOptionPane.ERROR_MESSAGE);
        } // if
        else {
            // The form is read into a new Parameters object. A null result means success; any
            // other string is the reason shown to the user, and settings is then left unchanged,
            // so a rejected form keeps the previous values in force.
            String str = SysFunc.readParameters(newParams);
            if (str == null) {
                JOptionPane.showMessageDialog(null, "Settings saved!", "OK!", javax.swing.JOptionPane.INFORMATION_MESSAGE);
                settings = newParams;
                // settings already points to the new object when configFile.saveSettings and
                // showParameters run, so both see the new values if they read the static field.
                JalteLinApp.configFile.saveSettings();
                SysFunc.showParameters(settings);
            } // if
            else {
                JOptionPane.showMessageDialog(null, "Settings not saved!\n" + str, "Error!",
                        javax.swing.JOptionPane.ERROR_MESSAGE);
            } // else
        } // else

    }

    /**
     * Stops recording and releases the board. It can be called when nothing is open, because a
     * failing close is caught.
     */
    private void handleCloseDevice(java.awt.event.ActionEvent evt) {
        recording = false;
        // recording is cleared first, then this loop checks TCN75.reading every millisecond until
        // it is false, so the handle is not closed while that flag marks a read in progress. The
        // wait runs on the calling thread, which for a button click is the Swing event thread.
        while (TCN75.reading) {
            try {
                Thread.sleep(1);
            } // try
            catch (InterruptedException e) {
            } // catch
        } // while
        try {
            // If no board was ever opened, openDevice is null and this call throws. The catch
            // handles that the same way as any other close error.
            openDevice.close();
        } // try
        catch (Exception ex) {
        } // catch
        // These are the five controls that handleOpenDevice disables. Enabling them again restores
        // the closed state, so the two lists must stay matched.
        relay3OffButton.setEnabled(true);
        refreshButton.setEnabled(true);
        openButton.setEnabled(true);
        clearLogButton.setEnabled(true);
        deviceComboBox.setEnabled(true);
        statusMessageLabel.setText("USB Relay Board is closed!");
        // Display.logging is cleared last, after the board has been closed.
        Display.logging = false;
    }

    /**
     * Asks for a target file and passes its absolute path to FileFunctions.exportLog. Cancelling
     * the dialog does nothing, and the boolean result only decides which message is shown.
     */
    private void handleExportLog(java.awt.event.ActionEvent evt) {
        if (exportFileChooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
            boolean result = FileFunctions.exportLog(exportFileChooser.getSelectedFile().getAbsolutePath());
            if (result) {
                JOptionPane.showMessageDialog(null, "File exported!", "Message",
                        javax.swing.JOptionPane.INFORMATION_MESSAGE);
            } // if
            else {
                JOptionPane.showMessageDialog(null, "File not exported!", "Error",
                        javax.swing.JOptionPane.ERROR_MESSAGE);
            } // else
        } // if
    } // handleExportLog(java.awt.event.ActionEvent evt)

    /**
     * Applies the spinner value as the series' maximum item count. JFreeChart then drops the
     * oldest items whenever the series holds more, so lowering the value from 60 to 30 keeps the
     * newest 30 points.
     */
    private void handleMaxItemsChange(javax.swing.event.ChangeEvent evt) {
        try {
            // parseInt of toString works because this model holds Integer values.
            // temperatureSeries is null until the first successful open, so the call then throws a
            // NullPointerException, which is caught. handleOpenDevice applies the spinner value
            // again when it builds the series.
            temperatureSeries.setMaximumItemCount(Integer.parseInt(maxPointsSpinner.getValue().toString()));
        } // try
        catch (NullPointerException e) {
        } // catch
    }

    /**
     * Reads both spinners and sets the chart's range axis from min to max. The values are parsed
     * from getValue().toString() because the model can hold an Integer (from setValue(-40)) or a
     * Float (its initial type), and parseFloat reads the text of either. With -40 and 105 the axis
     * shows -40 to 105; with 50 and 50 it keeps its old range.
     */
    private void handleRangeChange(javax.swing.event.ChangeEvent evt) {

        // chart is null until the first successful open. The axis is left as it is while the minimum
        // is not below the maximum, because JFreeChart refuses an axis range of zero or negative length.
        if (chart != null && Float.parseFloat(minTempSpinner.getValue().toString()) < Float.parseFloat(maxTempSpinner.getValue().toString())) {
            chart.getXYPlot().getRangeAxis().setRange(Float.parseFloat(minTempSpinner.getValue().toString()),
                    Float.parseFloat(maxTempSpinner.getValue().toString()));
        } // if
    } // handleRangeChange(javax.swing.event.ChangeEvent evt)

    /**
     * Same test and action as handleRangeChange. It is reached from the listeners added in
     * initializeDevices, so a committed spinner edit sets the axis twice with the same values, and
     * the result is the same as setting it once.
     */
    private void handleRangeSpinnerChange(javax.swing.event.ChangeEvent evt) {
        if (chart != null && Float.parseFloat(minTempSpinner.getValue().toString()) < Float.parseFloat(maxTempSpinner.getValue().toString())) {
            chart.getXYPlot().getRangeAxis().setRange(Float.parseFloat(minTempSpinner.getValue().toString()),
                    Float.parseFloat(maxTempSpinner.getValue().toString()));
        } // if
    } // handleRangeSpinnerChange(javax.swing.event.ChangeEvent evt)

    /**
     * Enumerates the boards again, passing true, and rebuilds the combo box in deviceList order.
     * If getDevices throws, the combo box keeps its current items, because removeAllItems runs
     * only after that call.
     */
    private void handleRefreshDevices(java.awt.event.ActionEvent evt) {
        // Search for devices.
        try {
            deviceList = FTDevice.getDevices(true);
            deviceComboBox.removeAllItems();
            for (int i = 0; i < deviceList.size(); i++) {
                deviceComboBox.addItem(((FTDevice) (deviceList.get(i))).getDevSerialNumber().toString());
            } // for
        } // try
        catch (FTD2XXException e1) {
        } // catch
    } // handleRefreshDevices(java.awt.event.ActionEvent evt)

    /**
     * Opens the board selected in the combo box, checks it through ftdisecurity, sets it up for
     * synchronous bit-bang output, locks the device controls, builds a new chart and starts
     * recording. Any exception inside the try shows one generic error dialog, including an empty
     * combo box, whose selected index is -1. recording is set only by the last statement.
     */
    private void handleOpenDevice(java.awt.event.ActionEvent evt) {
        String ret;
        byte[] buf = new byte[1];
        try {
            // On the first open openDevice is still null, so close throws and the empty catch
            // absorbs it. On later opens this releases the previous handle before another one is
            // taken.
            openDevice.close();
        } // try
        catch (Exception e) {
        } // catch
        try {
            // The list is fetched again and indexed by the combo box position. This assumes
            // getDevices returns the boards in the same order as when the combo box was filled.
            deviceList = FTDevice.getDevices(true);
            // The raw List holds FTDevice objects, hence the cast. open() must succeed before the
            // check below, which is given the opened device.
            openDevice = (FTDevice) (deviceList.get(deviceComboBox.getSelectedIndex()));
            openDevice.open();
            // Check license
            JalteLinApp.security = new ftdisecurity(openDevice);
            // The check returns a string code. "2" or "3" shows an identification error and closes
            // the board, and "4" shows a connection error and closes it. Any other value continues
            // with setup, and "0" first shows a registration success message. A null result would
            // throw on equalsIgnoreCase and end in the generic catch.
            ret = JalteLinApp.security.CanWeUseIt();
            if (ret.equalsIgnoreCase("2") || ret.equalsIgnoreCase("3")) {
                JOptionPane.showMessageDialog(null, "USB Relay Board with serial number " + openDevice.getDevSerialNumber()
                        + " can not be identified after attempt to be register via internet.\n" + "Please contact to support@samplecorp.example", "Error No "
                        + ret, JOptionPane.ERROR_MESSAGE);
                try {
                    openDevice.close();
                } // try
                catch (Exception e) {
                } // catch
            } // if
            else if (ret.equalsIgnoreCase("4")) {
                JOptionPane.showMessageDialog(null, "This USB relay board can not be licensed on this computer.\n"
                        + "There is not connection to the autorization server!\n"
                        + "Please check out your internet connection or firewall/antivirus software!", "Connection error", JOptionPane.ERROR_MESSAGE);
                try {
                    openDevice.close();
                } // try
                catch (Exception e) {
                } // catch
            }// if
            else {
                // Code "0" only adds a success message; it then takes the same setup path as any
                // other code that is not an error.
                if (ret.equalsIgnoreCase("0")) {
                    JOptionPane.showMessageDialog(null, "The USB Relay Board with serial number " + openDevice.getDevSerialNumber()
                            + " was successfully registered to this computer!", "Congratulations", JOptionPane.PLAIN_MESSAGE);

                } // if
                openDevice.setBaudRate(921600);
                // In synchronous bit-bang mode the mask marks output pins, one bit per pin, with 1
                // meaning output. 0xAA makes pins 1, 3, 5 and 7 outputs, the same bits 0x02, 0x08,
                // 0x20 and 0x80 that the relay handlers set and clear.
                openDevice.setBitMode((byte) 0xAA, BitModes.BITMODE_SYNC_BITBANG);
                openDevice.setDataCharacteristics(WordLength.BITS_8, StopBits.STOP_BITS_1, Parity.PARITY_ODD);
                // Read and write timeouts are 100 ms each, so a transfer that gets no response
                // returns after 100 ms instead of blocking indefinitely.
                openDevice.setTimeouts(100, 100);
                // From here on the board counts as open. These are the five controls that
                // handleCloseDevice enables again, so open, refresh and device choice are blocked
                // until the board is closed.
                openButton.setEnabled(false);
                refreshButton.setEnabled(false);
                relay3OffButton.setEnabled(false);
                clearLogButton.setEnabled(false);
                deviceComboBox.setEnabled(false);
                statusMessageLabel.setText("USB Relay Board is opened!");
                // A new dataset and series replace those from any earlier open, so reopening
                // starts with an empty chart. temperatureSeries is static, so other classes reach
                // the new series through the class.
                TimeSeriesCollection dataset = new TimeSeriesCollection();
                // Millisecond.class makes each data point keyed by a millisecond. JFreeChart
                // rejects a second item for the same period in one series with a SeriesException.
                temperatureSeries = new TimeSeries("Average temperature", Millisecond.class);
                dataset.removeAllSeries();
                dataset.addSeries(temperatureSeries);
                // The current max-points value is applied to the new series, which would otherwise
                // start with JFreeChart's default maximum item count.
                temperatureSeries.setMaximumItemCount(Integer.parseInt(maxPointsSpinner.getValue().toString()));
                // A tempunits value of 1 gives the Celsius axis label, and any other value the
                // Fahrenheit label. The label is fixed when the chart is built, so a unit change
                // appears only after the board is reopened.
                if (settings.tempunits == 1) {
                    // The three true flags ask JFreeChart for a legend, tooltips and URL
                    // generation.
                    chart = ChartFactory.createTimeSeriesChart("Temperature graph", "Time [sec]", "Temperature [C]", dataset, true, true, true);
                } // if
                else {
                    chart = ChartFactory.createTimeSeriesChart("Temperature graph", "Time [sec]", "Temperature [F]", dataset, true, true, true);
                } // else
                chartPanel = new ChartPanel(chart);
                // removeAll drops the chart panel left by any earlier open, so the holder never
                // keeps two charts.
                chartHolder.removeAll();
                chartHolder.add(chartPanel);
                chartHolder.setVisible(true);
                chartPanel.setVisible(true);
                // The panel is inset by 2 px on each side of the holder. For the 720 by 313 holder
                // it becomes 716 by 309 at (2, 2).
                chartPanel.setBounds(2, 2, chartHolder.getWidth() - 4, chartHolder.getHeight() - 4);
                // plot is a static handle to the new chart's XYPlot and is replaced on every
                // successful open.
                plot = chart.getXYPlot();
                chartHolder.repaint();
                // The axis range starts from the two spinners through the range handler, which keeps
                // the automatic range while the minimum is not below the maximum. After that, the
                // range handlers update it.
                handleRangeChange(null);
                // historyCount restarts at 1. recording becomes true only after every step above
                // has succeeded, which turns on the guard in handleSaveSettings.
                TCN75.historyCount = 1;
                recording = true;
            } // else
        } // try
        catch (Exception e2) {
            JOptionPane.showMessageDialog(null, "Error while opening USB Relay Board, please check the hardware and refresh!", "Error",
                    JOptionPane.ERROR_MESSAGE);
        } // catch

    }

    private void handleDeviceSelection(java.awt.event.ActionEvent evt) {
    }

    private void handleCelsiusSelection(java.awt.event.ActionEvent evt) {
    }

    private void handleFahrenheitSelection(java.awt.event.ActionEvent evt) {
    }

    /**
     * Asks for confirmation only when the table has rows. Declining leaves all rows in place, and
     * an empty table gets no dialog at all.
     */
    private void handleClearLog(java.awt.event.ActionEvent evt) {
        // clear the log
        DefaultTableModel dm = (DefaultTableModel) logTable.getModel();
        if (dm.getRowCount() > 0) {
            int answ = javax.swing.JOptionPane.showConfirmDialog(null, "Do you realy want to delete the log ?", "Warning",
                    javax.swing.JOptionPane.YES_NO_OPTION);
            if (answ == JOptionPane.YES_OPTION) {
                // Removing row 0 until none are left works because each removal moves the
                // remaining rows up by one. Each removal fires its own table event.
                while (dm.getRowCount() > 0) {
                    dm.removeRow(0);
                } // while
            } // if
        } // if
    }

    private void handleLogFileAction(java.awt.event.ActionEvent evt) {
    }

    /**
     * Stores the chosen absolute path directly in settings.FileName and shows it in the read-only
     * field. This method writes nothing to the config file, and cancelling the chooser leaves both
     * unchanged.
     */
    private void handleChooseLogFile(java.awt.event.MouseEvent evt) {
        if (logFileChooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
            settings.FileName = logFileChooser.getSelectedFile().getAbsolutePath();
            logFileField.setText(settings.FileName);
        } // if

    }

    /**
     * Shows the fixed about text in a modal dialog with the warning icon. It has no parent frame,
     * so it is centred on the screen.
     */
    private void handleShowAbout(java.awt.event.ActionEvent evt) {
        JOptionPane.showMessageDialog(null,
                "Samplecorp USB 4 Relay Recorder\n" + "Version: 1.1 / 02 Mar 2013\n" + "Vendor: Samplecorp Devices Inc\n"
                + "Web site: www.samplecorp.example\n" + " \n" + "This software is free but must be used only with devices\n"
                + "manufactured by Samplecorp Devices Inc.\n" + "Using of this software (and its versions) with devices which \n"
                + "are not manufactured by Samplecorp Devices Inc \n" + "is not allowed. \n"
                + "This program can be distributed only by Samplecorp Devices\n" + "Inc or by third parities but only with permission \n"
                + "from Samplecorp Devices Inc.\n" + "This program may send information to Samplecorp database in \n"
                + "order to chek if the the hardware device (relay board) is\n" + "manufactured by Samplecorp.\n"
                + "By using the software you are agree withe the above terms.\n", "About...", JOptionPane.WARNING_MESSAGE);
    }

    // Accessors used by the listener classes of this package
    static final int setBusyIconIndex(JalteLinView view, int busyIconIndex) {
        // Stores the new index and returns the same value, so a caller can set and use it in one
        // expression. No range check is made, so callers keep it between 0 and 14.
        view.busyIconIndex = busyIconIndex;
        return busyIconIndex;
    }

    /**
     * Returns the index last stored by setBusyIconIndex, or 0 if it was never called.
     */
    static final int getBusyIconIndex(JalteLinView view) {
        return view.busyIconIndex;
    }

    /**
     * Returns the array itself, not a copy, so a caller that writes an element changes the icons
     * this view cycles through.
     */
    static final Icon[] getBusyIcons(JalteLinView view) {
        return view.busyIcons;
    }

    static final JLabel getStatusAnimationLabel(JalteLinView view) {
        return view.statusAnimationLabel;
    }

    /**
     * Returns the repeating timer created in the constructor. This class never starts or stops it,
     * so callers do both.
     */
    static final Timer getBusyAnimationTimer(JalteLinView view) {
        return view.busyAnimationTimer;
    }

    static final Icon getIdleIcon(JalteLinView view) {
        return view.idleIcon;
    }

    /**
     * Returns the one-shot message timer. Calling restart on it moves its single firing back by a
     * full timeout.
     */
    static final Timer getMessageTimer(JalteLinView view) {
        return view.messageTimer;
    }

    /**
     * Each invoke method is a static package-level entry point that calls one private handler on
     * the given view, so listener classes in this package can trigger it. A null view throws a
     * NullPointerException.
     */
    static final void invokeRelay1On(JalteLinView view, ActionEvent evt) {
        view.handleRelay1On(evt);
    }

    static final void invokeRelay1Off(JalteLinView view, ActionEvent evt) {
        view.handleRelay1Off(evt);
    }

    static final void invokeRelay2On(JalteLinView view, ActionEvent evt) {
        view.handleRelay2On(evt);
    }

    static final void invokeRelay2Off(JalteLinView view, ActionEvent evt) {
        view.handleRelay2Off(evt);
    }

    static final void invokeRelay3On(JalteLinView view, ActionEvent evt) {
        view.handleRelay3On(evt);
    }

    static final void invokeRelay3Off(JalteLinView view, ActionEvent evt) {
        view.handleRelay3Off(evt);
    }

    static final void invokeRelay4On(JalteLinView view, ActionEvent evt) {
        view.handleRelay4On(evt);
    }

    static final void invokeRelay4Off(JalteLinView view, ActionEvent evt) {
        view.handleRelay4Off(evt);
    }

    static final void invokeAllRelaysOn(JalteLinView view, ActionEvent evt) {
        view.handleAllRelaysOn(evt);
    }

    static final void invokeAllRelaysOff(JalteLinView view, ActionEvent evt) {
        view.handleAllRelaysOff(evt);
    }

    /**
     * Passes on a spinner ChangeEvent. The handler does not use the event; it reads
     * maxPointsSpinner directly.
     */
    static final void invokeMaxItemsChange(JalteLinView view, ChangeEvent evt) {
        view.handleMaxItemsChange(evt);
    }

    /**
     * Both range entry points lead to handlers with the same body that ignore their event
     * argument, so a null event is accepted, as in handleOpenDevice's own call.
     */
    static final void invokeRangeChange(JalteLinView view, ChangeEvent evt) {
        view.handleRangeChange(evt);
    }

    static final void invokeRangeSpinnerChange(JalteLinView view, ChangeEvent evt) {
        view.handleRangeSpinnerChange(evt);
    }

    static final void invokeSaveSettings(JalteLinView view, ActionEvent evt) {
        view.handleSaveSettings(evt);
    }

    static final void invokeCelsiusSelection(JalteLinView view, ActionEvent evt) {
        view.handleCelsiusSelection(evt);
    }

    static final void invokeFahrenheitSelection(JalteLinView view, ActionEvent evt) {
        view.handleFahrenheitSelection(evt);
    }

    static final void invokeDeviceSelection(JalteLinView view, ActionEvent evt) {
        view.handleDeviceSelection(evt);
    }

    /**
     * Closing runs on the caller's thread, including its wait for TCN75.reading to become false.
     */
    static final void invokeCloseDevice(JalteLinView view, ActionEvent evt) {
        view.handleCloseDevice(evt);
    }

    /**
     * Opening shows modal dialogs and talks to the board on the caller's thread, so a slow open or
     * check holds up that thread until it finishes.
     */
    static final void invokeOpenDevice(JalteLinView view, ActionEvent evt) {
        view.handleOpenDevice(evt);
    }

    static final void invokeRefreshDevices(JalteLinView view, ActionEvent evt) {
        view.handleRefreshDevices(evt);
    }

    static final void invokeExportLog(JalteLinView view, ActionEvent evt) {
        view.handleExportLog(evt);
    }

    static final void invokeClearLog(JalteLinView view, ActionEvent evt) {
        view.handleClearLog(evt);
    }

    /**
     * This is the only entry point that takes a MouseEvent, matching the mouse listener on
     * logFileField.
     */
    static final void invokeChooseLogFile(JalteLinView view, MouseEvent evt) {
        view.handleChooseLogFile(evt);
    }

    static final void invokeLogFileAction(JalteLinView view, ActionEvent evt) {
        view.handleLogFileAction(evt);
    }

    static final void invokeShowAbout(JalteLinView view, ActionEvent evt) {
        view.handleShowAbout(evt);
    }

    private javax.swing.JButton relay4OnButton;
    private javax.swing.JButton relay4OffButton;
    private javax.swing.JButton allRelaysOnButton;
    private javax.swing.JButton allRelaysOffButton;
    private javax.swing.JButton saveSettingsButton;
    private javax.swing.JButton closeDeviceButton;
    private javax.swing.JButton exportLogButton;
    private javax.swing.JButton relay1OnButton;
    private javax.swing.JButton relay1OffButton;
    private javax.swing.JButton relay2OnButton;
    private javax.swing.JButton relay2OffButton;
    /**
     * Public static components such as this one are shared by the whole class. Building a second
     * view would overwrite them, and other classes can reach them without a view reference.
     */
    public static javax.swing.JCheckBox autoExportCheckBox;
    public static javax.swing.JComboBox deviceComboBox;
    private javax.swing.JLabel nameLabel2;
    private javax.swing.JLabel highLevelLabel3;

    private javax.swing.JLabel nameLabel3;
    private javax.swing.JLabel nameLabel1;
    private javax.swing.JLabel nameLabel4;
    private javax.swing.JLabel lowLabel3;
    private javax.swing.JLabel highLabel3;
    private javax.swing.JLabel modeLabel3;
    private javax.swing.JLabel highLabel2;
    private javax.swing.JLabel lowLabel2;
    private javax.swing.JLabel highLabel4;
    private javax.swing.JLabel lowLabel4;
    private javax.swing.JLabel highLabel1;
    private javax.swing.JLabel lowLabel1;
    private javax.swing.JLabel temperatureUnitLabel;

    private javax.swing.JLabel highLevelLabel1;
    private javax.swing.JLabel lowLevelLabel1;
    private javax.swing.JLabel lowLevelLabel2;
    private javax.swing.JLabel highLevelLabel2;
    private javax.swing.JLabel lowLevelLabel3;
    private javax.swing.JLabel lowLevelLabel4;
    private javax.swing.JLabel highLevelLabel4;

    private javax.swing.JLabel modeLabel1;
    private javax.swing.JLabel modeLabel2;
    private javax.swing.JLabel modeLabel4;
    private javax.swing.JLabel bufferSizeLabel;
    private javax.swing.JLabel sampleIntervalLabel;

    private javax.swing.JLabel relayModeLabel;
    private javax.swing.JLabel deviceLabel;

    private javax.swing.JPanel controlPanel;
    private javax.swing.JPanel chartHolder;
    private javax.swing.JPanel settingsPanel;
    private javax.swing.JPanel bufferPanel;
    private javax.swing.JPanel range1Panel;
    private javax.swing.JPanel range2Panel;
    private javax.swing.JPanel range3Panel;
    private javax.swing.JPanel range4Panel;

    private javax.swing.JPanel chartTabPanel;
    private javax.swing.JPanel devicePanel;

    private javax.swing.JScrollPane logScrollPane;
    public static javax.swing.JSlider temperatureSlider;
    private javax.swing.JSpinner maxPointsSpinner;
    public static javax.swing.JSpinner sampleIntervalSpinner;
    private javax.swing.JTabbedPane mainTabs;
    public static javax.swing.JTable logTable;
    public static javax.swing.JTextField logFileField;
    public static javax.swing.JComboBox modeCombo1;
    public static javax.swing.JComboBox modeCombo2;
    public static javax.swing.JComboBox modeCombo3;
    public static javax.swing.JComboBox modeCombo4;
    public static javax.swing.JSpinner bufferSizeSpinner;
    public static javax.swing.JButton clearLogButton;
    public static javax.swing.JRadioButton celsiusRadio;
    public static javax.swing.JRadioButton fahrenheitRadio;
    public static javax.swing.JSpinner maxTempSpinner;
    public static javax.swing.JSpinner minTempSpinner;
    public static javax.swing.JTextField avgCField;
    public static javax.swing.JTextField avgFField;
    public static javax.swing.JTextField cTempField;
    public static javax.swing.JTextField fTempField;
    public static javax.swing.JTextField highLevel1Field;
    public static javax.swing.JTextField highThreshold1Field;
    public static javax.swing.JTextField lowThreshold1Field;
    public static javax.swing.JTextField lowLevel1Field;
    public static javax.swing.JTextField name1Field;
    public static javax.swing.JTextField highThreshold2Field;
    public static javax.swing.JTextField name2Field;
    public static javax.swing.JTextField lowThreshold2Field;
    public static javax.swing.JTextField lowLevel2Field;
    public static javax.swing.JTextField highLevel2Field;
    public static javax.swing.JTextField highLevel4Field;
    public static javax.swing.JTextField name4Field;
    public static javax.swing.JTextField lowLevel4Field;
    public static javax.swing.JTextField lowThreshold4Field;
    public static javax.swing.JTextField highThreshold4Field;
    public static javax.swing.JTextField lowLevel3Field;
    public static javax.swing.JTextField highThreshold3Field;
    public static javax.swing.JTextField highLevel3Field;
    public static javax.swing.JTextField name3Field;
    public static javax.swing.JTextField lowThreshold3Field;
    public static javax.swing.JTextField minCField;
    public static javax.swing.JTextField minFField;
    public static javax.swing.JTextField maxCField;
    public static javax.swing.JTextField maxFField;
    public static javax.swing.JButton refreshButton;
    public static javax.swing.JButton openButton;
    public static javax.swing.JButton relay3OffButton;
    public static javax.swing.JButton relay3OnButton;
    private javax.swing.JPanel temperaturePanel;
    private javax.swing.JPanel avgPanel;
    private javax.swing.JPanel minPanel;
    private javax.swing.JPanel maxPanel;

    public static javax.swing.JLabel image3Label;
    public static javax.swing.JLabel image4Label;
    private javax.swing.JLabel chartPlaceholderLabel;
    private javax.swing.JLabel chartTitleLabel;

    private javax.swing.JLabel minTempLabel;
    private javax.swing.JLabel maxTempLabel;
    private javax.swing.JLabel infoLabel;

    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JMenuBar menuBar;
    public static javax.swing.JProgressBar progressBar;
    private javax.swing.JMenuItem aboutMenuItem;
    private javax.swing.JLabel statusAnimationLabel;
    public static javax.swing.JLabel statusMessageLabel;
    public static javax.swing.JLabel statusMessageLabel1;
    public static javax.swing.JLabel statusMessageLabel2;
    private javax.swing.JPanel statusPanel;
    private final Timer messageTimer;
    private final Timer busyAnimationTimer;
    private final Icon idleIcon;
    /**
     * 15 slots, matching the StatusBar.busyIcons[0] to [14] entries loaded in the constructor.
     */
    private final Icon[] busyIcons = new Icon[15];
    private javax.swing.ButtonGroup unitGroup;
    public static javax.swing.JFileChooser exportFileChooser;
    public static javax.swing.JFileChooser logFileChooser;
    public static javax.swing.JLabel image1Label;
    public static javax.swing.JLabel image2Label;

    /**
     * Null until the first successful open. handleMaxItemsChange catches the NullPointerException
     * that occurs before then.
     */
    public static TimeSeries temperatureSeries;
    /**
     * Package-private and not static, unlike plot. It stays null until handleOpenDevice, which is
     * why the range handlers check it before touching the axis.
     */
    JFreeChart chart;
    public static XYPlot plot;
    public static ChartPanel chartPanel;
    public int rowIndex = 0;
    /**
     * The one board handle, shared statically. It is null before the first open, and after
     * handleCloseDevice it still refers to the closed device, so the next open first calls close
     * on that same object.
     */
    public static FTDevice openDevice = null;
    /**
     * A raw List of FTDevice objects in combo box order. The casts to FTDevice in this class rely
     * on that.
     */
    public static List deviceList;
    public static Runnable tempTask;
    public static Runnable displayTask;
    public static Color greenColor = Color.green;
    public static Color pinkColor = Color.pink;
    public static DefaultListModel listModel = new DefaultListModel();
    /**
     * Replaced as a whole by handleSaveSettings on success, so code still holding the old object
     * keeps reading the old values.
     */
    public static Parameters settings;
    Thread tcnThread;
    Thread displayThread;
    /**
     * Set true only at the end of a successful handleOpenDevice, and set false at the start of
     * handleCloseDevice. handleSaveSettings refuses to run while it is true.
     */
    public static boolean recording = false;
}
