package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the relay 8 on action to the view's handleRelay8On and holds no state.
 */
class Relay8OnActionForwarder implements ActionListener {

    final JalteLinView view;

    Relay8OnActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeRelay8On(view, event);
    }
}
