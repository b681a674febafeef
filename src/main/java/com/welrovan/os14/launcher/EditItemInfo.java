package com.welrovan.os14.launcher;

/** The home screen's editor of one item, shown over the launcher. */
public class EditItemInfo {
    final Launcher mLauncher;

    public EditItemInfo(Launcher launcher) {
        mLauncher = launcher;
    }

    static Launcher getActivityContext(EditItemInfo editor) {
        return editor.mLauncher;
    }
}
