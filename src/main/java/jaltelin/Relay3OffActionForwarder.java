package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the relay 3 off action to the view's handleRelay3Off and holds no state.
 */
class Relay3OffActionForwarder implements ActionListener {

    final JalteLinView view;

    Relay3OffActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeRelay3Off(view, event);
    }
}
