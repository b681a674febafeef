package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.launcher.widget.HotseatCellLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The home screen's pages: one CellLayout a screen, keyed by screen id in the order of the
 * workspaceScreens table. Items of the dock (container -101) go to the launcher's Hotseat.
 */
public class Workspace extends PagedView implements DragSource, DropTarget {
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
        mDoubleTapGestureOn = SettingData.getGuestureDoubleTap(context);
        mSwipeGestureOn = SettingData.getGuestureSwipeDown(context);
        mGestureDetector = new GestureDetector(context, new Workspace$5(this));
    }

    private final GestureDetector mGestureDetector;
    private float mGestureDownX;
    private float mGestureDownY;

    /** Double taps go to Workspace$5; a vertical swipe on a still page runs the swipe-down or swipe-up action. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mGestureDownX = ev.getX();
            mGestureDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && canHandleDoubleTap(this) && mLauncher != null) {
            float dy = ev.getY() - mGestureDownY;
            if (Math.abs(dy) > getHeight() / 8f && Math.abs(dy) > 2 * Math.abs(ev.getX() - mGestureDownX)) {
                // A swipe up is the launcher's (App Library or drawer).
                if (dy > 0 && mSwipeGestureOn) {
                    UIUtil.startGestureAction(1, mLauncher, 0, null, null);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Answers of the widget screens (frame, free style, clock settings, search style) that finish a pending widget add. */
    private final Workspace$20 mWidgetReceiver = new Workspace$20(this, 0);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        android.content.IntentFilter filter = new android.content.IntentFilter("com.welrovan.os14..rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO");
        filter.addAction("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE");
        filter.addAction("action_clock_view_update");
        filter.addAction("action_create_search_widget_view");
        androidx.core.content.ContextCompat.registerReceiver(getContext(), mWidgetReceiver, filter,
                androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(mWidgetReceiver);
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

    /**
     * Places a built-in widget on the current page: at the target cell, else at the first free
     * cell of its span (or its minimum span). False when there is no room or no view for its id.
     */
    public static boolean addKKWidget(Workspace workspace, LauncherAppWidgetInfo info, PendingAddKKWidgetInfo pending, int[] targetCell) {
        CellLayout layout = (CellLayout) workspace.getChildAt(workspace.mCurrentPage);
        if (layout == null) {
            return false;
        }
        int spanX = pending.spanX;
        int spanY = pending.spanY;
        int[] cell = targetCell;
        if (cell == null) {
            cell = new int[2];
            if (!layout.findCellForSpan(spanX, spanY, cell)) {
                spanX = pending.minSpanX;
                spanY = pending.minSpanY;
                if (!layout.findCellForSpan(spanX, spanY, cell)) {
                    return false;
                }
            }
        }
        Launcher launcher = workspace.mLauncher;
        long itemId = LauncherAppState.getLauncherProvider().getNextNewItemId();
        LauncherKKWidgetHostView view = new LauncherKKWidgetHost(launcher).createView(launcher, info.appWidgetId, info, itemId);
        if (view == null) {
            return false;
        }
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(info.appWidgetId, 5);
        item.spanX = spanX;
        item.spanY = spanY;
        long screenId = workspace.getScreenIdForPageIndex(workspace.mCurrentPage);
        LauncherModel.addItemToDatabase(launcher, item, LauncherModel.CONTAINER_DESKTOP, screenId, cell[0], cell[1]);
        view.setTag(item);
        view.setOnLongClickListener(workspace.mStartDragOnLongClick);
        return workspace.addInScreen(view, LauncherModel.CONTAINER_DESKTOP, screenId, cell[0], cell[1], spanX, spanY);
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
            layout.setPadding(grid.workspacePaddingPx, grid.workspacePaddingPx + grid.workspaceOffsetPx,
                    grid.workspacePaddingPx, grid.workspacePaddingPx);
            layout.setCellGap(grid.cellGapPx);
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

    /** Runs op on every item view of the pages and the dock, and with recurse on the items in their folders first. */
    public void mapOverItems(boolean recurse, Workspace$ItemOperator op) {
        for (CellLayout layout : getWorkspaceAndHotseatCellLayouts()) {
            ShortcutAndWidgetContainer container = layout.mShortcutsAndWidgets;
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (recurse && child instanceof FolderIcon && ((FolderIcon) child).mFolder != null) {
                    for (View item : ((FolderIcon) child).mFolder.getItemsInReadingOrder()) {
                        if (item.getTag() instanceof ItemInfo) {
                            op.evaluate(item, (ItemInfo) item.getTag());
                        }
                    }
                }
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
        updateOverviewButtons();
    }

    /** The overview's Home page and Show page buttons follow the page on screen. */
    private void updateOverviewButtons() {
        if (mLauncher == null || mLauncher.mOverviewDragPageTip == null || getChildAt(mCurrentPage) == null) {
            return;
        }
        mLauncher.mOverviewDragPageTip.setVisibility(mState == STATE_OVERVIEW ? VISIBLE : GONE);
        mLauncher.findViewById(R.id.home_page_button).setSelected(mCurrentPage == mDefaultPage);
        mLauncher.findViewById(R.id.hide_page_button).setSelected(
                !((PagedView$LayoutParams) getChildAt(mCurrentPage).getLayoutParams()).disableVisible);
    }

    @Override
    protected void onPageEndMoving() {
        super.onPageEndMoving();
        updateOverviewButtons();
    }

    /** Overview's Delete page: the page on screen goes with its items, unless it is the home page. */
    public void removeCurrentPage() {
        if (mCurrentPage == mDefaultPage || getChildCount() < 2) {
            Toast.makeText(getContext(), R.string.delete_home_page, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mCurrentPage < mDefaultPage) {
            mDefaultPage--;
            prefs().edit().putInt(PREF_DEFAULT_PAGE, mDefaultPage).apply();
        }
        new Launcher$56(5, this, getChildAt(mCurrentPage)).run();
    }

    @Override
    public void removeView(View view) {
        int index = indexOfChild(view);
        if (index >= 0 && index < mScreenOrder.size()) {
            mScreenOrder.remove(index);
        }
        super.removeView(view);
    }

    /** A page deleted from overview takes its items out of the database; the new screen order is saved. */
    @Override
    public void onRemoveView(View view, boolean deletePermanently) {
        super.onRemoveView(view, deletePermanently);
        if (deletePermanently && view instanceof CellLayout) {
            ShortcutAndWidgetContainer container = ((CellLayout) view).mShortcutsAndWidgets;
            for (int i = 0; i < container.getChildCount(); i++) {
                Object tag = container.getChildAt(i).getTag();
                if (tag instanceof FolderInfo) {
                    LauncherModel.deleteFolderContentsFromDatabase(getContext(), (FolderInfo) tag);
                } else if (tag instanceof ItemInfo) {
                    LauncherModel.deleteItemFromDatabase(getContext(), (ItemInfo) tag);
                }
            }
            LauncherModel.updateWorkspaceScreenOrder(getContext(), new ArrayList<>(mScreenOrder));
        }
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
        if (mLauncher != null && mLauncher.mOverviewDragPageTip != null) {
            mLauncher.mOverviewDragPageTip.setVisibility(GONE);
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
        View dragged = mDragItemView;
        mDragItemView = null;
        if (getScreenWithId(EXTRA_EMPTY_SCREEN_ID) != null) {
            removeView(getScreenWithId(EXTRA_EMPTY_SCREEN_ID));
            setCurrentPage(mCurrentPage);
        }
        afterDropCompleted(this);
        if (d.dragSource != this && mState == STATE_OVERVIEW) {
            post(new Workspace$2(this, 1));
        }
        if (success) {
            stripEmptyScreens(false);
        } else if (!d.moved && !d.cancelled && dragged != null && d.dragInfo instanceof ItemInfo) {
            // A long-press that did not move: the item's popup instead of a drag.
            if (dragged instanceof FolderIcon) {
                new Workspace$25(this, (ItemInfo) d.dragInfo).showFolderActions((FolderIcon) dragged);
            } else {
                new Workspace$25(this, (ItemInfo) d.dragInfo).showRemoveDialog(dragged);
            }
        }
    }

    private static final int FOLDER_CREATION_TIMEOUT = 250;
    private static final int PAGE_SCROLL_TIMEOUT = 500;
    private static final int FOLDER_SPRING_LOAD_DELAY = 400;
    private View mDragItemView;
    private final Alarm mFolderCreationAlarm = new Alarm();
    private final Alarm mPageScrollAlarm = new Alarm();
    private final int[] mDragOverCell = {-1, -1};
    private final Rect mTempRect = new Rect();

    /** A long-pressed icon of a page or the dock starts to follow the finger. */
    /** A long-press on an item of the pages starts its drag. */
    final View.OnLongClickListener mStartDragOnLongClick = v -> {
        startDrag(v);
        return true;
    };

    public void startDrag(View child) {
        Folder folder = mLauncher.getOpenFolder();
        if (getParentCellLayoutForView(child) == null && folder != null && folder.mInfo.contents.contains(child.getTag())) {
            // Out of an open folder: the folder closes and the pages take the drop (spring-loaded).
            folder.mInfo.remove((ShortcutInfo) child.getTag(), false);
            mIsDragOccuring = true;
            mLauncher.getDragController().startDrag(child, folder, child.getTag());
            postDelayed(new Folder$13(mLauncher, 0), FOLDER_SPRING_LOAD_DELAY);
            post(new Workspace$2(this, 0));
            return;
        }
        if (!(child.getTag() instanceof ItemInfo) || getParentCellLayoutForView(child) == null) {
            return;
        }
        mDragItemView = child;
        mIsDragOccuring = true;
        mLauncher.getDragController().startDrag(child, this, child.getTag());
        post(new Workspace$2(this, 0));
    }

    @Override
    public boolean isDropEnabled() {
        return mIsDragOccuring;
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        outRect.set(0, 0, mLauncher.getDragLayer().getWidth(), mLauncher.getDragLayer().getHeight());
    }

    /** The dock when the point is over it, else the page on screen. */
    private CellLayout layoutUnder(int x, int y) {
        Hotseat hotseat = mLauncher.getHotseat();
        int[] xy = {x, y};
        mLauncher.getDragLayer().mapCoordInSelfToDescendant(hotseat, xy);
        if (xy[1] >= 0 && xy[1] < hotseat.getHeight() && xy[0] >= 0 && xy[0] < hotseat.getWidth()) {
            return hotseat.getLayout();
        }
        return (CellLayout) getChildAt(mCurrentPage);
    }

    private int[] cellUnder(CellLayout layout, int x, int y) {
        int[] xy = {x, y};
        mLauncher.getDragLayer().mapCoordInSelfToDescendant(layout.mShortcutsAndWidgets, xy);
        xy[0] = Math.max(0, Math.min(layout.mCountX - 1, xy[0] / Math.max(1, layout.mCellWidth)));
        xy[1] = Math.max(0, Math.min(layout.mCountY - 1, xy[1] / Math.max(1, layout.mCellHeight)));
        return xy;
    }

    private static boolean canMakeFolder(View over, Object dragInfo) {
        return dragInfo instanceof ShortcutInfo && over != null && over.getTag() instanceof ShortcutInfo;
    }

    /** Over another icon a ring shows after a moment (a drop then makes a folder); at a page edge the pages turn. */
    @Override
    public void onDragOver(DropTarget$DragObject d) {
        CellLayout layout = layoutUnder(d.x, d.y);
        if (layout == null) {
            return;
        }
        int[] cell = cellUnder(layout, d.x, d.y);
        View over = layout.getChildAt(cell[0], cell[1]);
        if (cell[0] != mDragOverCell[0] || cell[1] != mDragOverCell[1]) {
            mDragOverCell[0] = cell[0];
            mDragOverCell[1] = cell[1];
            cleanupFolderCreation();
            if (over != mDragItemView && canMakeFolder(over, d.dragInfo)) {
                mFolderCreationAlarm.setOnAlarmListener(new Workspace$FolderCreationAlarmListener(this, layout, cell[0], cell[1]));
                mFolderCreationAlarm.setAlarm(FOLDER_CREATION_TIMEOUT);
            } else if (over instanceof FolderIcon && d.dragInfo instanceof ShortcutInfo) {
                setDragMode(2);
            }
        }
        int edge = getWidth() / 10;
        int direction = layout instanceof HotseatCellLayout ? 0 : d.x < edge ? -1 : d.x > getWidth() - edge ? 1 : 0;
        if (direction == 0) {
            mPageScrollAlarm.cancelAlarm();
        } else if (mPageScrollAlarm.getListener() == null) {
            int page = mCurrentPage + direction;
            mPageScrollAlarm.setOnAlarmListener(() -> {
                mPageScrollAlarm.setOnAlarmListener(null);
                snapToPage(page);
            });
            mPageScrollAlarm.setAlarm(PAGE_SCROLL_TIMEOUT);
        }
    }

    private void cleanupFolderCreation() {
        mFolderCreationAlarm.cancelAlarm();
        if (folderRingAnimatorOf(this) != null) {
            folderRingAnimatorOf(this).animateToNaturalState();
            setFolderRingAnimator(this, null);
        }
        setDragMode(0);
    }

    @Override
    public void onDragExit(DropTarget$DragObject d) {
        cleanupFolderCreation();
        mPageScrollAlarm.cancelAlarm();
        mPageScrollAlarm.setOnAlarmListener(null);
        mDragOverCell[0] = -1;
    }

    /** Puts the dragged icon on the free cell under the point (page or dock), in a folder with the icon there, or into the folder there. */
    @Override
    public boolean onDrop(DropTarget$DragObject d) {
        View child = mDragItemView;
        CellLayout layout = layoutUnder(d.x, d.y);
        CellLayout from = child != null ? getParentCellLayoutForView(child) : null;
        if (from == null && d.dragSource instanceof Folder && d.dragInfo instanceof ShortcutInfo) {
            child = mLauncher.createShortcut((ShortcutInfo) d.dragInfo);
        } else if (from == null) {
            return false;
        }
        if (layout == null) {
            return false;
        }
        int[] cell = cellUnder(layout, d.x, d.y);
        View over = layout.getChildAt(cell[0], cell[1]);
        ItemInfo info = (ItemInfo) d.dragInfo;
        boolean hotseat = layout instanceof HotseatCellLayout;
        long container = hotseat ? LauncherModel.CONTAINER_HOTSEAT : LauncherModel.CONTAINER_DESKTOP;
        if (over == child) {
            return false;
        }
        if (over instanceof FolderIcon && info instanceof ShortcutInfo) {
            removeFrom(from, child);
            addToFolder(((FolderIcon) over).mInfo, (ShortcutInfo) info);
            ((FolderIcon) over).mFolder.bind(((FolderIcon) over).mInfo);
            return true;
        }
        if (over != null && !(mDragMode == 1 && canMakeFolder(over, info))) {
            if (!hotseat || !makeRoomInDock(mLauncher.getHotseat().getOrderInHotseat(cell[0], cell[1]))) {
                return false;
            }
            over = null;
        }
        long screenId = hotseat ? mLauncher.getHotseat().getOrderInHotseat(cell[0], cell[1]) : commitScreen(layout);
        removeFrom(from, child);
        if (over != null) {
            cleanupFolderCreation();
            layout.removeView(over);
            FolderInfo folder = new FolderInfo();
            folder.setTitle(getContext().getText(R.string.folder_name));
            LauncherModel.addItemToDatabase(getContext(), folder, container, screenId, cell[0], cell[1]);
            addToFolder(folder, (ShortcutInfo) over.getTag());
            addToFolder(folder, (ShortcutInfo) info);
            child = FolderIcon.fromInfo(mLauncher, folder);
        } else {
            info.container = container;
            info.screenId = screenId;
            info.cellX = cell[0];
            info.cellY = cell[1];
            LauncherModel.updateItemInDatabase(getContext(), info);
        }
        addInScreen(child, container, screenId, cell[0], cell[1], 1, 1);
        child.setVisibility(VISIBLE);
        if (from instanceof HotseatCellLayout) {
            removeCellToHotseat();
        }
        // A drop leaves the dock's rows alone while a removal is rewriting them.
        if ((hotseat || from instanceof HotseatCellLayout) && mDockUpdateEnabled) {
            HotseatCellLayout dock = mLauncher.getHotseat().getCurLayout();
            SettingData.setDockIconNum(getContext(), dock.mHotseatScreenId, dock.mCountX * dock.mCountY);
            updateDockLocationsInDatabase(dock);
        }
        return true;
    }

    /** A dock with fewer cells than the grid's columns grows by one cell at order, the icons from there on move along. */
    private boolean makeRoomInDock(int order) {
        Hotseat hotseat = mLauncher.getHotseat();
        CellLayout layout = hotseat.getLayout();
        int count = layout.mCountX * layout.mCountY;
        if (count >= mLauncher.getDeviceProfile().numHotseatIcons) {
            return false;
        }
        ArrayList<View> items = new ArrayList<>();
        for (int i = 0; i < layout.mShortcutsAndWidgets.getChildCount(); i++) {
            items.add(layout.mShortcutsAndWidgets.getChildAt(i));
        }
        int[] ranks = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            ranks[i] = order(hotseat, items.get(i));
        }
        boolean vertical = layout.mCountX == 1 && layout.mCountY > 1;
        layout.setGridSize(vertical ? 1 : count + 1, vertical ? count + 1 : 1);
        for (int i = 0; i < items.size(); i++) {
            int rank = ranks[i] >= order ? ranks[i] + 1 : ranks[i];
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) items.get(i).getLayoutParams();
            lp.cellX = hotseat.getCellXFromOrder(rank);
            lp.cellY = hotseat.getCellYFromOrder(rank);
            layout.markCellsAsOccupiedForView(items.get(i));
        }
        return true;
    }

    private static void removeFrom(CellLayout from, View child) {
        if (from != null) {
            from.removeView(child);
        }
    }

    private void addToFolder(FolderInfo folder, ShortcutInfo item) {
        item.container = folder.id;
        item.screenId = 0;
        item.cellX = folder.contents.size();
        item.cellY = 0;
        item.rank = folder.contents.size();
        folder.add(item);
        LauncherModel.updateItemInDatabase(getContext(), item);
    }

    /** The screen id of a page; the extra page of the drag becomes a real, saved screen. */
    private long commitScreen(CellLayout layout) {
        int index = indexOfChild(layout);
        if (mScreenOrder.get(index) == EXTRA_EMPTY_SCREEN_ID) {
            mScreenOrder.set(index, LauncherAppState.getLauncherProvider().generateNewScreenId());
            LauncherModel.updateWorkspaceScreenOrder(getContext(), new ArrayList<>(mScreenOrder));
        }
        return mScreenOrder.get(index);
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
