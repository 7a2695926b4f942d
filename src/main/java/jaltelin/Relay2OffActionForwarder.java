/*
 * Passes each action event, together with the view given at construction, to the static
 * JalteLinView.invokeRelay2Off.
 */
package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Relay2OffActionForwarder implements ActionListener {

    final JalteLinView view;

    Relay2OffActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeRelay2Off(view, event);
    }
}
