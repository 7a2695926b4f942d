package jaltelin;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application. It shows the main frame and holds the settings file and the
 * licence check of the opened board.
 */
public class JalteLinApp extends SingleFrameApplication {

    /**
     * Loads and saves the settings in the user's home directory.
     */
    public static FileFunctions configFile = new FileFunctions();
    /**
     * The licence check of the board opened last; handleOpenDevice creates it on every open.
     */
    public static ftdisecurity security;

    /**
     * Creates and shows the main frame of the application.
     */
    @Override
    protected void startup() {
        show(new JalteLinView(this));
    }

    /**
     * Launches the application on the event dispatch thread.
     */
    public static void main(String[] args) {
        launch(JalteLinApp.class, args);
    }
}
