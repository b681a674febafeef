package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.notificationbadge.badge.FolderBadgeInfo;

/** A folder on the home screen or in the dock; a tap opens its Folder. */
public class FolderIcon extends FrameLayout {
    public Folder mFolder;
    public FolderInfo mInfo;
    public FolderBadgeInfo mBadgeInfo;

    public FolderIcon(Context context) {
        this(context, null);
    }

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Items left out of the preview while they animate into the folder. */
    public final java.util.ArrayList<ShortcutInfo> mHiddenItems = new java.util.ArrayList<>();

    public void setBadgeInfo(FolderBadgeInfo badgeInfo) {
        mBadgeInfo = badgeInfo;
        invalidate();
    }

    /** Space between the icon's edge and its preview background, in px. */
    public static int mPreviewBackgroundPadding =
            Math.round(4 * android.content.res.Resources.getSystem().getDisplayMetrics().density);

    /** The workspace reached the folder's page: open the folder. */
    static void onFolderScreenSnapped(CellLayout layout, FolderIcon icon, FolderInfo info, Workspace workspace, int[] cell) {
        workspace.mLauncher.openFolder(icon);
    }

    static void onFolderPreviewScreenSnapped(CellLayout layout, FolderIcon icon, FolderInfo info, Workspace workspace, int[] cell) {
        workspace.mLauncher.openFolder(icon);
    }

    /** Draws the preview of the folder's items; the grid style by default. */
    public FolderPreviewStyleProvider mPreviewProvider = new FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider(this);
    /** The round background behind the preview; hidden while a folder ring is shown. */
    public android.view.View mPreviewBackground;

    /** The expanded form of this folder on the workspace, or null while it shows as an icon. */
    public FolderExpandLayout mExpandLayout;

    public FolderExpandLayout getExpandLayout() {
        return mExpandLayout;
    }
}
