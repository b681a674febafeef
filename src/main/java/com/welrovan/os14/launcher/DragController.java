package com.welrovan.os14.launcher;

/** Carries a dragged item from its source to the drop target it is released over. */
public class DragController {
    public final Launcher mLauncher;

    public DragController(Launcher launcher) {
        mLauncher = launcher;
    }
}
