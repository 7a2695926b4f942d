/*
 * Passes each change event, together with the view given at construction, to the static
 * JalteLinView.invokeMaxItemsChange.
 */
package jaltelin;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MaxItemsChangeForwarder implements ChangeListener {

    final JalteLinView view;

    MaxItemsChangeForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void stateChanged(ChangeEvent event) {
        JalteLinView.invokeMaxItemsChange(view, event);
    }
}
