/*
 * Passes each action event, together with the view given at construction, to the static
 * JalteLinView.invokeOpenDevice.
 */
package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDeviceActionForwarder implements ActionListener {

    final JalteLinView view;

    OpenDeviceActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeOpenDevice(view, event);
    }
}
