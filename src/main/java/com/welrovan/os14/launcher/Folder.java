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
}
