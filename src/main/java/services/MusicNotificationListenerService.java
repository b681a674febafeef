package services;

import android.content.Intent;
import android.media.AudioManager;
import android.media.RemoteController;
import android.os.IBinder;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;

import java.util.ArrayList;

import music.MusicBinder;

/**
 * The control center's music source: a notification listener that owns a RemoteController and
 * passes the playing track's updates to the listeners the panel adds.
 */
public class MusicNotificationListenerService extends NotificationListenerService implements RemoteController.OnClientUpdateListener {
    public static final String ACTION_BIND_MUSIC = "services.MusicNotificationListenerService.BIND";
    public final ArrayList<RemoteController.OnClientUpdateListener> listeners = new ArrayList<>();
    public RemoteController remoteController;

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && ACTION_BIND_MUSIC.equals(intent.getAction())) {
            return new MusicBinder(this);
        }
        return super.onBind(intent);
    }

    /** Creates the remote controller on first use and registers it with the audio service. */
    public RemoteController registerRemoteController() {
        if (remoteController == null) {
            remoteController = new RemoteController(this, this);
            try {
                ((AudioManager) getSystemService(AUDIO_SERVICE)).registerRemoteController(remoteController);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return remoteController;
    }

    public void addExternalClientUpdateListener(RemoteController.OnClientUpdateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void sendMusicKeyEvent(int keyCode) {
        long now = SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0);
        KeyEvent up = new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0);
        if (remoteController == null || !remoteController.sendMediaKeyEvent(down) || !remoteController.sendMediaKeyEvent(up)) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            audioManager.dispatchMediaKeyEvent(down);
            audioManager.dispatchMediaKeyEvent(up);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public void onClientChange(boolean clearing) {
        for (RemoteController.OnClientUpdateListener l : listeners) l.onClientChange(clearing);
    }

    @Override
    public void onClientPlaybackStateUpdate(int state) {
        for (RemoteController.OnClientUpdateListener l : listeners) l.onClientPlaybackStateUpdate(state);
    }

    @Override
    public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
        for (RemoteController.OnClientUpdateListener l : listeners) l.onClientPlaybackStateUpdate(state, stateChangeTimeMs, currentPosMs, speed);
    }

    @Override
    public void onClientTransportControlUpdate(int transportControlFlags) {
        for (RemoteController.OnClientUpdateListener l : listeners) l.onClientTransportControlUpdate(transportControlFlags);
    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        for (RemoteController.OnClientUpdateListener l : listeners) l.onClientMetadataUpdate(metadataEditor);
    }
}
