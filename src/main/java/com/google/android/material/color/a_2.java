package com.google.android.material.color;

import android.app.ActivityOptions;
import android.os.Build;

/** Lets a notification's pending intent start its activity from the notification panel (API 34 and 35 rules). */
public final class a_2 {
    private a_2() {
    }

    public static ActivityOptions b(ActivityOptions options) {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }
        return options;
    }

    public static ActivityOptions h(ActivityOptions options) {
        if (Build.VERSION.SDK_INT >= 35) {
            options.setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }
        return options;
    }
}
