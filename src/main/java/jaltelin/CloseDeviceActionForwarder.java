/*
 * Passes each action event, together with the view given at construction, to the static
 * JalteLinView.invokeCloseDevice.
 */
package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDeviceActionForwarder implements ActionListener {

    final JalteLinView view;

    CloseDeviceActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeCloseDevice(view, event);
    }
}
