package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the log file field's action to the view's handleLogFileAction and holds no state.
 */
class LogFileActionForwarder implements ActionListener {

    final JalteLinView view;

    LogFileActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeLogFileAction(view, event);
    }
}
