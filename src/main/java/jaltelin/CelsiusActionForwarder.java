package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Celsius selection to the view's handleCelsiusSelection and holds no state.
 */
class CelsiusActionForwarder implements ActionListener {

    final JalteLinView view;

    CelsiusActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeCelsiusSelection(view, event);
    }
}
