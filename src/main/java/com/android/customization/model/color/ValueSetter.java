/*
 * A Runnable carrying a boolean for one of three targets. Modes 0 and 1 unwrap an AnimatorHolder
 * and set the value on a LiveData: the theme tab's applyState, reached through the PetalParticle
 * held there, or an icon back presenter's provider. Any other mode writes the themed-icon flag
 * through the customization content provider and copies it into shared preferences.
 */
package com.android.customization.model.color;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.wallpaper.module.CustomizationClient;

import app.clicks.AnimatorHolder;
import app.iconback.IconBackPresenter;
import state.ConnectivityState;
import provider.CustomizationProvider;

public final class ValueSetter implements Runnable {
    public final int kind;
    public final Object holder;
    public final boolean value;

    public ValueSetter(Object holder, boolean value, int i) {
        this.kind = i;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ThemeTabController) ((PetalParticle) ((AnimatorHolder) this.holder).target).target).applyState.getLiveData().setValue(this.value);
                return;
            case 1:
                IconBackPresenter iconBackPresenter = (IconBackPresenter) ((AnimatorHolder) this.holder).target;
                iconBackPresenter.provider.getLiveData().setValue(this.value);
                return;
            default:
                CustomizationClient client = (CustomizationClient) this.holder;
                ContentValues values = new ContentValues();
                boolean enabled = this.value;
                values.put("boolean_value", Boolean.valueOf(enabled));
                Uri uri = ((CustomizationProvider) client.customizationProvider).buildUri("icon_themed");
                // Preferences change only when the provider reports exactly one updated row,
                // keeping the stored flag in step with the provider; apply() then writes them
                // asynchronously.
                if (((ContentResolver) client.contentResolver).update(uri, values, null, null) != 1) {
                    return;
                }
                ((SharedPreferences) ((ConnectivityState) client.prefsHolder).prefs).edit()
                        .putBoolean("themepicker_themed_icon_enabled", enabled).apply();
                return;
        }
    }
}
