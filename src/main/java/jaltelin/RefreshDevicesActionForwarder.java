/*
 * Passes each action event, together with the view given at construction, on to the static
 * JalteLinView.invokeRefreshDevices.
 */
package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshDevicesActionForwarder implements ActionListener {

    final JalteLinView view;

    RefreshDevicesActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeRefreshDevices(view, event);
    }
}
