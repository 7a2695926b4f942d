package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the device selection to the view's handleDeviceSelection and holds no state.
 */
class DeviceSelectionActionForwarder implements ActionListener {

    final JalteLinView view;

    DeviceSelectionActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeDeviceSelection(view, event);
    }
}
