/*
 * One click listener whose behaviour is chosen by switching_field: 0 tidies icons using a
 * checkbox's state, 1 clears a shared flag and closes a popup, 2 forwards a click, and any other
 * value shows or hides the current workspace page. The two loosely typed fields hold different
 * objects in each mode, so each case casts them back to what its constructor stored.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.welrovan.os14.launcher.setting.data.SettingData;

final class Launcher$23 implements View.OnClickListener {
    public final int switching_field;
    final Object this$0;
    final Object val$tidyIconWithRarely;

    public Launcher$23(Object obj, View view, int i) {
        this.switching_field = i;
        this.this$0 = obj;
        this.val$tidyIconWithRarely = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                boolean isChecked = ((CheckBox) this.val$tidyIconWithRarely).isChecked();
                Launcher.tidyIcons((Launcher) this.this$0, isChecked);
                return;
            // Built by the second constructor; the flag is set to false before the popup closes,
            // so any other holder of the same array sees the change.
            case 1:
                ((boolean[]) this.val$tidyIconWithRarely)[0] = false;
                ((PopupWindow) this.this$0).dismiss();
                return;
            case 2:
                ((Launcher$3) this.this$0).this$0.onClick((View) this.val$tidyIconWithRarely);
                return;
            default:
                Launcher launcher = (Launcher) this.this$0;
                Workspace workspace = launcher.mWorkspace;
                CellLayout cellLayout = (CellLayout) workspace.getChildAt(workspace.mCurrentPage);
                Workspace workspace2 = launcher.mWorkspace;
                // The default page can never be hidden; the toast is shown and nothing changes.
                if (workspace2.mCurrentPage == workspace2.getWorkspaceMDefaultPage(false)) {
                    Toast.makeText(launcher, R.string.desktop_hide_default_screen, 1).show();
                    return;
                }
                if (cellLayout != null) {
                    PagedView$LayoutParams pagedView$LayoutParams = (PagedView$LayoutParams) cellLayout.getLayoutParams();
                    // Example: a visible page (disableVisible false) becomes hidden (true); z2 is
                    // then false, so the button is deselected, the indicator is told the page is
                    // not visible, and true is saved for that screen id.
                    boolean z = !pagedView$LayoutParams.disableVisible;
                    pagedView$LayoutParams.disableVisible = z;
                    cellLayout.invalidate();
                    boolean z2 = !z;
                    ((View) this.val$tidyIconWithRarely).setSelected(z2);
                    Workspace workspace3 = launcher.mWorkspace;
                    SettingData.setPrefIsScreenHide(launcher, workspace3.getScreenIdForPageIndex(workspace3.indexOfChild(cellLayout)), pagedView$LayoutParams.disableVisible);
                    PagedView pagedView2 = launcher.mWorkspace;
                    pagedView2.mPageIndicator.updateVisible(pagedView2.mCurrentPage, z2);
                    launcher.mWorkspace.requestLayout();
                    return;
                }
                return;
        }
    }

    public Launcher$23(boolean[] zArr, PopupWindow popupWindow) {
        this.switching_field = 1;
        this.val$tidyIconWithRarely = zArr;
        this.this$0 = popupWindow;
    }
}
