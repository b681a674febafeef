package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** An open folder over the home screen: the items of its FolderInfo. */
public class Folder extends FrameLayout implements DragSource {
    public Launcher mLauncher;
    public FolderInfo mInfo;
    public FolderIcon mFolderIcon;

    public Folder(Context context) {
        this(context, null);
    }

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Launcher) {
            mLauncher = (Launcher) context;
        }
    }

    static final int STATE_NONE = 0;
    static final int SCROLL_NONE = -1;
    public static final boolean IS_IOS_FOLDER = Utilities.IS_IOS_LAUNCHER || Utilities.IS_OS14_LAUNCHER;
    public static final boolean IS_S10_FOLDER = Utilities.IS_S10_LAUNCHER;
    public static final boolean USE_S10_FOLDER = IS_S10_FOLDER;
    public FolderPagedView mFolderPagedView;
    public final Alarm mScrollPauseAlarm = new Alarm();
    public int mScrollHintDir = SCROLL_NONE;
    public int mEmptyCellRank = -1;
    public int mTargetRank = -1;
    private int mState = STATE_NONE;
    private int mPendingScrollDir = SCROLL_NONE;
    private Runnable mOnCompleteRunnable;

    static void setAnimationState(Folder folder, int state) {
        folder.mState = state;
    }

    static void setFolderDescription(Folder folder, String description) {
        folder.setContentDescription(description);
        folder.announceForAccessibility(description);
    }

    /** Back to the closed state after the close animation. */
    static void resetFolderState(Folder folder) {
        folder.mScrollPauseAlarm.setOnAlarmListener(null);
        folder.mScrollHintDir = SCROLL_NONE;
        folder.mPendingScrollDir = SCROLL_NONE;
        folder.setScaleX(1f);
        folder.setScaleY(1f);
        folder.setAlpha(1f);
        if (folder.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) folder.getParent()).removeView(folder);
        }
    }

    static int getPendingScrollDir(Folder folder) {
        return folder.mPendingScrollDir;
    }

    static void onScrollHintDone(Folder folder) {
        folder.mPendingScrollDir = SCROLL_NONE;
    }

    static void clearDropState(Folder folder) {
        folder.mEmptyCellRank = -1;
        folder.mTargetRank = -1;
    }

    /** Moves the empty cell under the dragged item as it passes over the folder's grid. */
    public void onDragOver(DropTarget$DragObject d) {
        if (mFolderPagedView == null || mFolderPagedView.getCurrentCellLayout() == null) {
            return;
        }
        CellLayout page = mFolderPagedView.getCurrentCellLayout();
        int countX = mFolderPagedView.mGridCountX;
        int countY = mFolderPagedView.mGridCountY;
        int cellX = Math.max(0, Math.min(countX - 1, d.x * countX / Math.max(1, page.getWidth())));
        int cellY = Math.max(0, Math.min(countY - 1, d.y * countY / Math.max(1, page.getHeight())));
        mTargetRank = mFolderPagedView.getNextPage() * countX * countY + cellY * countX + cellX;
        if (mEmptyCellRank >= 0 && mTargetRank != mEmptyCellRank) {
            mFolderPagedView.realTimeReorder(mEmptyCellRank, mTargetRank);
            mEmptyCellRank = mTargetRank;
        }
    }

    @Override
    public void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success) {
        if (!success && d.dragInfo instanceof ShortcutInfo && !mInfo.contents.contains(d.dragInfo)) {
            mInfo.add((ShortcutInfo) d.dragInfo);
        }
        bind(mInfo);
        mLauncher.mWorkspace.onDropCompleted(target, d, isFlingToDelete, success);
    }

    /** Runs the action waiting for the drop animation, once, if the drop went through. */
    public void completeRunnable(boolean run) {
        Runnable r = mOnCompleteRunnable;
        mOnCompleteRunnable = null;
        if (run && r != null) {
            r.run();
        }
    }

    public void doneEditingFolderName() {
        clearFocus();
    }

    private final android.animation.TimeInterpolator mOpenInterpolator = new android.view.animation.DecelerateInterpolator(1.5f);
    private final android.animation.TimeInterpolator mAnimInterpolator = new android.view.animation.AccelerateDecelerateInterpolator();
    /** The copy of the folder icon that grows into the folder while it opens. */
    View mPreviewView;
    float mStartScaleX = 1f;
    float mStartScaleY = 1f;
    float mStartTranslationX;
    float mStartTranslationY;
    float mPreviewScaleX = 1f;
    float mPreviewScaleY = 1f;
    float mPreviewTranslationX;
    float mPreviewTranslationY;

    static android.animation.TimeInterpolator getOpenInterpolator(Folder folder) {
        return folder.mOpenInterpolator;
    }

    static android.animation.TimeInterpolator getAnimInterpolator(Folder folder) {
        return folder.mAnimInterpolator;
    }

    static View getPreviewView(Folder folder) {
        return folder.mPreviewView;
    }

    static float getStartScaleX(Folder folder) {
        return folder.mStartScaleX;
    }

    static float getStartScaleY(Folder folder) {
        return folder.mStartScaleY;
    }

    static float getStartTranslationX(Folder folder) {
        return folder.mStartTranslationX;
    }

    static float getStartTranslationY(Folder folder) {
        return folder.mStartTranslationY;
    }

    /** Shows again the view of an item that was hidden while it moved into the folder. */
    public void showItem(ShortcutInfo info) {
        if (mContent != null) {
            ShortcutAndWidgetContainer container = mContent.getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) {
                View v = container.getChildAt(i);
                if (v.getTag() == info) {
                    v.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    static float getPreviewScaleX(Folder folder) {
        return folder.mPreviewScaleX;
    }

    static float getPreviewScaleY(Folder folder) {
        return folder.mPreviewScaleY;
    }

    static float getPreviewTranslationX(Folder folder) {
        return folder.mPreviewTranslationX;
    }

    static float getPreviewTranslationY(Folder folder) {
        return folder.mPreviewTranslationY;
    }

    /** The single page of items when the folder has no paged view. */
    public CellLayout mContent;
    /** The folder shown in the app library. */
    public boolean isOSAppLibraryFolder;
    /** The view drawn behind the items; the folder itself when it has none of its own. */
    View mBackgroundView;
    /** Runs once the open animation has finished. */
    Runnable mOnCompleteAction;

    static View getBackgroundView(Folder folder) {
        return folder.mBackgroundView != null ? folder.mBackgroundView : folder;
    }

    static Runnable getOnCompleteAction(Folder folder) {
        return folder.mOnCompleteAction;
    }

    /** Set while the item views must be placed again from the items' ranks. */
    public boolean mItemsInvalidated;
    public Folder$updateAppLibraryFolderListener updateAppLibraryFolderListener;
    /** The folder's menu: add apps, sort, background colour (Folder$5 acts on the pick). */
    com.welrovan.os14.launcher.widget.SimpleSpinner mDropDownList;
    final int[] mEmptyCell = new int[2];
    final int[] mLastCell = new int[2];
    boolean mSorted;

    static com.welrovan.os14.launcher.widget.SimpleSpinner getDropDownList(Folder folder) {
        if (folder.mDropDownList == null) {
            android.content.res.Resources res = folder.getResources();
            java.util.ArrayList<com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem> items = new java.util.ArrayList<>();
            items.add(new com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem(0, res.getString(R.string.folder_menu_add_apps)));
            items.add(new com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem(1, res.getString(R.string.folder_menu_sort)));
            items.add(new com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem(2, res.getString(R.string.folder_menu_color)));
            folder.mDropDownList = new com.welrovan.os14.launcher.widget.SimpleSpinner(folder.getContext());
            folder.mDropDownList.setItems(items, new Folder$5(folder));
            folder.addView(folder.mDropDownList, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.END));
        }
        return folder.mDropDownList;
    }

    static int[] getEmptyCellPosition(Folder folder) {
        return folder.mEmptyCell;
    }

    static int[] getLastCellPosition(Folder folder) {
        return folder.mLastCell;
    }

    /** A drag left the folder: close it and forget the drop position. */
    public void completeDragExit() {
        if (mLauncher != null) {
            mLauncher.closeFolder$2();
        }
        clearDropState(this);
    }

    /** Orders the items by their titles and gives them ranks and cells in that order. */
    static void sortItems(Folder folder, java.util.ArrayList<ShortcutInfo> items) {
        final java.text.Collator collator = java.text.Collator.getInstance();
        java.util.Collections.sort(items, (a, b) -> collator.compare(String.valueOf(a.title).trim(), String.valueOf(b.title).trim()));
        int countX = folder.mFolderPagedView != null ? folder.mFolderPagedView.mGridCountX
                : folder.mContent != null ? folder.mContent.mCountX : 3;
        for (int i = 0; i < items.size(); i++) {
            ShortcutInfo item = items.get(i);
            item.rank = i;
            item.cellX = i % countX;
            item.cellY = i / countX;
            LauncherModel.updateItemInDatabase(folder.getContext(), item);
        }
    }

    /** Moves each item view to the cell of its item. */
    static void rearrangeItems(Folder folder) {
        if (folder.mContent != null) {
            for (View v : folder.getItemsInReadingOrder()) {
                if (v.getTag() instanceof ItemInfo && v.getLayoutParams() instanceof CellLayout.LayoutParams) {
                    ItemInfo info = (ItemInfo) v.getTag();
                    CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
                    lp.cellX = info.cellX;
                    lp.cellY = info.cellY;
                }
            }
            folder.mContent.requestLayout();
        }
        folder.mItemsInvalidated = false;
    }

    static void refreshSortState(Folder folder) {
        folder.mSorted = folder.mInfo != null
                && com.welrovan.os14.launcher.setting.data.SettingData.getFolderSortSet(folder.getContext()).contains(folder.mInfo.id + "");
    }

    public java.util.ArrayList<View> getItemsInReadingOrder() {
        return mContent != null ? mContent.getAllChildInReadingOrder() : new java.util.ArrayList<>();
    }

    /** Shows the folder's items on its page, in the order of their ranks, with the folder's menu. */
    void bind(FolderInfo info) {
        mInfo = info;
        if (mContent == null) {
            mContent = new CellLayout(getContext());
            addView(mContent, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mContent.removeAllItems();
        int countX = 3;
        mContent.setGridSize(countX, Math.max(1, (info.contents.size() + countX - 1) / countX));
        java.util.ArrayList<ShortcutInfo> items = new java.util.ArrayList<>(info.contents);
        java.util.Collections.sort(items, (a, b) -> Integer.compare(a.rank, b.rank));
        for (int i = 0; i < items.size(); i++) {
            View v = mLauncher.createShortcut(items.get(i));
            mContent.addViewToCellLayout(v, -1, v.getId(), new CellLayout.LayoutParams(i % countX, i / countX, 1, 1), true);
        }
        getDropDownList(this).setImageResource(R.drawable.ic_sort);
    }
}
