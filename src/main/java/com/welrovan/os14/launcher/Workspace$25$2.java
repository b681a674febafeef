/*
 * Click handler for a dialog button that deletes a dropped item's view and record. It detaches the
 * view from its cell layout and from the time tick observers and unregisters it as a drop target.
 * If the view sat in the dock, the dock is shrunk and its new size and positions are saved. It
 * finishes by removing the item through LauncherUtils and closing the dialog.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.View;

import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.widget.HotseatCellLayout;

final class Workspace$25$2 implements View.OnClickListener {
    final Workspace$25 owner;
    final View anchorView;
    final DropTarget$DragObject dragObject;
    final MaterialDialog dialog;

    @Override
    public final void onClick(View view) {
        Workspace$25 outer = this.owner;
        View anchor = this.anchorView;
        Workspace workspace = outer.workspace;
        CellLayout parentCell = workspace.getParentCellLayoutForView(anchor);
        // When the view has no parent layout, no removal from a layout happens, and the hotseat
        // branch below is skipped too, because instanceof is false for null.
        if (parentCell != null) {
            parentCell.removeView(anchor);
            Workspace workspace2 = outer.workspace;
            long screenId = workspace2.getIdForScreen(parentCell);
            workspace2.removeTimeTickObserver(screenId, anchor);
        }
        if (anchor instanceof DropTarget) {
            Workspace.getDragController(outer.workspace).removeDropTarget((DropTarget) anchor);
        }
        if (parentCell instanceof HotseatCellLayout) {
            // Dock updates are switched off while the dock shrinks and its data is rewritten, and
            // switched back on only at the end.
            Workspace.setDockUpdateEnabled(outer.workspace, false);
            outer.workspace.removeCellToHotseat();
            long hotseatId = outer.workspace.mLauncher.getHotseat().getCurLayout().mHotseatScreenId;
            Context context = outer.workspace.getContext();
            Workspace workspace4 = outer.workspace;
            boolean useCountY = false;
            // In landscape on a non-tablet, the stored icon count is the layout's row count;
            // otherwise it is the column count. Either count is read after the cell was removed.
            if (workspace4.mIsLandscape && !workspace4.mLauncher.getDeviceProfile().isTablet) {
                useCountY = true;
            }
            int availableHotseatCount = useCountY ? Workspace.getHotseatLayout(outer.workspace).mCountY : Workspace.getHotseatLayout(outer.workspace).mCountX;
            SettingData.setDockIconNum(context, hotseatId, availableHotseatCount);
            outer.workspace.updateDockLocationsInDatabase((HotseatCellLayout) parentCell);
            Workspace.setDockUpdateEnabled(outer.workspace, true);
        }
        Launcher launcher = outer.workspace.mLauncher;
        DropTarget$DragObject dragObject2 = this.dragObject;
        ItemInfo itemInfo = outer.info;
        // The item record is removed after the view, whether or not a parent layout was found.
        LauncherUtils.removeItem(launcher, dragObject2, itemInfo);
        this.dialog.dismiss();
    }

    public Workspace$25$2(Workspace$25 outer, View view, DropTarget$DragObject dragObject, MaterialDialog materialDialog) {
        owner = outer;
        anchorView = view;
        this.dragObject = dragObject;
        dialog = materialDialog;
    }
}
