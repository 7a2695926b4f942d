/*
 * Passes each action event, together with the view given at construction, to the static
 * JalteLinView.invokeSaveSettings.
 */
package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveSettingsActionForwarder implements ActionListener {

    final JalteLinView view;

    SaveSettingsActionForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.invokeSaveSettings(view, event);
    }
}
