package com.bumptech.glide.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.controlcenter.panel.AirplaneModeTile;

import com.android.customization.model.mode.DarkModeSectionController;
import com.welrovan.theme.store.MineTabActivity;

/**
 * Broadcast receiver of several screens; kind picks the owner: 0 the airplane-mode tile, 3 the
 * "mine" theme screen, 7 the dark-mode section (power saver changes).
 */
public final class u_2 extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public u_2(AirplaneModeTile tile) {
        this(tile, 0);
    }

    public u_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 3:
                // Installed, removed or changed themes and favorites are reloaded on the next start.
                ((MineTabActivity) target).needsRefresh = true;
                return;
            case 7: {
                DarkModeSectionController controller = (DarkModeSectionController) target;
                if (controller.sectionView != null) {
                    controller.sectionView.setEnabled(!controller.powerManager.isPowerSaveMode());
                }
                return;
            }
            default: {
                AirplaneModeTile tile = (AirplaneModeTile) target;
                if (tile.icon != null) {
                    tile.icon.setImageResource(tile.iconResIds[tile.getAirplaneModeState()]);
                }
            }
        }
    }
}
