package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An open folder over the home screen: the items of its FolderInfo. */
public class Folder extends FrameLayout {
    public Launcher mLauncher;
    public FolderInfo mInfo;
    public FolderIcon mFolderIcon;

    public Folder(Context context) {
        this(context, null);
    }

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Launcher) {
            mLauncher = (Launcher) context;
        }
    }
}
