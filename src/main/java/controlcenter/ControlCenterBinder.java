package controlcenter;

import android.os.Binder;

import services.ControlCenterService;

/** Hands the bound control center service to a client in this process. */
public class ControlCenterBinder extends Binder {
    public final ControlCenterService service;

    public ControlCenterBinder(ControlCenterService service) {
        this.service = service;
    }
}
