package com.welrovan.os14.launcher.compat;

import android.media.session.MediaController;
import android.util.Size;
import android.view.KeyEvent;
import android.view.Window;

/** Small wrappers of media and window calls. */
public final class MediaCompat {
    private MediaCompat() {
    }

    public static boolean sendKeyEvent(MediaController controller, KeyEvent event) {
        return controller.dispatchMediaButtonEvent(event);
    }

    /** Lets the window draw under a transparent status bar. */
    public static void setupWindow(Window window) {
        window.setStatusBarColor(0);
    }

    public static int readSize(Size size) {
        return size.getWidth();
    }
}
