package music;

import android.os.Binder;

import services.MusicNotificationListenerService;

/** Hands the bound music listener service to the control center. */
public class MusicBinder extends Binder {
    public final MusicNotificationListenerService listenerService;

    public MusicBinder(MusicNotificationListenerService service) {
        this.listenerService = service;
    }
}
