/*
 * Supplies an action mode callback whose onCreateActionMode returns false, which makes Android
 * cancel the mode, so no action item is ever shown or handled.
 */
package com.welrovan.os14.launcher;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

final class Folder$4 implements ActionMode.Callback {
        public Folder$4() {

    }

    @Override
    public final boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
        return false;
    }

    @Override
    public final boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
        return false;
    }

    @Override
    public final void onDestroyActionMode(final ActionMode actionMode) {
    }

    @Override
    public final boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
        return false;
    }
}
