package services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import controlcenter.ControlCenterBinder;

/** The control center's bound service; the controls settings screen marks when the chosen controls changed. */
public class ControlCenterService extends Service {
    public Boolean controlsChanged = Boolean.FALSE;

    @Override
    public IBinder onBind(Intent intent) {
        return new ControlCenterBinder(this);
    }
}
