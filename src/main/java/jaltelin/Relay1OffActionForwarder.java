package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the relay 1 off action to the view's handleRelay1Off and holds no state.
 */
class Relay1OffActionForwarder implements ActionListener {

    final JalteLinView view;

    Relay1OffActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeRelay1Off(view, event);
    }
}
