package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.widget.HotseatCellLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The home screen's pages: one CellLayout a screen, keyed by screen id in the order of the
 * workspaceScreens table. Items of the dock (container -101) go to the launcher's Hotseat.
 */
public class Workspace extends PagedView implements DragSource {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_OVERVIEW = 5;
    public static final long EXTRA_EMPTY_SCREEN_ID = -201;
    private static final float OVERVIEW_SCALE = 0.7f;
    private static final String PREF_DEFAULT_PAGE = "pref_workspace_default_page";

    public static boolean mDoubleTapGestureOn;
    public static boolean mSwipeGestureOn;

    public Launcher mLauncher;
    public int mDefaultPage;
    public int mState = STATE_NORMAL;
    public int[] mTargetCell = new int[2];
    public boolean mIsLandscape;
    public boolean mIsDragOccuring;
    public boolean mAnimatingViewIntoPlace;
    public PendingAddKKWidgetInfo mPendingAddKKWidgetInfo;
    private int mDragMode;
    private final HashMap<Long, ArrayList<View>> mTimeTickViews = new HashMap<>();
    private final ArrayList<Long> mScreenOrder = new ArrayList<>();
    private boolean mDockUpdateEnabled = true;
    private float[] mOldBackgroundAlphas = new float[0];
    private float[] mNewBackgroundAlphas = new float[0];

    public Workspace(Context context) {
        this(context, null);
    }

    public Workspace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Workspace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (context instanceof Launcher) {
            mLauncher = (Launcher) context;
        }
        mIsLandscape = context.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        mDefaultPage = prefs().getInt(PREF_DEFAULT_PAGE, 0);
        setHapticFeedbackEnabled(false);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    public static boolean canHandleDoubleTap(Workspace workspace) {
        return workspace.mState == STATE_NORMAL && !workspace.mIsDragOccuring && workspace.mScroller.isFinished();
    }

    public static float[] getOldBackgroundAlphas(Workspace workspace) {
        return workspace.mOldBackgroundAlphas;
    }

    public static float[] getNewBackgroundAlphas(Workspace workspace) {
        return workspace.mNewBackgroundAlphas;
    }

    public static CellLayout getHotseatLayout(Workspace workspace) {
        return workspace.mLauncher.getHotseat().getLayout();
    }

    public static CellLayout gridSizeOf(Workspace workspace) {
        return getHotseatLayout(workspace);
    }

    public static void setDockUpdateEnabled(Workspace workspace, boolean enabled) {
        workspace.mDockUpdateEnabled = enabled;
    }

    public static void setHotseatUpdateEnabled(Workspace workspace, boolean enabled) {
        workspace.mDockUpdateEnabled = enabled;
    }

    /** Whether the current page has room for a widget of the span (or at least the minimum span). */
    public static boolean hasSpaceForWidget(Workspace workspace, int spanX, int spanY, int minSpanX, int minSpanY) {
        CellLayout layout = (CellLayout) workspace.getChildAt(workspace.mCurrentPage);
        if (layout == null) {
            return false;
        }
        return layout.findCellForSpan(spanX, spanY, workspace.mTargetCell)
                || layout.findCellForSpan(minSpanX, minSpanY, workspace.mTargetCell);
    }

    public static void onViewAnimatedIntoPlace(Workspace workspace) {
        workspace.mIsDragOccuring = false;
    }

    public static void onDelayedUpdate(Workspace workspace) {
        workspace.requestLayout();
        workspace.invalidate();
    }

    public CellLayout insertNewWorkspaceScreen(long screenId) {
        return insertNewWorkspaceScreen(screenId, getChildCount());
    }

    /** Adds an empty page for the screen id at the index, with the grid size of the device profile. */
    public CellLayout insertNewWorkspaceScreen(long screenId, int insertIndex) {
        CellLayout layout = getScreenWithId(screenId);
        if (layout != null) {
            return layout;
        }
        layout = new CellLayout(getContext());
        if (mLauncher != null && mLauncher.getDeviceProfile() != null) {
            DeviceProfile grid = mLauncher.getDeviceProfile();
            layout.setGridSize((int) grid.numColumns, (int) grid.numRows);
        }
        mScreenOrder.add(insertIndex, screenId);
        addView(layout, insertIndex);
        if (insertIndex == mDefaultPage) {
            layout.setDefaultBg();
        }
        return layout;
    }

    public void removeAllWorkspaceScreens() {
        removeAllViews();
        mScreenOrder.clear();
        mCurrentPage = 0;
    }

    public ArrayList<Long> getScreenOrder() {
        return mScreenOrder;
    }

    public CellLayout getScreenWithId(long screenId) {
        int index = mScreenOrder.indexOf(screenId);
        return index < 0 ? null : (CellLayout) getChildAt(index);
    }

    public long getIdForScreen(CellLayout layout) {
        int index = indexOfChild(layout);
        if (index >= 0 && index < mScreenOrder.size()) {
            return mScreenOrder.get(index);
        }
        return layout instanceof HotseatCellLayout ? ((HotseatCellLayout) layout).mHotseatScreenId : -1;
    }

    public int getPageIndexForScreenId(long screenId) {
        return mScreenOrder.indexOf(screenId);
    }

    public long getScreenIdForPageIndex(int index) {
        return index >= 0 && index < mScreenOrder.size() ? mScreenOrder.get(index) : -1;
    }

    /**
     * Places the view of an item: in the dock for container -101, else on the page of screenId
     * (made when missing). Returns false when the cells are taken or off the grid.
     */
    public boolean addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY) {
        CellLayout layout;
        if (container == LauncherModel.CONTAINER_HOTSEAT) {
            Hotseat hotseat = mLauncher.getHotseat();
            layout = hotseat.getLayout();
            x = hotseat.getCellXFromOrder((int) screenId);
            y = hotseat.getCellYFromOrder((int) screenId);
            if (child instanceof BubbleTextView) {
                ((BubbleTextView) child).setTextVisibility(SettingData.getShowDockAppLabel(getContext()));
            }
        } else {
            layout = getScreenWithId(screenId);
            if (layout == null) {
                layout = insertNewWorkspaceScreen(screenId);
            }
        }
        if (layout.isOccupied(x, y)) {
            return false;
        }
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(x, y, spanX, spanY);
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        child.setHapticFeedbackEnabled(false);
        return layout.addViewToCellLayout(child, -1, (int) (child.getTag() instanceof ItemInfo
                ? ((ItemInfo) child.getTag()).id : View.NO_ID), lp, true);
    }

    /** The pages and the dock, dock last. */
    public ArrayList<CellLayout> getWorkspaceAndHotseatCellLayouts() {
        ArrayList<CellLayout> layouts = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            layouts.add((CellLayout) getChildAt(i));
        }
        if (mLauncher != null && mLauncher.getHotseat() != null) {
            layouts.add(mLauncher.getHotseat().getLayout());
        }
        return layouts;
    }

    public CellLayout getParentCellLayoutForView(View v) {
        for (CellLayout layout : getWorkspaceAndHotseatCellLayouts()) {
            if (layout.mShortcutsAndWidgets.indexOfChild(v) >= 0) {
                return layout;
            }
        }
        return null;
    }

    /** Runs op on every item view of the pages and the dock (recurse is for folder contents). */
    public void mapOverItems(boolean recurse, Workspace$ItemOperator op) {
        for (CellLayout layout : getWorkspaceAndHotseatCellLayouts()) {
            ShortcutAndWidgetContainer container = layout.mShortcutsAndWidgets;
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child.getTag() instanceof ItemInfo) {
                    op.evaluate(child, (ItemInfo) child.getTag());
                }
            }
        }
    }

    public View getViewForTag(Object tag) {
        View[] found = new View[1];
        mapOverItems(false, (view, info) -> {
            if (found[0] == null && info == tag) {
                found[0] = view;
            }
        });
        return found[0];
    }

    public View getFolderIconForId(int id) {
        View[] found = new View[1];
        mapOverItems(false, (view, info) -> {
            if (found[0] == null && info instanceof FolderInfo && info.id == id) {
                found[0] = view;
            }
        });
        return found[0];
    }

    public void removeWorkspaceItem(View v) {
        CellLayout layout = getParentCellLayoutForView(v);
        if (layout != null) {
            layout.removeView(v);
        }
    }

    /** Removes empty pages (the default page and the first one stay) and saves the new screen order. */
    public void stripEmptyScreens(boolean animate) {
        boolean changed = false;
        for (int i = getChildCount() - 1; i > 0; i--) {
            CellLayout layout = (CellLayout) getChildAt(i);
            if (layout.mShortcutsAndWidgets.getChildCount() == 0 && i != mDefaultPage) {
                mScreenOrder.remove(i);
                removeView(layout);
                changed = true;
            }
        }
        if (changed) {
            ArrayList<Long> order = new ArrayList<>(mScreenOrder);
            order.remove(EXTRA_EMPTY_SCREEN_ID);
            LauncherModel.updateWorkspaceScreenOrder(getContext(), order);
        }
    }

    public void snapToScreenId(long screenId, Runnable r) {
        int index = getPageIndexForScreenId(screenId);
        if (index >= 0) {
            snapToPage(index);
        }
        if (r != null) {
            post(r);
        }
    }

    public void moveToDefaultScreen(boolean animate) {
        if (animate) {
            snapToPage(mDefaultPage);
        } else {
            setCurrentPage(mDefaultPage);
        }
    }

    public int getWorkspaceMDefaultPage(boolean fromPrefs) {
        return fromPrefs ? prefs().getInt(PREF_DEFAULT_PAGE, 0) : mDefaultPage;
    }

    /** Makes the current page the one the home button returns to. */
    public void setDefaultPage() {
        mDefaultPage = mCurrentPage;
        prefs().edit().putInt(PREF_DEFAULT_PAGE, mDefaultPage).apply();
    }

    /** Saves the cells of the items of the layout that are flagged for a database update. */
    public void updateItemLocationsInDatabase(CellLayout layout) {
        long screenId = getIdForScreen(layout);
        ShortcutAndWidgetContainer container = layout.mShortcutsAndWidgets;
        for (int i = 0; i < container.getChildCount(); i++) {
            Object tag = container.getChildAt(i).getTag();
            if (tag instanceof ItemInfo && ((ItemInfo) tag).requiresDbUpdate) {
                ItemInfo info = (ItemInfo) tag;
                info.requiresDbUpdate = false;
                info.screenId = screenId;
                LauncherModel.updateItemInDatabase(getContext(), info);
            }
        }
    }

    /** Moves every icon of the current page up and left into the first free cells, in reading order. */
    public void tidyByShakeLeftUp() {
        CellLayout layout = (CellLayout) getChildAt(mCurrentPage);
        if (layout == null) {
            return;
        }
        int[] cell = new int[2];
        int delay = 0;
        for (View child : layout.getAllChildInReadingOrder()) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            layout.markCellsAsUnoccupiedForView(child);
            if (layout.findCellForSpan(lp.cellHSpan, lp.cellVSpan, cell)
                    && cell[1] * layout.mCountX + cell[0] < lp.cellY * layout.mCountX + lp.cellX) {
                layout.animateChildToPosition(child, cell[0], cell[1], 150, delay, true, false);
                ((ItemInfo) child.getTag()).requiresDbUpdate = true;
                delay += 30;
            }
            layout.markCellsAsOccupiedForView(child);
        }
        updateItemLocationsInDatabase(layout);
    }

    /** Shrinks the dock to the number of icons left in it, keeping their order. */
    public void removeCellToHotseat() {
        Hotseat hotseat = mLauncher.getHotseat();
        CellLayout layout = hotseat.getLayout();
        ArrayList<View> items = new ArrayList<>();
        for (int i = 0; i < layout.mShortcutsAndWidgets.getChildCount(); i++) {
            items.add(layout.mShortcutsAndWidgets.getChildAt(i));
        }
        Collections.sort(items, (a, b) -> Integer.compare(order(hotseat, a), order(hotseat, b)));
        boolean vertical = layout.mCountX == 1 && layout.mCountY > 1;
        int count = Math.max(1, items.size());
        layout.setGridSize(vertical ? 1 : count, vertical ? count : 1);
        for (int rank = 0; rank < items.size(); rank++) {
            View v = items.get(rank);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
            lp.cellX = hotseat.getCellXFromOrder(rank);
            lp.cellY = hotseat.getCellYFromOrder(rank);
            layout.markCellsAsOccupiedForView(v);
        }
    }

    private static int order(Hotseat hotseat, View v) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
        return hotseat.getOrderInHotseat(lp.cellX, lp.cellY);
    }

    /** Writes the dock items' ranks and cells to the database. */
    public void updateDockLocationsInDatabase(HotseatCellLayout layout) {
        if (!mDockUpdateEnabled) {
            return;
        }
        Hotseat hotseat = mLauncher.getHotseat();
        for (int i = 0; i < layout.mShortcutsAndWidgets.getChildCount(); i++) {
            View v = layout.mShortcutsAndWidgets.getChildAt(i);
            if (v.getTag() instanceof ItemInfo) {
                ItemInfo info = (ItemInfo) v.getTag();
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
                info.container = LauncherModel.CONTAINER_HOTSEAT;
                info.screenId = hotseat.getOrderInHotseat(lp.cellX, lp.cellY);
                info.cellX = lp.cellX;
                info.cellY = lp.cellY;
                LauncherModel.updateItemInDatabase(getContext(), info);
            }
        }
    }

    public void enterOverviewMode(boolean animated) {
        if (mState == STATE_OVERVIEW) {
            return;
        }
        mState = STATE_OVERVIEW;
        if (mLauncher != null && mLauncher.mOverviewPanel != null) {
            mLauncher.mOverviewPanel.setVisibility(VISIBLE);
        }
        setPageBackgrounds(1f, animated);
        animateScale(OVERVIEW_SCALE, animated);
    }

    /** Leaves overview, going to page whichPage (or staying where it is for -1). */
    public void exitOverviewMode(int whichPage, boolean animated) {
        if (mState != STATE_OVERVIEW) {
            return;
        }
        mState = STATE_NORMAL;
        if (mLauncher != null && mLauncher.mOverviewPanel != null) {
            mLauncher.mOverviewPanel.setVisibility(GONE);
        }
        if (whichPage >= 0) {
            snapToPage(whichPage);
        }
        setPageBackgrounds(0f, animated);
        animateScale(1f, animated);
    }

    public boolean isInOverviewMode() {
        return mState == STATE_OVERVIEW;
    }

    private void setPageBackgrounds(float alpha, boolean animated) {
        int count = getChildCount();
        mOldBackgroundAlphas = new float[count];
        mNewBackgroundAlphas = new float[count];
        for (int i = 0; i < count; i++) {
            CellLayout layout = (CellLayout) getChildAt(i);
            mOldBackgroundAlphas[i] = layout.getBackgroundAlpha();
            mNewBackgroundAlphas[i] = alpha;
            layout.setBackgroundAlpha(alpha);
        }
    }

    private void animateScale(float scale, boolean animated) {
        if (animated) {
            animate().scaleX(scale).scaleY(scale).setDuration(250).start();
        } else {
            setScaleX(scale);
            setScaleY(scale);
        }
    }

    public void setBackgroundAlpha(float alpha) {
        for (int i = 0; i < getChildCount(); i++) {
            ((CellLayout) getChildAt(i)).setBackgroundAlpha(alpha);
        }
    }

    public void buildPageHardwareLayers() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayerType(LAYER_TYPE_HARDWARE, null);
            getChildAt(i).buildLayer();
        }
    }

    public void setHotseatPageIndicatorAlpha(float alpha) {
        if (mPageIndicator != null) {
            mPageIndicator.setAlpha(alpha);
        }
        if (mLauncher != null && mLauncher.getHotseat() != null) {
            mLauncher.getHotseat().setAlpha(alpha);
        }
    }

    public void setWorkspaceYTranslationAndAlpha(float translationY, float alpha) {
        setTranslationY(translationY);
        setAlpha(alpha);
    }

    /** Views of the screen that are redrawn on each minute's tick (clocks). */
    public void addTimeTickObserver(long screenId, View v) {
        ArrayList<View> views = mTimeTickViews.get(screenId);
        if (views == null) {
            views = new ArrayList<>();
            mTimeTickViews.put(screenId, views);
        }
        views.add(v);
    }

    public void removeTimeTickObserver(long screenId, View v) {
        ArrayList<View> views = mTimeTickViews.get(screenId);
        if (views != null) {
            views.remove(v);
        }
    }

    /** Redraws the time views of the page on screen. */
    public void updateTimeTickView() {
        ArrayList<View> views = mTimeTickViews.get(getScreenIdForPageIndex(mCurrentPage));
        if (views != null) {
            for (View v : views) {
                v.invalidate();
            }
        }
    }

    /** 0 none, 1 create a folder, 2 add to a folder, 3 reorder. */
    public void setDragMode(int dragMode) {
        mDragMode = dragMode;
    }

    /** While dragging, a last empty page is there to drop on. */
    public void addExtraEmptyScreenOnDrag() {
        insertNewWorkspaceScreen(EXTRA_EMPTY_SCREEN_ID);
    }

    /** An item dragged from here was dropped elsewhere: its old view leaves this page. */
    @Override
    public void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success) {
        if (success && target != this && d.dragInfo != null) {
            View v = getViewForTag(d.dragInfo);
            CellLayout parent = v != null ? getParentCellLayoutForView(v) : null;
            if (parent != null) {
                parent.removeView(v);
            }
        }
    }

    public static void afterDropCompleted(Workspace workspace) {
        workspace.mIsDragOccuring = false;
        workspace.setDragMode(0);
    }

    public static DragController getDragController(Workspace workspace) {
        return workspace.mLauncher.getDragController();
    }

    public static DragController dragControllerOf(Workspace workspace) {
        return workspace.mLauncher.getDragController();
    }

    private FolderIcon$FolderRingAnimator mDragFolderRingAnimator;

    static FolderIcon$FolderRingAnimator folderRingAnimatorOf(Workspace workspace) {
        return workspace.mDragFolderRingAnimator;
    }

    static void setFolderRingAnimator(Workspace workspace, FolderIcon$FolderRingAnimator ring) {
        workspace.mDragFolderRingAnimator = ring;
    }
}
