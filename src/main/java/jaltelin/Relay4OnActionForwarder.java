package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the relay 4 on action to the view's handleRelay4On and holds no state.
 */
class Relay4OnActionForwarder implements ActionListener {

    final JalteLinView view;

    Relay4OnActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeRelay4On(view, event);
    }
}
