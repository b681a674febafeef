package com.bumptech.glide.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.controlcenter.panel.AirplaneModeTile;

/** Receiver keyed by mode; mode 0 keeps the control center's airplane tile icon in step with the setting. */
public final class u_2 extends BroadcastReceiver {
    public final Object target;
    public final int mode;

    public u_2(AirplaneModeTile tile) {
        this(tile, 0);
    }

    public u_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mode == 0) {
            AirplaneModeTile tile = (AirplaneModeTile) target;
            if (tile.icon != null) {
                tile.icon.setImageResource(tile.iconResIds[tile.getAirplaneModeState() == 1 ? 1 : 0]);
            }
        }
    }
}
