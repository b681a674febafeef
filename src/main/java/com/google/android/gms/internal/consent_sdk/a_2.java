package com.google.android.gms.internal.consent_sdk;

import android.view.WindowManager;

/** Lets a window draw into the display cutout along the short edges (API 28+). */
public final class a_2 {
    private a_2() {
    }

    public static void r(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
