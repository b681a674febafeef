/*
 * Folder name field that keeps the soft keyboard in step with focus. showSoftInputFromWindow
 * stores the launcher activity and forces the keyboard visible; losing focus later forces it
 * hidden again. A Back key pressed before the IME handles it ends folder name editing on the
 * folder set by setFolder.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;

public class FolderEditText extends EditText {
    private Activity activity;
    private Folder mFolder;

    public FolderEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before focus loss can hide the keyboard, since onFocusChanged only acts once
     * activity is stored.
     */
    public final void showSoftInputFromWindow(Launcher launcher) {
        activity = launcher;
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        ((Activity) launcher).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public FolderEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (!focused && activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // mFolder must already be set through setFolder, or a Back key here throws
        // NullPointerException.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            mFolder.doneEditingFolderName();
        }
        return super.onKeyPreIme(keyCode, event);
    }


    public final void setFolder(Folder currentFolder) {
        mFolder = currentFolder;
    }
}
