package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.welrovan.os14.launcher.data.DrawerResortManager;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app drawer's pages of app icons. */
public class AppsCustomizePagedView extends PagedView {
    public Launcher mLauncher;

    public AppsCustomizePagedView(Context context) {
        this(context, null);
    }

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Launcher) {
            mLauncher = (Launcher) context;
        }
    }

    public static Launcher launcherOf(AppsCustomizePagedView view) {
        return view.mLauncher;
    }

    /** Runs op on each icon of each page that shows an item. */
    public void mapOverItems(boolean recurse, Workspace$ItemOperator op) {
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            if (!(page instanceof ViewGroup)) {
                continue;
            }
            ViewGroup group = (ViewGroup) page;
            for (int j = 0; j < group.getChildCount(); j++) {
                View child = group.getChildAt(j);
                if (child.getTag() instanceof ItemInfo) {
                    op.evaluate(child, (ItemInfo) child.getTag());
                }
            }
        }
    }

    /** Scrolls to the current page again, e.g. after the pages were resized. */
    public void updateCurrentPageScroll() {
        snapToPageImmediately(getCurrentPage());
    }

    public void setPageBackgroundsVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CellLayout) {
                ((CellLayout) getChildAt(i)).setBackgroundAlpha(visible ? 1f : 0f);
            }
        }
    }

    /** Keeps this much room free under the pages (the drawer's bottom bar and dots). */
    public void setInsert(int bottom) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottom);
    }

    /** The drawer's layout setting changed: lay the pages out again. */
    public void refreshAppsViewAfterChangeOrientation() {
        refreshAppsViewAfterChangeSort();
        updateCurrentPageScroll();
    }

    /** The drawer's sort setting changed: draw the pages again in the new order. */
    public void refreshAppsViewAfterChangeSort() {
        bindPages();
        requestLayout();
        invalidate();
    }

    static final int COLUMNS = 4;
    static final int ROWS = 5;
    ArrayList<AppInfo> mApps = new ArrayList<>();

    /** The drawer's apps; the pages are filled while the drawer shows. */
    public void setApps(ArrayList<AppInfo> apps) {
        mApps = new ArrayList<>(apps);
        if (isShown()) {
            bindPages();
        }
    }

    /** The apps in the drawer's order: 0 A-Z, 1 newest first, 3 the user's saved order, 5 by icon colour. */
    public static void sortApps(Context context, List<AppInfo> apps) {
        Collections.sort(apps, LauncherModel.getAppNameComparator());
        switch (SettingData.getAppsSort(context)) {
            case 1:
                Collections.sort(apps, new LauncherModelSortComparator(0));
                break;
            case 3:
                DrawerResortManager resort = DrawerResortManager.getInstance(context);
                Collections.sort(apps, (a, b) -> Integer.compare(rank(resort, a), rank(resort, b)));
                break;
            case 5:
                Collections.sort(apps, new LauncherModelColorComparator());
                break;
        }
    }

    /** An app without a saved place goes after the placed ones. */
    private static int rank(DrawerResortManager resort, AppInfo app) {
        int position = resort.getPosition(app.componentName.flattenToString());
        return position < 0 ? Integer.MAX_VALUE : position;
    }

    /** Fills pages of COLUMNS x ROWS icons; the vertical layout keeps all apps on one page. */
    void bindPages() {
        removeAllViews();
        ArrayList<AppInfo> apps = new ArrayList<>(mApps);
        sortApps(getContext(), apps);
        boolean paged = !"Vertical".equals(SettingData.getDrawerOrientation(getContext()));
        GridLayout page = null;
        for (int i = 0; i < apps.size(); i++) {
            if (page == null || (paged && i % (COLUMNS * ROWS) == 0)) {
                page = new GridLayout(getContext());
                page.setColumnCount(COLUMNS);
                addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            AppInfo app = apps.get(i);
            BubbleTextView icon = new BubbleTextView(getContext());
            icon.applyFromApplicationInfo(app);
            icon.setTag(app);
            icon.setOnClickListener(v -> getContext().startActivity(app.intent));
            // Each icon keeps to its cell, a column of the drawer's width; a longer label ends in an ellipsis.
            page.addView(icon, new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels / COLUMNS,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (getParent() instanceof AppsCustomizeTabHost) {
            AppsCustomizeTabHost.updateDots((AppsCustomizeTabHost) getParent());
        }
    }

    /** The cell a dragged icon rests over, its span, and the icon itself. */
    final int[] mTargetCell = {-1, -1};
    final int[] mDragSpan = {1, 1};
    View mDragView;

    static int[] getCellPosition(AppsCustomizePagedView view) {
        return view.mTargetCell;
    }

    static int[] getCellSpan(AppsCustomizePagedView view) {
        return view.mDragSpan;
    }

    /** The dragged icon takes the cell it rests over (Folder$12's alarm). */
    static void moveCell(AppsCustomizePagedView view, int[] cell, int[] span) {
        if (view.mDragView == null || !(view.mDragView.getParent() instanceof ViewGroup) || cell[0] < 0) {
            return;
        }
        ViewGroup page = (ViewGroup) view.mDragView.getParent();
        page.removeView(view.mDragView);
        page.addView(view.mDragView, Math.min(cell[1] * COLUMNS + cell[0], page.getChildCount()));
    }
}
