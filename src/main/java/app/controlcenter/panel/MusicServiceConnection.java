/*
 * Service connection that links the panel to the music notification listener service. On connect
 * it unwraps the binder, stores the service on the panel, registers a remote controller and
 * subscribes the panel to client updates.
 */
package app.controlcenter.panel;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.welrovan.controlcenter.ControlCenterPanel;

import music.MusicBinder;

import services.MusicNotificationListenerService;

public final class MusicServiceConnection implements ServiceConnection {
    public final ControlCenterPanel panel;

    public MusicServiceConnection(ControlCenterPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        MusicNotificationListenerService mServiceInstance = ((MusicBinder) service).listenerService;
        // musicService must be set before the listener call below, because that call goes through
        // panel.musicService.
        panel.musicService = mServiceInstance;
        panel.remoteController = mServiceInstance.registerRemoteController();
        panel.musicService.addExternalClientUpdateListener(panel);
    }

    /**
     * A disconnect does nothing to the references stored on the panel.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
