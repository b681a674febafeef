/*
 * An animator listener whose constructor picks the role. The Folder constructor gives type 0,
 * which tracks a folder's close animation. The Hotseat constructor gives type 1, which shows the
 * hotseat at start and hides it at end only when the flag is set.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Folder$11 extends AnimatorListenerAdapter {
    public final int type;
    final View this$0;
    final boolean val$isUnableHardware;

    public Folder$11(Folder folder, boolean z) {
        this.type = 0;
        this.this$0 = folder;
        this.val$isUnableHardware = z;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 0:
                final Folder folder = (Folder) this.this$0;
                // The folder is reset first and its animation state goes back to 0 last.
                Folder.resetFolderState(folder);
                // The hardware layer is left in place when the flag is set; otherwise the layer
                // type returns to none.
                if (!this.val$isUnableHardware) {
                    folder.setLayerType(0, null);
                }
                Folder.setAnimationState(folder, 0);
                return;
            default:
                if (this.val$isUnableHardware) {
                    this.this$0.setVisibility(4);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.type) {
            case 0:
                Folder folder = (Folder) this.this$0;
                Folder.setFolderDescription(folder, folder.getContext().getString(R.string.folder_closed));
                // Close uses the same in-progress state 1 that the open animation sets in
                // Folder$10.
                Folder.setAnimationState(folder, 1);
                return;
            default:
                this.this$0.setVisibility(0);
                return;
        }
    }

    public Folder$11(boolean z, Hotseat hotseat) {
        this.type = 1;
        this.val$isUnableHardware = z;
        this.this$0 = hotseat;
    }
}
