package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the relay 6 off action to the view's handleRelay6Off and holds no state.
 */
class Relay6OffActionForwarder implements ActionListener {

    final JalteLinView view;

    Relay6OffActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeRelay6Off(view, event);
    }
}
