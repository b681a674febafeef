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

    /** Moves the empty cell under the dragged item as it passes over the folder's grid; near a side it turns the page. */
    public void onDragOver(DropTarget$DragObject d) {
        if (mFolderPagedView == null || mFolderPagedView.getCurrentCellLayout() == null) {
            return;
        }
        CellLayout page = mFolderPagedView.getCurrentCellLayout();
        int edge = page.getWidth() / 8;
        int next = mFolderPagedView.getNextPage();
        int dir = d.x < edge && next > 0 ? 0
                : d.x > page.getWidth() - edge && next < mFolderPagedView.getPageCount() - 1 ? 1 : SCROLL_NONE;
        if (dir != mScrollHintDir) {
            mScrollHintDir = dir;
            mPendingScrollDir = dir;
            mScrollPauseAlarm.setOnAlarmListener(dir == SCROLL_NONE ? null : new Folder$OnScrollHintListener(this, d));
            mScrollPauseAlarm.setAlarm(SCROLL_HINT_DURATION);
        }
        if (dir != SCROLL_NONE) {
            return;
        }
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

    /** Takes the typed name as the folder's title, saves it and shows it under the folder icon. */
    public void doneEditingFolderName() {
        if (mFolderName != null && mInfo != null) {
            String name = mFolderName.getText().toString().trim();
            if (!name.isEmpty() && !name.equals(String.valueOf(mInfo.title))) {
                mInfo.setTitle(name);
                LauncherModel.updateItemInDatabase(getContext(), mInfo);
                if (mFolderIcon != null) {
                    mFolderIcon.mFolderName.setText(name);
                }
            }
            mFolderName.setText(mInfo.title);
            mFolderName.setFocusable(false);
        }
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
        for (View v : getItemsInReadingOrder()) {
            if (v.getTag() == info) {
                v.setVisibility(View.VISIBLE);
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
            folder.mDropDownList.setOnClickListener(v -> new Folder$1(folder).onComplete());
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

    /** Places the item views again, page by page, in the order of their items' ranks. */
    static void rearrangeItems(Folder folder) {
        if (folder.mFolderPagedView != null) {
            java.util.ArrayList<View> views = folder.getItemsInReadingOrder();
            java.util.Collections.sort(views, (a, b) -> Integer.compare(((ItemInfo) a.getTag()).rank, ((ItemInfo) b.getTag()).rank));
            folder.placeItems(views);
        }
        folder.mItemsInvalidated = false;
    }

    static void refreshSortState(Folder folder) {
        folder.mSorted = folder.mInfo != null
                && com.welrovan.os14.launcher.setting.data.SettingData.getFolderSortSet(folder.getContext()).contains(folder.mInfo.id + "");
    }

    public java.util.ArrayList<View> getItemsInReadingOrder() {
        java.util.ArrayList<View> items = new java.util.ArrayList<>();
        for (int i = 0; mFolderPagedView != null && i < mFolderPagedView.getPageCount(); i++) {
            items.addAll(((CellLayout) mFolderPagedView.getPageAt(i)).getAllChildInReadingOrder());
        }
        return items;
    }

    static final int OPEN_DURATION = 300;
    static final int CLOSE_DURATION = 250;
    static final int SCROLL_HINT_DURATION = 500;
    /** The folder's name above its items; a tap edits it. */
    FolderEditText mFolderName;

    /** Shows the folder's items in pages of the folder grid, in the order of their ranks, under its name and with its menu. */
    void bind(FolderInfo info) {
        mInfo = info;
        if (mFolderPagedView == null) {
            mBackgroundView = new View(getContext());
            mBackgroundView.setBackgroundColor(0x66000000);
            addView(mBackgroundView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            android.widget.LinearLayout column = new android.widget.LinearLayout(getContext());
            column.setOrientation(android.widget.LinearLayout.VERTICAL);
            mFolderName = new FolderEditText(getContext(), null);
            mFolderName.setFolder(this);
            mFolderName.setSingleLine(true);
            mFolderName.setFocusable(false);
            mFolderName.setGravity(android.view.Gravity.CENTER);
            mFolderName.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            mFolderName.setOnClickListener(v -> mFolderName.showSoftInputFromWindow(mLauncher));
            mFolderName.setOnEditorActionListener((v, action, event) -> {
                if (action == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
                    doneEditingFolderName();
                    return true;
                }
                return false;
            });
            column.addView(mFolderName);
            android.widget.TextView addApps = new android.widget.TextView(getContext());
            addApps.setText("+");
            addApps.setContentDescription(getResources().getString(R.string.folder_menu_add_apps));
            addApps.setOnClickListener(new Folder$2(this, 0));
            column.addView(addApps);
            mFolderPagedView = new FolderPagedView(getContext());
            mFolderPagedView.setBackgroundColor(com.welrovan.os14.launcher.setting.data.SettingData.getFolderBackgroundColor(getContext()));
            column.addView(mFolderPagedView, new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // A tap beside the folder's pages closes it.
            setOnClickListener(v -> mLauncher.closeFolder$2());
        }
        mFolderName.setText(info.title);
        mFolderPagedView.mGridCountX = com.welrovan.os14.launcher.setting.data.SettingData.getMaxFolderGridColumn(getContext());
        mFolderPagedView.mGridCountY = com.welrovan.os14.launcher.setting.data.SettingData.getMaxFolderGridRow(getContext());
        java.util.ArrayList<ShortcutInfo> items = new java.util.ArrayList<>(info.contents);
        java.util.Collections.sort(items, (a, b) -> Integer.compare(a.rank, b.rank));
        java.util.ArrayList<View> views = new java.util.ArrayList<>();
        for (ShortcutInfo item : items) {
            views.add(mLauncher.createShortcut(item));
        }
        placeItems(views);
        getDropDownList(this).setImageResource(R.drawable.ic_sort);
    }

    /** An item taken out of the folder's contents leaves its pages and the icon's preview. */
    public void onRemove(ShortcutInfo item, boolean animate) {
        if (mFolderPagedView != null) {
            bind(mInfo);
        }
        if (mFolderIcon != null) {
            mFolderIcon.invalidate();
        }
    }

    /** Puts the views in reading order over as many pages as they need. */
    void placeItems(java.util.List<View> views) {
        int countX = mFolderPagedView.mGridCountX;
        int perPage = countX * mFolderPagedView.mGridCountY;
        int pages = Math.max(1, (views.size() + perPage - 1) / perPage);
        for (int i = 0; i < mFolderPagedView.getPageCount(); i++) {
            ((CellLayout) mFolderPagedView.getPageAt(i)).removeAllItems();
        }
        while (mFolderPagedView.getPageCount() > pages) {
            mFolderPagedView.removeViewAt(mFolderPagedView.getPageCount() - 1);
        }
        while (mFolderPagedView.getPageCount() < pages) {
            mFolderPagedView.addView(new CellLayout(getContext()));
        }
        for (int i = 0; i < pages; i++) {
            ((CellLayout) mFolderPagedView.getPageAt(i)).setGridSize(countX, mFolderPagedView.mGridCountY);
        }
        mContent = (CellLayout) mFolderPagedView.getPageAt(0);
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            int pos = i % perPage;
            ((ItemInfo) v.getTag()).rank = i;
            ((CellLayout) mFolderPagedView.getPageAt(i / perPage)).addViewToCellLayout(v, -1, v.getId(),
                    new CellLayout.LayoutParams(pos % countX, pos / countX, 1, 1), true);
        }
    }

    /** Grows the folder out of its icon (Folder$16 draws each step, Folder$10 marks it open). */
    void animateOpen() {
        View layer = mLauncher.getDragLayer();
        float w = Math.max(1, layer.getWidth());
        float h = Math.max(1, layer.getHeight());
        int[] icon = new int[2];
        int[] origin = new int[2];
        mFolderIcon.getLocationInWindow(icon);
        layer.getLocationInWindow(origin);
        mStartScaleX = Math.max(0.1f, mFolderIcon.getWidth() / w);
        mStartScaleY = Math.max(0.1f, mFolderIcon.getHeight() / h);
        mStartTranslationX = icon[0] - origin[0] + mFolderIcon.getWidth() / 2f - w / 2f;
        mStartTranslationY = icon[1] - origin[1] + mFolderIcon.getHeight() / 2f - h / 2f;
        mFolderPagedView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mOnCompleteAction = new Folder$8(this, 0);
        android.animation.ValueAnimator anim = android.animation.ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(OPEN_DURATION);
        anim.addUpdateListener(new Folder$16(this, 0));
        anim.addListener(new Folder$10(0, this, mLauncher));
        anim.addListener(new Folder$6(this, 0));
        anim.start();
    }

    /** Shrinks the folder back into its icon; Folder$11 takes it off the screen at the end. */
    void animateClosed(android.animation.Animator.AnimatorListener iconListener) {
        if (mFolderName != null && mFolderName.isFocused()) {
            doneEditingFolderName();
        }
        android.animation.ValueAnimator anim = android.animation.ValueAnimator.ofFloat(1f, 0f);
        anim.setDuration(CLOSE_DURATION);
        anim.addUpdateListener(new Folder$18(this, 0));
        anim.addListener(new Folder$11(this, false));
        anim.addListener(iconListener);
        anim.start();
    }
}
