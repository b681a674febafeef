/*
 * A multi-purpose callback whose type field and this$0 object select the behaviour. It can be an
 * alarm handler that shifts folder or app-drawer cells during a drag, an app-event listener that
 * opens icon editing, or a completion callback that toggles a drop-down list or starts search.
 * Each method casts this$0 to the type it needs, so the object must match the role the callback is
 * registered for.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.view.View;

import com.example.search.view.RippleView;
import com.welrovan.editlib.ChangeIconSelectActivity;
import appevent.AppEvent;
import appevent.Listener;
import dropdown.SortToggleCompleteListener;
import searchbar.CompleteListener;

final class Folder$12 implements OnAlarmListener, SortToggleCompleteListener, Listener, CompleteListener {
    public final int type;
    final Object this$0;

    public Folder$12(Object obj, int i) {
        this.type = i;
        this.this$0 = obj;
    }

    @Override
    public final void event(Object obj) {
        AppEvent appEvent = (AppEvent) obj;
        // Events for the launcher's own package reset its icon to the default instead of opening
        // the icon chooser.
        boolean isOwnPackage = appEvent.packageName.equals("com.welrovan.os14.launcher");
        EditItemInfo$6 editCallback = (EditItemInfo$6) this.this$0;
        if (isOwnPackage) {
            EditItemInfo.resetToDefaultIcon(editCallback.this$0);
        } else {
            Intent intent = new Intent(EditItemInfo.getContext(editCallback.this$0), ChangeIconSelectActivity.class);
            intent.putExtra("package_name", appEvent.packageName);
            intent.putExtra("app_name", appEvent.appName);
            EditItemInfo editItemInfo = editCallback.this$0;
            // The chooser is started for a result with request code 16, and only when the context
            // is a Launcher; otherwise nothing happens.
            if (EditItemInfo.getContext(editItemInfo) instanceof Launcher) {
                EditItemInfo.getContext(editItemInfo).startActivityForResult(intent, 16);
            }
        }
    }

    @Override
    public final void onAlarm() {
        switch (this.type) {
            case 0:
                Folder folder = (Folder) this.this$0;
                FolderPagedView folderPagedView = folder.mFolderPagedView;
                // A paged folder reorders by rank in one call and then records the target as the
                // new empty rank, so the next alarm starts from there.
                if (folderPagedView != null) {
                    folderPagedView.realTimeReorder(folder.mEmptyCellRank, folder.mTargetRank);
                    folder.mEmptyCellRank = folder.mTargetRank;
                    return;
                }
                // Shift the cells between the empty cell and the target cell one step toward the empty cell.
                int[] emptyCellPosition = Folder.getEmptyCellPosition(folder);
                int[] lastCellPosition = Folder.getLastCellPosition(folder);
                int i = lastCellPosition[1];
                int i2 = emptyCellPosition[1];
                // This is the forward case, where the target comes after the empty cell in reading
                // order: on a later row, or on the same row further right.
                if (i > i2 || (i == i2 && lastCellPosition[0] > emptyCellPosition[0])) {
                    float f = 30.0f;
                    // If the empty cell is in the last column, scanning starts on the next row,
                    // whose start column is 0.
                    if (emptyCellPosition[0] >= folder.mContent.mCountX - 1) {
                        i2++;
                    }
                    int i3 = 0;
                    while (true) {
                        int i4 = lastCellPosition[1];
                        if (i2 > i4) {
                            return;
                        }
                        // On the empty cell's row, columns start just right of the empty cell; on
                        // later rows they start at 0. Each row runs to the last column, or to the
                        // target column on the target row.
                        int i5 = i2 == emptyCellPosition[1] ? emptyCellPosition[0] + 1 : 0;
                        int lastX = i2 < i4 ? folder.mContent.mCountX - 1 : lastCellPosition[0];
                        while (i5 <= lastX) {
                            View childAt = ((CellLayout) folder.mContent).mShortcutsAndWidgets.getChildAt(i5, i2);
                            // Each child that moves takes over the empty cell, and its old cell
                            // becomes the new empty one. Moves last 230 ms and start after delays
                            // of 0, 30, 57 and 81 ms as the step shrinks by 0.9 each time.
                            if (folder.mContent.animateChildToPosition(childAt, emptyCellPosition[0], emptyCellPosition[1], 230, i3, true, true)) {
                                emptyCellPosition[0] = i5;
                                emptyCellPosition[1] = i2;
                                i3 = (int) (i3 + f);
                                double d = f;
                                Double.isNaN(d);
                                f = (float) (d * 0.9d);
                            }
                            i5++;
                        }
                        i2++;
                    }
                } else {
                    float f2 = 30.0f;
                    // This is the backward case. If the empty cell is in column 0, scanning starts
                    // on the previous row.
                    if (emptyCellPosition[0] == 0) {
                        i2--;
                    }
                    int i6 = 0;
                    while (true) {
                        int i7 = lastCellPosition[1];
                        if (i2 < i7) {
                            return;
                        }
                        // Columns run right to left: from just left of the empty cell on its row,
                        // or from the last column on other rows, down to 0, or down to the target
                        // column on the target row.
                        int i8 = (i2 == emptyCellPosition[1] ? emptyCellPosition[0] : folder.mContent.mCountX) - 1;
                        int firstX = i2 > i7 ? 0 : lastCellPosition[0];
                        for (; i8 >= firstX; i8--) {
                            View childAt2 = ((CellLayout) folder.mContent).mShortcutsAndWidgets.getChildAt(i8, i2);
                            if (folder.mContent.animateChildToPosition(childAt2, emptyCellPosition[0], emptyCellPosition[1], 230, i6, true, true)) {
                                emptyCellPosition[0] = i8;
                                emptyCellPosition[1] = i2;
                                i6 = (int) (i6 + f2);
                                double d2 = f2;
                                Double.isNaN(d2);
                                f2 = (float) (d2 * 0.9d);
                            }
                        }
                        i2--;
                    }
                }
            default:
                // The cell is moved using the view's stored cell position and span.
                AppsCustomizePagedView appsCustomizePagedView = (AppsCustomizePagedView) this.this$0;
                int i9 = AppsCustomizePagedView.getCellPosition(appsCustomizePagedView)[0];
                int i10 = AppsCustomizePagedView.getCellPosition(appsCustomizePagedView)[1];
                AppsCustomizePagedView.moveCell(appsCustomizePagedView, AppsCustomizePagedView.getCellPosition(appsCustomizePagedView), AppsCustomizePagedView.getCellSpan(appsCustomizePagedView));
                int i11 = AppsCustomizePagedView.getCellPosition(appsCustomizePagedView)[0];
                int i12 = AppsCustomizePagedView.getCellPosition(appsCustomizePagedView)[1];
                return;
        }
    }

    @Override
    public final void onComplete() {
        AppsCustomizeTabHost host = (AppsCustomizeTabHost) this.this$0;
        // The drop-down list is toggled by passing itself as the argument.
        AppsCustomizeTabHost.getDropDownList(host).toggleDropDownList(AppsCustomizeTabHost.getDropDownList(host));
    }

    @Override
    public final void onComplete(RippleView r) {
        ((Launcher) this.this$0).onSearchRequested();
    }
}
