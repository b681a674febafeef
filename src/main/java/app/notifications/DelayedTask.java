/*
 * Runnable that is posted with a delay and acts on its action code. Code 0 re-registers the badge
 * listener service's callback, and code 1 passes 126 to the running service's sendMusicKeyEvent.
 */
package app.notifications;

import android.os.Build;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

public final class DelayedTask implements Runnable {
    public final int action;

    public DelayedTask(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                try {
                    // Runs only on API 21 or later with a running service; any exception is
                    // swallowed, so a failed re-registration is simply skipped.
                    if (Build.VERSION.SDK_INT >= 21 && ShowBadgeListenerService.myService != null) {
                        ShowBadgeListenerService.registerCallbackAgain();
                    }
                } catch (Exception e) {
                }
                return;
            case 1:
                ShowBadgeListenerService showBadgeListenerService2 = ShowBadgeListenerService.myService;
                showBadgeListenerService2.sendMusicKeyEvent(126);
                return;
            default:
                int p = SlidingMenu.p;
                return;
        }
    }
}
