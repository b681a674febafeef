/*
 * Runnable that picks one of five small UI jobs by `mode`. The jobs are: removing a child view
 * from its parent, detaching an animator update listener, comparing the model's current callbacks
 * with a captured one, returning a bitmap to a preview loader's shared list, or showing a view and
 * then running a callback. Payloads are held untyped in `oneo` and `twoo`, so each mode relies on
 * the caller passing matching types.
 */
package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

final class Launcher$110 implements Runnable {
    public final int mode;

    final Object oneo;
    final Object twoo;

    /**
     * Unlike in Launcher$101, the first payload argument goes to `twoo`. Mode 3 therefore expects
     * the preview task first and the bitmap second.
     */
    public Launcher$110(int mode, Object twoo, Object oneo) {
        this.mode = mode;
        this.twoo=twoo;
        this.oneo=oneo;
    }

    @Override
    public final void run(){
        switch (mode){
            case 0:{
                ViewGroup one = (ViewGroup) oneo;
                View two = (View) twoo;
                one.removeView(two);
                break;
            }
            case 1: {
                ValueAnimator oneo = (ValueAnimator) this.oneo;
                FirstFrameAnimatorHelper helper =
                        (FirstFrameAnimatorHelper) this.twoo;
                oneo.removeUpdateListener(helper);
                break;
            }
            case 2: {


                LauncherModel$Callbacks callbacks = null;

                LauncherModel$PackageUpdatedTask twoo1 = (LauncherModel$PackageUpdatedTask) twoo;
                // The callbacks reference may be missing or cleared, which leaves `callbacks`
                // null. The captured callbacks in `oneo` are then compared against it by identity.
                WeakReference callbacksRef = LauncherModel.getCallbacksRef(twoo1.this$0);
                if (callbacksRef != null) {
                    callbacks = (LauncherModel$Callbacks)callbacksRef.get();
                }

                LauncherModel$Callbacks oneo = (LauncherModel$Callbacks) this.oneo;
                if (oneo == callbacks) {
                    if (callbacks == null) {
                        break;
                    }
                    oneo.getClass();
                }
                break;
            }
            case 3: {
                WidgetPreviewLoader$PreviewLoadTask oneo = (WidgetPreviewLoader$PreviewLoadTask) this.twoo;
                // The list is shared with the loader, so the add happens under the list's own
                // lock. The break inside the block leaves the switch after the lock is released.
                synchronized (oneo.this$0.mUnusedBitmaps) {
                    oneo.this$0.mUnusedBitmaps.add((Bitmap) this.oneo);
                    break;
                }
            }
            default: {
                View one = (View) twoo;
                // A null view and a null callback are both allowed; only the one that is present
                // is used.
                if (one != null) {
                    one.setVisibility(0);
                }
                Runnable two = (Runnable) oneo;
                if (two != null) {
                    two.run();
                }
                break;
            }
        }
    }

    /**
     * Constructor for mode 0: `oneo` is the parent group and `twoo` is the child to remove.
     */
    public Launcher$110(ViewGroup group, View view) {
        mode = 0;
        this.oneo = group;
        this.twoo = view;
    }
}
