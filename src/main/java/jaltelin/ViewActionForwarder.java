package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards any action event to the view's handleViewAction, whatever its source.
 */
class ViewActionForwarder implements ActionListener {

    final JalteLinView view;

    ViewActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        view.handleViewAction(event);
    }
}
