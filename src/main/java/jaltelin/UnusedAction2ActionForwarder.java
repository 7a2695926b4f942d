package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the view's handleUnusedAction2 and holds no state.
 */
class UnusedAction2ActionForwarder implements ActionListener {

    final JalteLinView view;

    UnusedAction2ActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        view.handleUnusedAction2(event);
    }
}
