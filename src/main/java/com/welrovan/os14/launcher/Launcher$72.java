/*
 * Runnable that starts a prepared state AnimatorSet, but only if that set is still the current
 * animation when the runnable runs. Kind 0 targets a Launcher: it reports the transition start for
 * the workspace and the tab host, then starts the set after the tab host's next draw. Any other
 * kind targets a LauncherStateTransitionAnimation: it reports the start, prepares layers for the
 * mapped views and starts the set at once.
 */
package com.welrovan.os14.launcher;

import android.animation.AnimatorSet;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;

final class Launcher$72 implements Runnable {
    public final int kind;
    final Object target;
	final AnimatorSet stateAnimation;
	final Object toView; // tab host for kind 0, map of views to layer types otherwise
	final View fromView;
    final boolean animated;

    public Launcher$72(Object target, AnimatorSet stateAnimation, Workspace fromView, boolean animated, Object toView, int kind) {
        this.kind = kind;
        this.target = target;
        this.stateAnimation = stateAnimation;
		this.fromView = fromView;
        this.animated = animated;
        this.toView = toView;
    }

    @Override
	public final void run() {
		switch (this.kind) {
			default: {
                LauncherStateTransitionAnimation transition = (LauncherStateTransitionAnimation) this.target;
                // A stale runnable whose set has been replaced does nothing, so an earlier request
                // cannot start over a newer transition.
                if (transition.mCurrentAnimation == this.stateAnimation) {
                    // The last flag is true on this path and false on the Launcher path below.
                    transition.dispatchOnLauncherTransitionStart(this.fromView, this.animated, true);
                    HashMap layerViews = (HashMap) this.toView;
                    Iterator iterator = layerViews.keySet().iterator();
                    while (iterator.hasNext()) {
                        Object view = iterator.next();
                        // Only views mapped to 1 get a hardware layer (type 2). Every mapped view
                        // that is attached also gets buildLayer on Lollipop and later, before the
                        // set starts.
                        if (((Integer) layerViews.get(view)).intValue() == 1) {
							((View) view).setLayerType(2, null);
                        }

                        if (Utilities.ATLEAST_LOLLIPOP && ((View) view).isAttachedToWindow()) {
                            ((View) view).buildLayer();
                        }
                    }

                    this.stateAnimation.start();
                    break;
                }

                break;
			}

            case 0: {
                Launcher launcher = (Launcher) this.target;
                if (Launcher.getStateAnimation(launcher) == this.stateAnimation) {
                    launcher.dispatchOnLauncherTransitionStart(this.fromView, this.animated, false);
                    launcher.dispatchOnLauncherTransitionStart((AppsCustomizeTabHost) this.toView, this.animated, false);
                    LauncherAnimUtils.startAnimationAfterNextDraw(Launcher.getStateAnimation(launcher), (AppsCustomizeTabHost) this.toView);
                }

                break;
            }
        }
    }
}
