package com.welrovan.os14.launcher.blur;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

/** A full-screen view on the launcher's root layout showing a blurred background behind a dragged view. */
public class LauncherRootBlurView extends View {
    public WeakReference<View> mDragViewWeak;

    public LauncherRootBlurView(Context context) {
        super(context);
    }
}
