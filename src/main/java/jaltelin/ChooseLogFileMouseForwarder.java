/*
 * Acts only on mouse clicks, since MouseAdapter leaves other mouse events empty, handing each
 * click and the stored view to JalteLinView.invokeChooseLogFile.
 */
package jaltelin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ChooseLogFileMouseForwarder extends MouseAdapter {

    final JalteLinView view;

    ChooseLogFileMouseForwarder(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        JalteLinView.invokeChooseLogFile(view, event);
    }
}
