/*
 * Passes each action event, together with the view given at construction, to the static
 * JalteLinView.invokeClearLog.
 */
package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearLogActionForwarder implements ActionListener {

    final JalteLinView view;

    ClearLogActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeClearLog(view, event);
    }
}
