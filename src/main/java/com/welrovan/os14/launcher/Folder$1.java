/*
 * One callback object answers six listener interfaces, and the object in this$0 means something
 * different for each: a component name for item filtering, a Launcher for search, a Workspace$25
 * for quick actions, or a Folder for sort toggling. Each method casts this$0 to the type it
 * expects, so the caller must pass the matching object or the cast throws ClassCastException.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.view.View;

import com.example.search.view.RippleView;
import com.welrovan.os14.launcher.widget.QuickAction$onActionListener;
import callback.Callback;
import dropdown.SortToggleCompleteListener;
import searchbar.CompleteListener;

final class Folder$1 implements Callback, SortToggleCompleteListener, ParallelSpaceTipsDialog$OnGoButtonOnclickListener,
        CompleteListener, LauncherModel$ItemInfoFilter, QuickAction$onActionListener {
    final Object this$0;

    public Folder$1(Object obj) {
        this.this$0 = obj;
    }

    @Override
    public boolean filterItem(FolderInfo parent, ItemInfo info, ComponentName cn) {
        // Matches on the component alone; the folder and item info arguments are ignored.
        return cn.equals((ComponentName) this.this$0);
    }

    @Override
    public void onComplete(RippleView r) {
        ((Launcher) this.this$0).onSearchRequested();
    }

    @Override
    public void onActionClick(View view, int i, Object obj) {
        Workspace$25 workspaceCallback = (Workspace$25) this.this$0;
        // Action id 121 expands the icon's folder with argument 0 and 122 with argument 1; any
        // other id does nothing.
        if (i == 121) {
            ((FolderIcon) workspaceCallback.val$view).expandFolder(0);
        } else if (i == 122) {
            ((FolderIcon) workspaceCallback.val$view).expandFolder(1);
        }
    }

    @Override
    public void onComplete() {
        Folder folder = (Folder) this.this$0;
        if (Folder.getDropDownList(folder) != null) {
            Folder.getDropDownList(folder).toggleDropDownList(Folder.getDropDownList(folder));
        }
    }

    @Override
    public void onComplete(com.welrovan.theme.store.RippleView r6) {
        // Posts the action on the ripple view after a 100 ms delay, passing type 0 and this
        // callback.
        r6.postDelayed(new FolderActionRunnable(r6, 0, this), 100L);
    }
}
