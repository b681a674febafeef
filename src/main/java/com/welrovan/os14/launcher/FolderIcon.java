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
    /** The folder's name under its preview. */
    android.widget.TextView mFolderName;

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

    private final android.graphics.Paint mBadgePaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

    /** The folder's badge is the sum of its items' counts. */
    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mBadgeInfo != null && mBadgeInfo.getNotificationCount() > 0) {
            float radius = getWidth() / 12f;
            BubbleTextView.drawBadge(canvas, mBadgePaint, mBadgeInfo.getNotificationCount(), getWidth() - radius * 2, radius, radius);
        }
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

    /** The icon of a bound folder, with its Folder holding the items; a tap opens it. */
    static FolderIcon fromInfo(Launcher launcher, FolderInfo info) {
        FolderIcon icon = new FolderIcon(launcher);
        icon.mInfo = info;
        icon.setTag(info);
        icon.mFolderName = new android.widget.TextView(launcher);
        icon.mFolderName.setText(info.title);
        icon.addView(icon.mFolderName);
        icon.mFolder = new Folder(launcher);
        icon.mFolder.mFolderIcon = icon;
        icon.mFolder.bind(info);
        icon.setOnClickListener(launcher);
        icon.setOnLongClickListener(launcher.mWorkspace.mStartDragOnLongClick);
        return icon;
    }

    /** Shows the folder as a 4x1 (style 0) or 4x2 (style 1) block on the home screen and saves that size. */
    public void expandFolder(int style) {
        if (mExpandLayout == null) {
            mExpandLayout = new FolderExpandLayout(getContext(), null);
            addView(mExpandLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The background picked from the catalogue, else the colour picked for this folder.
            String bg = prefs.IconStore.getInstance(getContext()).prefs("folder_expand_pref").getString("folder_bg_" + mInfo.id, null);
            if (bg != null) {
                mExpandLayout.setFolderBg(new com.google.gson.Gson().fromJson(bg, com.nordelor.launcher.folder.FolderExpandBgBean.class));
            } else if (com.welrovan.os14.launcher.setting.data.SettingData.getFolderExpandBgColor(getContext(), (int) mInfo.id, 0) != 0) {
                mExpandLayout.setCustomColor(com.welrovan.os14.launcher.setting.data.SettingData.getFolderExpandBgColor(getContext(), (int) mInfo.id, 0));
            }
        }
        mExpandLayout.expandStyle = style;
        if (mInfo != null) {
            mInfo.spanX = 4;
            mInfo.spanY = style == 0 ? 1 : 2;
            LauncherModel.updateItemInDatabase(getContext(), mInfo);
        }
        if (getLayoutParams() instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) getLayoutParams();
            lp.cellHSpan = 4;
            lp.cellVSpan = style == 0 ? 1 : 2;
            requestLayout();
        }
    }

    /** Work put off until the folder icon is laid out (Launcher$37 kind 4 runs it once). */
    public Runnable mPendingTask;

    static void runPendingTask(FolderIcon icon) {
        Runnable task = icon.mPendingTask;
        icon.mPendingTask = null;
        if (task != null) {
            task.run();
        }
    }
}
