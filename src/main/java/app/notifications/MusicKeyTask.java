/*
 * Runnable that passes a code to the running ShowBadgeListenerService's sendMusicKeyEvent: 88 for
 * action 0 and 87 for any other action, the values of KeyEvent.KEYCODE_MEDIA_PREVIOUS and
 * KEYCODE_MEDIA_NEXT. myService is read when the task runs.
 */
package app.notifications;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

public final class MusicKeyTask implements Runnable {
    public final int action;

    public MusicKeyTask(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ShowBadgeListenerService showBadgeListenerService = ShowBadgeListenerService.myService;
                showBadgeListenerService.sendMusicKeyEvent(88);
                return;
            default:
                ShowBadgeListenerService showBadgeListenerService2 = ShowBadgeListenerService.myService;
                showBadgeListenerService2.sendMusicKeyEvent(87);
                return;
        }
    }
}
