package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The row of page thumbnails shown while the home screen is edited. */
public class EditModePagedView extends LinearLayout {
    /** 0 while the home screen is not being edited. */
    public static int sState;

    public EditModePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws the thumbnails once the pages have changed. */
    static void onDelayedUpdate(EditModePagedView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).invalidate();
        }
        view.requestLayout();
    }

    /** The confirm button of a page action's dialog: close it and do the action. */
    static void onActionDialogClick(EditModePagedView view, Runnable action, DialogInterface dialog) {
        dialog.dismiss();
        action.run();
    }
}
