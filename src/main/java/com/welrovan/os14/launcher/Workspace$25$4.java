/*
 * Runs when the remove-confirmation popup closes and deletes the dragged item, unless the flag
 * shared with the cancel button was cleared. A deep shortcut is unpinned only when no other model
 * item still refers to it and it is not waiting to be installed. A private folder that still lists
 * apps is kept, and a dialog is shown instead. Otherwise the view is taken off its cell layout,
 * the dock bookkeeping is redone, an entry is appended to the OS14 removed-apps record, the item
 * is cleaned out of its source folder, and LauncherUtils.removeItem finishes the removal.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.MutableInt;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.welrovan.os14.launcher.otherappscreateshortcut.DeepShortcutManager;
import com.welrovan.os14.launcher.otherappscreateshortcut.ShortcutKey;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.widget.HotseatCellLayout;

import java.util.ArrayList;
import java.util.HashMap;

final class Workspace$25$4 implements PopupWindow.OnDismissListener {
    final Workspace$25 this$1;
    /**
     * One-element array, so another listener can change it after this object is built; false makes
     * onDismiss do nothing.
     */
    final boolean[] val$ensureRemove;
    final View val$view;
    /**
     * The view that is removed from the workspace, or made visible again when the removal is
     * refused.
     */
    final View val$anchorView;
    final DropTarget$DragObject val$dragObject;

    public Workspace$25$4(Workspace$25 workspace$25, boolean[] zArr, View view, View view2, DropTarget$DragObject dropTarget$DragObject) {
        this.this$1 = workspace$25;
        this.val$ensureRemove = zArr;
        this.val$view = view;
        this.val$anchorView = view2;
        this.val$dragObject = dropTarget$DragObject;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        if (!this.val$ensureRemove[0]) {
            return;
        }
        Workspace$25 workspace$25 = this.this$1;
        ItemInfo itemInfo = workspace$25.info;
        // Labeled block, so the still-referenced case can skip the unpin step with break and still
        // go on to remove the item.
        unpin:
        {
            if ((itemInfo instanceof ShortcutInfo) && ((ShortcutInfo) itemInfo).intent != null
                    && itemInfo.getIntent().toString().contains("com.welrovan.os14.launcher.DEEP_SHORTCUT")) {
                // The map counts the model's items that refer to this shortcut, this one included.
                HashMap<ShortcutKey, MutableInt> hashMap = new HashMap<>();
                Intent intent = itemInfo.getIntent();
                UserHandle user = itemInfo.user.getUser();
                String shortcutId = intent.getStringExtra("shortcut_id");
                // Key of package, user and shortcut_id extra; two items name the same pinned
                // shortcut when all three match.
                ShortcutKey shortcutKey = new ShortcutKey(intent.getPackage(), user, shortcutId);
                // The shared model map is only walked while sBgLock is held.
                synchronized (LauncherModel.sBgLock) {
                    for (ItemInfo other : LauncherModel.sBgDataModel.itemsIdMap) {
                        Intent otherIntent = other instanceof ShortcutInfo ? other.getIntent() : null;
                        if (otherIntent != null && shortcutKey.equals(new ShortcutKey(otherIntent.getPackage(),
                                other.user.getUser(), otherIntent.getStringExtra("shortcut_id")))) {
                            // Only the key being removed is ever counted, so the map holds at most
                            // one entry.
                            hashMap.computeIfAbsent(shortcutKey, key -> new MutableInt(0)).value++;
                        }
                    }
                }
                // Null means no model item matched, and that case falls through to unpinning.
                MutableInt mutableInt = hashMap.get(shortcutKey);
                if (mutableInt != null) {
                    // Takes this item out of the count: three matching items leave 2, so the
                    // shortcut stays pinned; a single match leaves 0, so it is unpinned.
                    int count = mutableInt.value - 1;
                    com.google.android.material.floatingactionbutton.a_2.p(mutableInt, count);
                    if (count != 0) {
                        break unpin;
                    }
                }
                View view = this.val$view;
                // A shortcut still queued in InstallShortcutReceiver stays pinned.
                if (!InstallShortcutReceiver.getPendingShortcuts(view.getContext()).contains(shortcutKey)) {
                    DeepShortcutManager.getInstance(view.getContext()).unpinShortcut(shortcutKey);
                }
            }
        }
        View anchorView = this.val$anchorView;
        Workspace workspace = workspace$25.workspace;
        // A private folder that still holds apps is not removed
        if ((itemInfo instanceof FolderInfo) && itemInfo.itemType == -4) {
            // The folder's app list is stored in settings as JSON; an empty string counts as no
            // apps.
            String privateFolderAppsJson = SettingData.getPrivateFolderAppsJson(workspace.mLauncher);
            if (!TextUtils.isEmpty(privateFolderAppsJson)) {
                boolean hasApps;
                try {
                    ArrayList list = (ArrayList) new Gson().fromJson(privateFolderAppsJson, new Workspace$25$9().getType());
                    hasApps = list != null && list.size() > 0;
                } catch (Exception e) {
                    hasApps = false;
                }
                if (hasApps) {
                    Launcher launcher = workspace.mLauncher;
                    int state = EditModePagedView.sState;
                    MaterialAlertDialogBuilder builder = Utilities.generateMDBuilder(launcher);
                    builder.setTitle(2131952857).setMessage(2131953327).setPositiveButton(2131952333, null);
                    builder.show();
                    // The anchor is shown again, as on cancel, because the folder stays.
                    anchorView.setVisibility(0);
                    return;
                }
            }
        }
        // Null when the view is in no cell layout; then only the steps below that do not need the
        // layout run.
        CellLayout parentCellLayoutForView = workspace.getParentCellLayoutForView(anchorView);
        if (parentCellLayoutForView != null) {
            parentCellLayoutForView.removeView(anchorView);
            workspace.removeTimeTickObserver(workspace.getIdForScreen(parentCellLayoutForView), anchorView);
        }
        if (anchorView instanceof DropTarget) {
            Workspace.dragControllerOf(workspace).removeDropTarget((DropTarget) anchorView);
        }
        // instanceof is false for null, so a detached view skips the dock update.
        if (parentCellLayoutForView instanceof HotseatCellLayout) {
            // Hotseat updates stay off while the cell is taken away and the dock positions are
            // rewritten, and are turned back on afterward.
            Workspace.setHotseatUpdateEnabled(workspace, false);
            workspace.removeCellToHotseat();
            long hotseatScreenId = workspace.mLauncher.getHotseat().getCurLayout().mHotseatScreenId;
            // The saved dock size is the row count in landscape on a phone and the column count in
            // every other case.
            SettingData.setDockIconNum(workspace.getContext(), hotseatScreenId,
                    workspace.mIsLandscape && !workspace.mLauncher.getDeviceProfile().isTablet
                            ? Workspace.gridSizeOf(workspace).mCountY : Workspace.gridSizeOf(workspace).mCountX);
            workspace.updateDockLocationsInDatabase((HotseatCellLayout) parentCellLayoutForView);
            Workspace.setHotseatUpdateEnabled(workspace, true);
        }
        if (Utilities.IS_OS14_LAUNCHER && (itemInfo instanceof ShortcutInfo)) {
            // Appends the component's short string and a semicolon to the saved list; nothing
            // checks for an existing entry, so removing the same app twice adds it twice.
            String removedApps = new StringBuffer(SettingData.getOS14RemoveAppsComponentName(workspace.getContext()))
                    .append(((ShortcutInfo) itemInfo).componentName.toShortString()).append(";").toString();
            SettingData.setOS14RemoveAppsComponentName(workspace.getContext(), removedApps);
        }
        DropTarget$DragObject dragObject = this.val$dragObject;
        if (itemInfo instanceof ShortcutInfo) {
            DragSource dragSource = dragObject.dragSource;
            // A shortcut dragged out of a folder is also dropped from that folder's contents and
            // deleted from the database before the general removal.
            if (dragSource instanceof Folder) {
                Folder folder = (Folder) dragSource;
                ArrayList<ShortcutInfo> contents = folder.mInfo.contents;
                ShortcutInfo shortcutInfo = (ShortcutInfo) itemInfo;
                contents.remove(shortcutInfo);
                folder.onRemove(shortcutInfo, false);
                LauncherModel.deleteItemFromDatabase(workspace.getContext(), shortcutInfo);
            }
        }
        // Every path that gets this far reaches this call, including a deep shortcut that stayed
        // pinned.
        LauncherUtils.removeItem(workspace.mLauncher, dragObject, itemInfo);
    }
}
