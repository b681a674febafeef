/*
 * Runnable whose mode 0 removes the paged view's layer type; every other mode finishes the folder
 * through completeRunnable(false).
 */
package com.welrovan.os14.launcher;

import android.view.View;

final class Folder$8 implements Runnable {
    public final int mode;
    final Folder owner;


    /**
     * The threshold argument is stored as the mode.
     */
    public Folder$8(Folder iFolder, int threshold) {
        mode = threshold;
        owner = iFolder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                owner.mFolderPagedView.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            }
            default: {
                owner.completeRunnable(false);
                return;
            }
        }
    }

}
