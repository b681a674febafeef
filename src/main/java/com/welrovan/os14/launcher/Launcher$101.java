/*
 * Runnable that carries two untyped payloads, `oneo` and `twoo`, and picks one of four jobs by
 * `mode` when it runs. The jobs are: binding an app widget on the launcher, showing a view and
 * then running a callback, unbinding every item in two lists, or handing a finished widget preview
 * bitmap back to its load task. Each constructor decides which concrete types the payloads must
 * hold. A wrong pairing only fails in run, with a ClassCastException.
 */
package com.welrovan.os14.launcher;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

final class Launcher$101 implements Runnable {
    public final int mode;

    final Object oneo;
    final Object twoo;

    /**
     * General constructor. The payload types must match the mode; for example, mode 0 needs a
     * Launcher in `oneo` and a LauncherAppWidgetInfo in `twoo`.
     */
    public Launcher$101(int mode, Object oneo, Object twoo) {
        this.mode = mode;
        this.oneo=oneo;
        this.twoo=twoo;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0: {
                Launcher oneo = (Launcher) this.oneo;
                oneo.bindAppWidget((LauncherAppWidgetInfo) this.twoo);
                break;
            }
            case 1: {
                View view = (View) this.twoo;
                // Either step may be skipped. A null view is not shown and a null callback is not
                // run, so the single-argument constructor can leave `oneo` null.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }

                Runnable runnable = (Runnable) this.oneo;
                if (runnable != null) {
                    runnable.run();
                }
                break;
            }
            case 2: {
                // Unbinds `twoo` first and then `oneo`. With the two-list constructor, that means
                // `items` before `otherItems`.
                Iterator iterator = ((ArrayList) this.twoo).iterator();
                ItemInfo item;
                while (iterator.hasNext()) {
                    item = (ItemInfo) iterator.next();
                    item.unbind();
                }

                iterator = ((ArrayList) this.oneo).iterator();

                while (iterator.hasNext()) {
                    item = (ItemInfo) iterator.next();
                    item.unbind();
                }
                break;
            }
            default: {
                WidgetPreviewLoader$PreviewLoadTask oneo =
                        (WidgetPreviewLoader$PreviewLoadTask) this.oneo;
                // The task's cancel flag is read at run time. A cancelled task does not keep the
                // bitmap: it is added to the loader's shared unused-bitmap list under that list's
                // lock. Otherwise the bitmap may be written to the database and is stored as the
                // task's bitmap to recycle.
                if (!oneo.isCancelled()) {
                    if (WidgetPreviewLoader$PreviewLoadTask.shouldWriteToDb((WidgetPreviewLoader$PreviewLoadTask) this.oneo)) {
                        WidgetPreviewLoader$PreviewLoadTask task =
                                (WidgetPreviewLoader$PreviewLoadTask) this.oneo;
                        task.this$0.writeToDb(task.mKey, task.mVersions, (Bitmap) this.twoo);
                    }

                    WidgetPreviewLoader$PreviewLoadTask previewTask =
                            (WidgetPreviewLoader$PreviewLoadTask) this.oneo;
                    previewTask.mBitmapToRecycle = (Bitmap) this.twoo;
                } else {
                    synchronized (((WidgetPreviewLoader$PreviewLoadTask) this.oneo).this$0.mUnusedBitmaps) {
                        oneo.this$0.mUnusedBitmaps.add((Bitmap) this.twoo);
                    }
                }
            }
        }
    }

    public Launcher$101(DragView dragView) {
        mode=1;
        this.twoo = dragView;
        this.oneo = null;
    }

    public Launcher$101(ArrayList items, ArrayList otherItems) {
        mode=2;
        this.twoo = items;
        this.oneo = otherItems;
    }
}
