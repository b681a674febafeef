/*
 * Touch listener for dock icons. The five dock icon ids run the owner's scale animation. Any view
 * gets haptic feedback on touch-down when the dock vibration setting is on. It always returns
 * false, so the touch still goes on to the view's normal handling.
 */
package com.welrovan.os14.launcher;

import android.view.MotionEvent;
import android.view.View;

import com.welrovan.os14.launcher.setting.data.SettingData;

final class Launcher$58 implements View.OnTouchListener {
    final Launcher owner;

    public Launcher$58(Launcher launcher) {
        this.owner = launcher;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.dock_icon_2 || view.getId() == R.id.dock_icon_4 || view.getId() == R.id.dock_icon_5 || view.getId() == R.id.dock_icon_3 || view.getId() == R.id.dock_icon_1) {
            Launcher.onclickScaleAnimation(this.owner, view, event);
        }
        // action & 255 is the masked action, and 0 is ACTION_DOWN, so feedback fires once per
        // press.
        if ((event.getAction() & 255) == 0 && SettingData.getDockEnableVibration(this.owner)) {
            // 1 is HapticFeedbackConstants.VIRTUAL_KEY.
            view.performHapticFeedback(1);
            return false;
        }
        return false;
    }
}
