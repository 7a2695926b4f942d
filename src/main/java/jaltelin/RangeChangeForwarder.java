/*
 * Passes each change event, together with the view given at construction, to the static
 * JalteLinView.invokeRangeChange.
 */
package jaltelin;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RangeChangeForwarder implements ChangeListener {

    final JalteLinView view;

    RangeChangeForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void stateChanged(ChangeEvent event) {
        JalteLinView.invokeRangeChange(view, event);
    }
}
