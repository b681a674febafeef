/*
 * Click handler for a media badge's buttons, bound to a BadgeState. Action 0 stops playback and
 * any other action toggles play and pause. Stopping tries three paths in turn, each in its own try
 * so one failure does not skip the next. They are closing the service's media controller, sending
 * stop and key events through the active MediaController, and dispatching the same keys through
 * AudioManager. Afterwards a follow-up runnable is posted: DelayedTask(0) one second after a stop,
 * or a task 400 ms after play or pause.
 */
package app.notifications;

import android.media.AudioManager;
import android.media.session.MediaController;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import com.welrovan.os14.launcher.compat.MediaCompat;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

public final class MediaClickListener implements View.OnClickListener {
    public final int action;
    public final BadgeState controller;

    public MediaClickListener(BadgeState controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                BadgeState controller = this.controller;
                try {
                    // MediaController APIs exist from API 21, so older devices skip this path.
                    if (Build.VERSION.SDK_INT >= 21 && ShowBadgeListenerService.myService != null) {
                        ShowBadgeListenerService.closeMpController();
                    }
                } catch (Exception e) {
                }
                try {
                    if (Build.VERSION.SDK_INT >= 21) {
                        ShowBadgeListenerService showBadgeListenerService2 = ShowBadgeListenerService.myService;
                        showBadgeListenerService2.getClass();
                        ShowBadgeListenerService.getMediaController().getTransportControls().stop();
                        ShowBadgeListenerService showBadgeListenerService3 = ShowBadgeListenerService.myService;
                        showBadgeListenerService3.getClass();
                        // KeyEvent(0, 86) is an ACTION_DOWN of KEYCODE_MEDIA_STOP and keycode 128
                        // is KEYCODE_MEDIA_CLOSE; only down events are sent.
                        MediaCompat.sendKeyEvent(ShowBadgeListenerService.getMediaController(), new KeyEvent(0, 86));
                        ShowBadgeListenerService showBadgeListenerService4 = ShowBadgeListenerService.myService;
                        showBadgeListenerService4.getClass();
                        MediaCompat.sendKeyEvent(ShowBadgeListenerService.getMediaController(), new KeyEvent(0, 128));
                    }
                } catch (Exception e) {
                }
                try {
                    // "audio" is the value of Context.AUDIO_SERVICE; the same two keys go out
                    // again through the system's media key dispatch.
                    AudioManager audioManager = (AudioManager) controller.adapter.context.getSystemService("audio");
                    audioManager.dispatchMediaKeyEvent(new KeyEvent(0, 86));
                    audioManager.dispatchMediaKeyEvent(new KeyEvent(0, 128));
                } catch (Exception e) {
                    // If the AudioManager path throws, the delayed re-registration below is not
                    // posted.
                    return;
                }
                // One second later, DelayedTask(0) re-registers the badge service's callback; it
                // is posted on the action icon's view.
                controller.actionIcon.postDelayed(new DelayedTask(0), 1000L);
                return;
            default:
                BadgeState controller2 = this.controller;
                try {
                    // Below API 21 the toggle does nothing.
                    if (Build.VERSION.SDK_INT < 21) {
                        return;
                    }
                    ShowBadgeListenerService showBadgeListenerService5 = ShowBadgeListenerService.myService;
                    showBadgeListenerService5.getClass();
                    MediaController mediaController2 = ShowBadgeListenerService.getMediaController();
                    int state = mediaController2.getPlaybackState().getState();
                    // 3 is PlaybackState.STATE_PLAYING: playing leads to pause, and any other
                    // state leads to play. getPlaybackState() may return null; that throws here,
                    // is swallowed, and the click has no effect.
                    if (state == 3) {
                        mediaController2.getTransportControls().pause();
                        controller2.adapter.handler.postDelayed(new MediaKeyRunnable(), 400L);
                    } else {
                        mediaController2.getTransportControls().play();
                        // DelayedTask(1) passes 126 to the service's sendMusicKeyEvent 400 ms
                        // after play.
                        controller2.adapter.handler.postDelayed(new DelayedTask(1), 400L);
                    }
                } catch (Exception e2) {
                }
        }
    }
}
