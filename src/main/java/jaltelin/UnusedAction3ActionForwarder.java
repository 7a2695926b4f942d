package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the view's handleUnusedAction3 and holds no state.
 */
class UnusedAction3ActionForwarder implements ActionListener {

    final JalteLinView view;

    UnusedAction3ActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        view.handleUnusedAction3(event);
    }
}
