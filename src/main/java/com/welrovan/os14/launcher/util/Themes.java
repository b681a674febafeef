package com.welrovan.os14.launcher.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** Colours of the app drawer's own controls, following its background style. */
public final class Themes {
    private Themes() {
    }

    /** Tints a drawer icon white on the "Light" drawer background, else black. */
    public static void updateViewThemeColor(Context context, ImageView view) {
        boolean light = "Light".equals(SettingData.getDrawerBgColorStyle(context));
        view.setColorFilter(light ? Color.WHITE : Color.BLACK);
    }
}
