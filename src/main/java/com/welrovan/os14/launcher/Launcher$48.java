/*
 * Click listener with two fixed modes. Mode 0 makes the clicked page the workspace's default page.
 * It moves the default background mark, unhides that page, stores the unhidden flag by screen id
 * and updates the page indicator. Mode 1 opens a store page for a URL and dismisses its dialog.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.AppUtil;

final class Launcher$48 implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback so it can hold a View in mode 0 or an Activity in mode 1, since
     * both implement that interface.
     */
    final KeyEvent.Callback homeButton;
    final Object showHideButton;
    final Object owner;

    public Launcher$48(Launcher launcher, View view, View view2) {
        this.mode = 0;
        this.owner = launcher;
        this.homeButton = view;
        this.showHideButton = view2;
    }

    public Launcher$48(Activity activity, String str, MaterialDialog materialDialog) {
        this.mode = 1;
        this.homeButton = activity;
        this.showHideButton = str;
        this.owner = materialDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Acts only when homeButton is VISIBLE (0) and the clicked view is not yet
                // selected, so repeat clicks on the current default do nothing.
                if (((View) this.homeButton).getVisibility() == 0 && !view.isSelected()) {
                    Launcher launcher = (Launcher) this.owner;
                    Workspace workspace = launcher.mWorkspace;
                    // The old default page is read before setDefaultPage changes mDefaultPage;
                    // read afterwards, clearDefaultBg would hit the new page.
                    CellLayout screenWithId = (CellLayout) workspace.getChildAt(workspace.mDefaultPage);
                    if (screenWithId != null) {
                        screenWithId.clearDefaultBg();
                    }
                    view.setSelected(true);
                    launcher.mWorkspace.setDefaultPage();
                    Workspace workspace2 = launcher.mWorkspace;
                    CellLayout screenWithId2 = (CellLayout) workspace2.getChildAt(workspace2.mDefaultPage);
                    if (screenWithId2 != null) {
                        screenWithId2.setDefaultBg();
                    }
                    PagedView$LayoutParams lp = (PagedView$LayoutParams) screenWithId2.getLayoutParams();
                    // Marks the new default page as not hidden; the same value is saved and sent
                    // to the indicator below.
                    lp.disableVisible = false;
                    ((View) this.showHideButton).setSelected(true);
                    Workspace workspace3 = launcher.mWorkspace;
                    // The flag is saved by screen id, converted from the page's child index, not
                    // by the index itself.
                    SettingData.setPrefIsScreenHide(launcher, workspace3.getScreenIdForPageIndex(workspace3.indexOfChild(screenWithId2)), false);
                    Workspace workspace4 = launcher.mWorkspace;
                    // The indicator gets the current page and !disableVisible, which is true at
                    // this point.
                    workspace4.mPageIndicator.updateVisible(workspace4.mCurrentPage, !lp.disableVisible);
                    return;
                }
                return;
            default:
                AppUtil.gotoGooglePlayByUrl((Activity) this.homeButton, (String) this.showHideButton);
                ((MaterialDialog) this.owner).dismiss();
                return;
        }
    }
}
