/*
 * An animation listener whose type picks one of three roles. Type 0 tracks a folder's open
 * animation, keeping the folder's animation state, description, focus and layers in step. Type 1
 * and any other type mark a preview-style provider as animating and forward start and end to a
 * wrapped listener held in val$launcher. The open path sets state 1 at start and 2 at end, while
 * the close listener in Folder$11 sets 1 and then 0.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Folder$10 extends AnimatorListenerAdapter {
    /**
     * Type 0 needs a Folder and a Launcher, type 1 a Grid2 provider, and any other value a Stack
     * provider, each paired with a listener to forward to.
     */
    public final int type;
    final Object this$0;
    final Object val$launcher;

    public Folder$10(int i, Object obj, Object obj2) {
        this.type = i;
        this.this$0 = obj;
        this.val$launcher = obj2;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 0:
                final Folder folder = (Folder) this.this$0;
                Folder.setAnimationState(folder, 2);
                // The pending action runs after the state becomes 2, so it sees the folder as
                // fully opened.
                if (Folder.getOnCompleteAction(folder) != null) {
                    Folder.getOnCompleteAction(folder).run();
                }
                Launcher launcher = (Launcher) this.val$launcher;
                if (!Utilities.IS_IOS_LAUNCHER) {
                    Cling cling = launcher.showFirstRunFoldersCling();
                    // Afterwards the stacking order is scrim, then folder, then cling on top, so
                    // the cling stays above the opened folder.
                    if (cling != null) {
                        cling.bringScrimToFront();
                        folder.bringToFront();
                        cling.bringToFront();
                    }
                    FolderPagedView folderPagedView = folder.mFolderPagedView;
                    // Without a paged view, focus goes to the top-left cell of the single content
                    // layout; with one, it goes to the top-left cell of the current page, if that
                    // page and cell exist.
                    if (folderPagedView == null) {
                        View childAt = ((CellLayout) folder.mContent).mShortcutsAndWidgets.getChildAt(0, 0);
                        if (childAt != null) {
                            childAt.requestFocus();
                        }
                    } else {
                        CellLayout currentCellLayout = folderPagedView.getCurrentCellLayout();
                        if (currentCellLayout != null) {
                            View childAt2 = currentCellLayout.mShortcutsAndWidgets.getChildAt(0, 0);
                            if (childAt2 != null) {
                                childAt2.requestFocus();
                            }
                        }
                    }
                    // Layer type 0 is View.LAYER_TYPE_NONE, which drops any hardware layer on the
                    // folder and on its background once the open animation has ended.
                    folder.setLayerType(0, null);
                    Folder.getBackgroundView(folder).setLayerType(0, null);
                }
                // Because of the short-circuit, removeToolboxTip is called only for toolbox
                // folders, and the ring animation is added only when it returns true.
                if (folder.mInfo.isToolboxfolder && launcher.removeToolboxTip()) {
                    FolderPagedView pagedView = folder.mFolderPagedView;
                    CellLayout currentCellLayout2 = pagedView != null ? pagedView.getCurrentCellLayout() : folder.mContent;
                    if (currentCellLayout2 != null) {
                        currentCellLayout2.addRingViewToCellLayoutAndAnimation();
                    }
                }
                return;
            case 1:
                ((FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider) this.this$0).mAnimating = false;
                ((AnimatorListenerAdapter) this.val$launcher).onAnimationEnd(animation);
                return;
            default:
                ((FolderPreviewStyleProvider$FolderPreviewStyleStackProvider) this.this$0).mAnimating = false;
                ((AnimatorListenerAdapter) this.val$launcher).onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Object obj = this.val$launcher;
        Object obj2 = this.this$0;
        switch (this.type) {
            case 0:
                Folder folder = (Folder) obj2;
                // Visibility 4 is View.INVISIBLE: the source icon is hidden while an iOS-style
                // folder opens, except for app library folders.
                if (!folder.isOSAppLibraryFolder && Folder.IS_IOS_FOLDER) {
                    folder.mFolderIcon.setVisibility(4);
                }
                FolderPagedView folderPagedView = folder.mFolderPagedView;
                // The announced description uses the paged view's grid size when there is one,
                // otherwise the content layout's column and row counts.
                Folder.setFolderDescription(folder, folderPagedView != null
                        ? folderPagedView.getContext().getString(R.string.folder_opened, Integer.valueOf(folderPagedView.mGridCountX), Integer.valueOf(folderPagedView.mGridCountY))
                        : String.format(folder.getContext().getString(R.string.folder_opened), Integer.valueOf(folder.mContent.mCountX), Integer.valueOf(folder.mContent.mCountY)));
                Folder.setAnimationState(folder, 1);
                // The background, if there is one, starts fully transparent.
                if (folder.getBackground() != null) {
                    folder.getBackground().setAlpha(0);
                    return;
                }
                return;
            case 1:
                ((FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider) obj2).mAnimating = true;
                ((AnimatorListenerAdapter) obj).onAnimationStart(animation);
                return;
            default:
                ((FolderPreviewStyleProvider$FolderPreviewStyleStackProvider) obj2).mAnimating = true;
                ((AnimatorListenerAdapter) obj).onAnimationStart(animation);
                return;
        }
    }
}
