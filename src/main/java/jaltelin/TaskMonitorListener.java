package jaltelin;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the state of the framework's background tasks in the status bar through the view's
 * accessors: the busy animation while a task runs, its messages and its progress.
 */
class TaskMonitorListener implements PropertyChangeListener {

    final JalteLinView view;

    TaskMonitorListener(JalteLinView view) {
        this.view = view;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        String propertyName = event.getPropertyName();
        if ("started".equals(propertyName)) {
            // The busy animation starts again from its first icon.
            JalteLinView.getStatusAnimationLabel(view).setIcon(JalteLinView.getBusyIcons(view)[0]);
            JalteLinView.setBusyIconIndex(view, 0);
            JalteLinView.getBusyAnimationTimer(view).start();
            JalteLinView.progressBar.setVisible(true);
            JalteLinView.progressBar.setIndeterminate(true);
        } else if ("done".equals(propertyName)) {
            JalteLinView.getBusyAnimationTimer(view).stop();
            JalteLinView.getStatusAnimationLabel(view).setIcon(JalteLinView.getIdleIcon(view));
            JalteLinView.progressBar.setVisible(false);
            JalteLinView.progressBar.setValue(0);
        } else if ("message".equals(propertyName)) {
            // The message timer clears the text again after the message timeout.
            String text = (String) event.getNewValue();
            JalteLinView.statusMessageLabel.setText(text == null ? "" : text);
            JalteLinView.getMessageTimer(view).restart();
        } else if ("progress".equals(propertyName)) {
            JalteLinView.progressBar.setVisible(true);
            JalteLinView.progressBar.setIndeterminate(false);
            JalteLinView.progressBar.setValue((Integer) event.getNewValue());
        }
    }
}
