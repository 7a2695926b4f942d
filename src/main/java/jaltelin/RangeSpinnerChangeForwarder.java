/*
 * Passes each change event, together with the view given at construction, on to the static
 * JalteLinView.invokeRangeSpinnerChange.
 */
package jaltelin;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RangeSpinnerChangeForwarder implements ChangeListener {

    final JalteLinView view;

    RangeSpinnerChangeForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void stateChanged(ChangeEvent event) {
        JalteLinView.invokeRangeSpinnerChange(view, event);
    }
}
