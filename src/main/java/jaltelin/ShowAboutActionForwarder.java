/*
 * Forwards each action event, with the view given at construction, to the static
 * JalteLinView.invokeShowAbout.
 */
package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowAboutActionForwarder implements ActionListener {

    final JalteLinView view;

    ShowAboutActionForwarder(JalteLinView view) {
        this.view = view;
    }

    public final void actionPerformed(ActionEvent e) {
        JalteLinView.invokeShowAbout(view, e);
    }

}
