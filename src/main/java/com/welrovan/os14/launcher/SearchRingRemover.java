/*
 * Runs one of two deferred tasks chosen by type. Type 0 removes a SearchRingView, passed as
 * payload, from the shortcuts and widgets container of the CellLayout reached through the target's
 * this$0 field. Any other type reloads target, an IconCache, with payload as its Context.
 */
package com.welrovan.os14.launcher;

import android.content.Context;

public final class SearchRingRemover implements Runnable {

    public final int type;
    public final Object target;
    public final Object payload;

    public SearchRingRemover(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                CellLayout cellLayout = (CellLayout) ((CellLayout$6) target).this$0;
                cellLayout.mShortcutsAndWidgets.removeView((SearchRingView) payload);
                break;
            default:

                IconCache mIconCache = (IconCache) target;
                IconCache.reloadCache((Context) payload, mIconCache);
                break;
        }
    }
}
