/*
 * Passes each action event, together with the view given at construction, to the static
 * JalteLinView.invokeExportLog.
 */
package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportLogActionForwarder implements ActionListener {

    final JalteLinView view;

    ExportLogActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeExportLog(view, event);
    }
}
