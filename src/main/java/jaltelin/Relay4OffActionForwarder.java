/*
 * Passes each action event, together with the view given at construction, to the static
 * JalteLinView.invokeRelay4Off.
 */
package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Relay4OffActionForwarder implements ActionListener {

    final JalteLinView view;

    Relay4OffActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeRelay4Off(view, event);
    }
}
