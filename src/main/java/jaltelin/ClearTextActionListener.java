/*
 * Answers each action by setting the text of the static status message label, shared through
 * JalteLinView, to an empty string.
 */
package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearTextActionListener implements ActionListener {

    final JalteLinView view;

    ClearTextActionListener(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        JalteLinView.statusMessageLabel.setText("");
    }
}
