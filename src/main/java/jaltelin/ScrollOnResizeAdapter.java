/*
 * Keeps the log table scrolled to its last row whenever the component this adapter listens to is
 * resized, reaching the table through JalteLinView's static field.
 */
package jaltelin;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ScrollOnResizeAdapter extends ComponentAdapter {

    final JalteLinView view;

    ScrollOnResizeAdapter(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void componentResized(ComponentEvent e) {

        //Scroll to the last row
        JalteLinView.logTable.scrollRectToVisible(JalteLinView.logTable.getCellRect(JalteLinView.logTable.getRowCount() - 1, 0, true));
    }
}
