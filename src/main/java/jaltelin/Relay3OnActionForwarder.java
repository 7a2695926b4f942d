package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the relay 3 on action to the view's handleRelay3On and holds no state.
 */
class Relay3OnActionForwarder implements ActionListener {

    final JalteLinView view;

    Relay3OnActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeRelay3On(view, event);
    }
}
