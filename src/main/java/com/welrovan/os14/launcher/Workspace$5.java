/*
 * Double-tap handler for the workspace. When the workspace allows a double tap, it runs a gesture
 * action through UIUtil if the double-tap gesture is on, and opens the gesture settings screen if
 * it is off.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welrovan.os14.launcher.setting.pref.ABCGestureAndButtonsPrefActivity;
import com.welrovan.os14.launcher.util.UIUtil;

final class Workspace$5 extends GestureDetector.SimpleOnGestureListener {
    final Workspace this$0;

    public Workspace$5(Workspace workspace) {
        this.this$0 = workspace;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        Workspace workspace = this.this$0;
        if (Workspace.canHandleDoubleTap(workspace)) {
            if (Workspace.mDoubleTapGestureOn) {
                UIUtil.startGestureAction(7, workspace.mLauncher, 0, null, null);
            } else {
                Context context = workspace.mLauncher;
                int i = ABCGestureAndButtonsPrefActivity.sState;
                context.startActivity(new Intent(context, ABCGestureAndButtonsPrefActivity.class));
            }
        }
        // Returns the base class result whether or not an action ran; for SimpleOnGestureListener
        // that result is false.
        return super.onDoubleTap(motionEvent);
    }
}
