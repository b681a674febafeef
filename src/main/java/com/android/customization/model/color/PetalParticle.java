/*
 * A switch listener whose kind picks one of three toggles. Mode 0 records the theme tab's
 * apply-to-all-icons choice and writes it through the customization content provider. Mode 1 saves
 * the notification toolbar setting and broadcasts the change to the launcher package. Any other
 * mode sets the system screen brightness mode to 1 when checked and 0 otherwise.
 */
package com.android.customization.model.color;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.android.wallpaper.module.CustomizationClient;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity;

import app.clicks.AnimatorHolder;
import provider.CustomizationProvider;

public final class PetalParticle implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public PetalParticle(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.kind) {
            case 0:
                ThemeTabController themeTabController = (ThemeTabController) target;
                // The controller field takes the new state before the provider checks, so it keeps
                // that state even when the write is skipped.
                themeTabController.applyToAllIcons = checked;
                // The holder takes this listener as its target; ValueSetter mode 0 follows that
                // target back to the controller's applyState.
                AnimatorHolder animatorHolder = new AnimatorHolder(this, 2);
                FlowerBehavior flowerBehavior = themeTabController.flowerBehavior;
                CustomizationProvider provider = (CustomizationProvider) CustomizationClient.getInstance(flowerBehavior.context).customizationProvider;
                // Without a provider or its ProviderInfo the write is skipped without notice.
                if (provider == null) {
                    return;
                }
                if (((ProviderInfo) provider.providerInfo) == null) {
                    return;
                }
                ContentValues values = new ContentValues();
                values.put("boolean_value", Boolean.valueOf(checked));
                Uri uri = provider.buildUri("icon_color_apply_all_icons");
                // Exactly one updated row counts as success; only then are the cached settings
                // cleared and the holder's onSuccess called.
                if (flowerBehavior.contentResolver.update(uri, values, null, null) == 1) {
                    flowerBehavior.settings.clear();
                    animatorHolder.onSuccess();
                }
                return;
            case 1:
                NotificationToolbarMoreActivity notificationToolbarMoreActivity = (NotificationToolbarMoreActivity) this.target;
                SettingData.setCommonEnableNotificationToolbar(notificationToolbarMoreActivity.context, checked);
                // setPackage limits the broadcast to that single package.
                notificationToolbarMoreActivity.sendBroadcast(new Intent("com.welrovan.os14.launcher.ACTION_NOTIFICATION_TOOLBAR_ENABLE_CHANGE")
                        .setPackage("com.welrovan.os14.launcher"));
                return;
            default:
                ControlCenterPanel controlCenterPanel = (ControlCenterPanel) this.target;
                String enable = "screen_brightness_mode";
                // In the platform's Settings.System, brightness mode 1 is automatic and 0 is
                // manual.
                if (checked) {
                    Settings.System.putInt(controlCenterPanel.getContext().getContentResolver(), enable, 1);
                } else {
                    Settings.System.putInt(controlCenterPanel.getContext().getContentResolver(), enable, 0);
                }
        }
    }
}
