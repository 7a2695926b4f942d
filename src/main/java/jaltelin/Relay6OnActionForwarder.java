package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the relay 6 on action to the view's handleRelay6On and holds no state.
 */
class Relay6OnActionForwarder implements ActionListener {

    final JalteLinView view;

    Relay6OnActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeRelay6On(view, event);
    }
}
