/*
 * Turns a dialog button click into a call to one of two static handlers, chosen by the integer
 * type fixed at construction. The callback and invoker are stored untyped and cast only when the
 * click arrives, so a type paired with the wrong objects fails with a ClassCastException at click
 * time, not when the handler is built.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Used with {@link com.welrovan.os14.launcher.ABCDrawerPrefActivity} and {@link EditModePagedView}
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    // type: 0 for ABCDrawerPrefActivity#onCallbackDialogClick
    // otherwise EditModePagedView#onActionDialogClick
    public final int type;
    public final KeyEvent.Callback callback;
    public final Object invoker;

    /**
     * The arguments are callback, invoker, type, while DialogClickListener takes the type first.
     */
    public DialogClickHandler(KeyEvent.Callback self, Object invoker, int type) {
        this.type = type;
        this.callback = self;
        this.invoker = invoker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                ABCDrawerPrefActivity.onCallbackDialogClick((ABCDrawerPrefActivity) callback, (Activity) invoker, dialogInterface);
                break;
            default:
                // Every nonzero type, negatives included, takes this branch; neither branch passes
                // on the button index.
                EditModePagedView.onActionDialogClick((EditModePagedView) callback, (Runnable) invoker, dialogInterface);
                break;
        }
    }
}
