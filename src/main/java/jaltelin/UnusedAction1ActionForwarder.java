package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the view's handleUnusedAction1 and holds no state.
 */
class UnusedAction1ActionForwarder implements ActionListener {

    final JalteLinView view;

    UnusedAction1ActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        view.handleUnusedAction1(event);
    }
}
