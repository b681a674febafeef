package com.welrovan.os14.launcher.util;

import android.util.Log;

/** The launcher's log level: messages below it are not written. */
public final class Slog {
    public static int level = Log.INFO;
}
