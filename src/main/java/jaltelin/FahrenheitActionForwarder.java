package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Fahrenheit selection to the view's handleFahrenheitSelection and holds no state.
 */
class FahrenheitActionForwarder implements ActionListener {

    final JalteLinView view;

    FahrenheitActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeFahrenheitSelection(view, event);
    }
}
