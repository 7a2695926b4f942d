package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the index through getBusyIconIndex and setBusyIconIndex modulo the icon count, so with 15
 * icons it goes 14 to 0.
 */
class IconCycleActionListener implements ActionListener {

    final JalteLinView view;

    IconCycleActionListener(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        JalteLinView.setBusyIconIndex(view, (JalteLinView.getBusyIconIndex(view) + 1) % JalteLinView.getBusyIcons(view).length);
        JalteLinView.getStatusAnimationLabel(view).setIcon(JalteLinView.getBusyIcons(view)[JalteLinView.getBusyIconIndex(view)]);

    }
}
