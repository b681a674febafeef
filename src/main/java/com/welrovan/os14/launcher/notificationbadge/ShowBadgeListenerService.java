package com.welrovan.os14.launcher.notificationbadge;

import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;

import java.util.List;

/**
 * The notification listener: counts each app's clearable notifications for the icon badges and
 * tells the notification center when the list or the playing media changes, with the broadcast
 * {@code <package>.notification_changed} (extras "package" and "count" for a badge change).
 */
public class ShowBadgeListenerService extends NotificationListenerService {
    public static final String ACTION_SUFFIX = ".notification_changed";
    public static ShowBadgeListenerService myService;
    public static MediaController mediaController;
    public static final MediaController.Callback mediaCallback = new MediaController.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            notifyChanged(null, 0);
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            notifyChanged(null, 0);
        }
    };

    @Override
    public void onListenerConnected() {
        myService = this;
        registerCallbackAgain();
        try {
            StatusBarNotification[] notifications = getActiveNotifications();
            if (notifications != null) {
                for (StatusBarNotification sbn : notifications) {
                    onNotificationPosted(sbn);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onListenerDisconnected() {
        closeMpController();
        if (myService == this) {
            myService = null;
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        notifyChanged(packageName, countFor(packageName));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        notifyChanged(packageName, countFor(packageName));
    }

    /** How many clearable notifications the package has now. */
    public int countFor(String packageName) {
        int count = 0;
        try {
            StatusBarNotification[] notifications = getActiveNotifications();
            if (notifications != null) {
                for (StatusBarNotification sbn : notifications) {
                    if (sbn.isClearable() && packageName.equals(sbn.getPackageName())) {
                        count++;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return count;
    }

    public static void notifyChanged(String packageName, int count) {
        ShowBadgeListenerService service = myService;
        if (service == null) {
            return;
        }
        Intent intent = new Intent(service.getPackageName() + ACTION_SUFFIX);
        intent.setPackage(service.getPackageName());
        if (packageName != null) {
            intent.putExtra("package", packageName);
            intent.putExtra("count", count);
        }
        service.sendBroadcast(intent);
    }

    /** The controller of the first active media session, or null. */
    public static MediaController getMediaController() {
        ShowBadgeListenerService service = myService;
        if (service == null) {
            return null;
        }
        try {
            MediaSessionManager manager = (MediaSessionManager) service.getSystemService(MEDIA_SESSION_SERVICE);
            List<MediaController> sessions = manager.getActiveSessions(new ComponentName(service, ShowBadgeListenerService.class));
            return sessions.isEmpty() ? null : sessions.get(0);
        } catch (SecurityException e) {
            return null;
        }
    }

    public static void closeMpController() {
        if (mediaController != null) {
            mediaController.unregisterCallback(mediaCallback);
            mediaController = null;
        }
    }

    /** Follows the current media session again, e.g. after the player was stopped. */
    public static void registerCallbackAgain() {
        closeMpController();
        mediaController = getMediaController();
        if (mediaController != null) {
            mediaController.registerCallback(mediaCallback);
        }
        notifyChanged(null, 0);
    }

    /** Sends a media key (down, then up) to the playing app. */
    public void sendMusicKeyEvent(int keyCode) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        long now = SystemClock.uptimeMillis();
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }
}
