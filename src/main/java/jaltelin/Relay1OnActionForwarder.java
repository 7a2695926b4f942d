package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the relay 1 on action to the view's handleRelay1On and holds no state.
 */
class Relay1OnActionForwarder implements ActionListener {

    final JalteLinView view;

    Relay1OnActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeRelay1On(view, event);
    }
}
