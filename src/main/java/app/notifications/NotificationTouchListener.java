/*
 * Sends every touch on the attached view to NotificationCenterView.handleTouch and returns true,
 * so the view's own onTouchEvent, and with it its click handling, never receives these events.
 */
package app.notifications;

import android.view.MotionEvent;
import android.view.View;

import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

public final class NotificationTouchListener implements View.OnTouchListener {
    public final NotificationCenterView view;

    public NotificationTouchListener(NotificationCenterView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i;
        NotificationCenterView view = this.view;
        i = NotificationCenterView.FLAG_NONE;
        view.handleTouch(event);
        return true;
    }
}
