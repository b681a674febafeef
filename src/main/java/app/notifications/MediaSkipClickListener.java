/*
 * Handles the previous (kind 0) and next (any other kind) buttons of a media card by telling the
 * active media session to skip. 400 ms later it posts MusicKeyTask(0) or MusicKeyTask(1) on the
 * adapter's handler. It needs API 21, and any exception, such as a null service or controller, is
 * swallowed, so the tap then does nothing.
 */
package app.notifications;

import android.os.Build;
import android.view.View;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

public final class MediaSkipClickListener implements View.OnClickListener {
    public final BadgeState target;
    public final int kind;

    public MediaSkipClickListener(BadgeState state, int index) {
        kind = index;
        target = state;
    }

    public final void onClick(View v) {
        NotificationAdapter adapter;

        switch (kind) {
            case 0:
                try {
                    if (Build.VERSION.SDK_INT >= 21) {
                        ShowBadgeListenerService.myService.getClass();
                        ShowBadgeListenerService.getMediaController().getTransportControls().skipToPrevious();
                        adapter = target.adapter;
                        // If skipToPrevious throws, this follow-up is never posted.
                        adapter.handler.postDelayed(new MusicKeyTask(0), 400L);
                    }
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    if (Build.VERSION.SDK_INT >= 21) {
                        ShowBadgeListenerService.myService.getClass();
                        ShowBadgeListenerService.getMediaController().getTransportControls().skipToNext();
                        adapter = target.adapter;
                        adapter.handler.postDelayed(new MusicKeyTask(1), 400L);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }
}
