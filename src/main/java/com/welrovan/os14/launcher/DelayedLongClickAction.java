/*
 * Runs a deferred action chosen by type. Types 0 to 3 handle a folder preview view, system
 * settings, a drag view and the edit mode paged view, and any other type delivers an ad reward.
 * The target must have the class each case casts to.
 */
package com.welrovan.os14.launcher;

import com.welrovan.os14.launcher.util.UIUtil;

import rewardad.AdRewardListener;

public final class DelayedLongClickAction implements Runnable {

    public final int type;
    public final Object target;

    public DelayedLongClickAction(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
    @Override
    public final void run() {

        switch (type) {
            case 0:
                Folder folder = ((Folder$6) target).owner;
                folder.mLauncher.getDragLayer().removeView(Folder.getPreviewView(folder));
                return;
            case 1:
                UIUtil.startSystemSettings(((Launcher$44) target).owner);
                return;
            case 2:
                DragView.onDelayedAction((DragView) target);
                return;
            case 3:
                EditModePagedView.onDelayedUpdate((EditModePagedView) target);
                return;
            default:
                // A null target in this case does nothing.
                if (((AdRewardListener) target) != null) {
                    ((AdRewardListener) target).onAdReward();
                    return;
                }
        }
    }
}
