/*
 * Passes each action event, together with the view given at construction, to the static
 * JalteLinView.invokeAllRelaysOff.
 */
package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AllRelaysOffActionForwarder implements ActionListener {

    final JalteLinView view;

    AllRelaysOffActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeAllRelaysOff(view, event);
    }
}
