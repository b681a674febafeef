/*
 * Sends key code 127, Android's media pause, through the listener service, which must already be
 * set.
 */
package app.notifications;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

public final class MediaKeyRunnable implements Runnable {
    public final void run() {
        ShowBadgeListenerService.myService.sendMusicKeyEvent(127);
    }
}
