package com.welrovan.theme.store;

import android.content.Context;

/**
 * Theme-store event logging. Events go to analytics (Umeng MobclickAgent, a stand-in here), which
 * sends nothing, so each call only names its event.
 */
public final class MobclickThemeReceiver {
    public static void onEvent(Context context, String event) {
    }

    public static void logEvent(Context context, String event) {
        onEvent(context, event);
    }

    public static void reportEvent(Context context, String event) {
        onEvent(context, event);
    }

    public static void sendEvent(Context context, String event) {
        onEvent(context, event);
    }
}
