package com.welrovan.os14.launcher.guide;

/** Told when the home-page gesture guide closes. */
public interface HomePageGestureGuide$OnCloseListener {
    void onClose();
}
