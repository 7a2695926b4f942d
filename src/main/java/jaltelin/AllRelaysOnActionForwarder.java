/*
 * Passes each action event, together with the view given at construction, to the static
 * JalteLinView.invokeAllRelaysOn.
 */
package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AllRelaysOnActionForwarder implements ActionListener {

    final JalteLinView view;

    AllRelaysOnActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeAllRelaysOn(view, event);
    }
}
