package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the relay 8 off action to the view's handleRelay8Off and holds no state.
 */
class Relay8OffActionForwarder implements ActionListener {

    final JalteLinView view;

    Relay8OffActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeRelay8Off(view, event);
    }
}
