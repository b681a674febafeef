/*
 * Broadcast receiver for the settings screen that checks each intent for the sidebar change action
 * with extra_boolean set to true.
 */
package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.text.TextUtils;

final class LauncherSetting$2 extends BroadcastReceiver {
    final LauncherSetting setting;

    public LauncherSetting$2(LauncherSetting setting) {
        super();
        this.setting = setting;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent returns early, because calling getAction on it would throw.
        if (intent == null) {
            return;
        }
        // TextUtils.equals accepts null, so an intent with no action fails this test. A missing
        // extra counts as false.
        if (TextUtils.equals(intent.getAction(), "com.welrovan.os14.launcher.LauncherSetting.ACTION_CHANGE_BY_SIDEBAR_GOOGLENOW") && intent.getBooleanExtra("extra_boolean", false)) {
            CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
        }
    }
}
