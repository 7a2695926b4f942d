package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends every action event, together with its view, to handleShowAbout.
 */
class ActionForwarder implements ActionListener {

    final JalteLinView view;

    ActionForwarder(JalteLinView view) {
        this.view = view;
    }

    public final void actionPerformed(ActionEvent e) {
        JalteLinView.invokeShowAbout(view, e);
    }

}
