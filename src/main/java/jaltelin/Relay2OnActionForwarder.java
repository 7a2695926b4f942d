package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the relay 2 on action to the view's handleRelay2On and holds no state.
 */
class Relay2OnActionForwarder implements ActionListener {

    final JalteLinView view;

    Relay2OnActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeRelay2On(view, event);
    }
}
