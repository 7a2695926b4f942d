package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the index through getBaudRate and setBaudRate modulo the icon count, so with 15 icons it
 * goes 14 to 0.
 */
class IconCycleActionListener implements ActionListener {

    final JalteLinView view;

    IconCycleActionListener(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        view.setBaudRate((view.getBaudRate() + 1) % view.getBusyIcons().length);
        view.getStatusAnimationLabel().setIcon(view.getBusyIcons()[view.getBaudRate()]);

    }
}
