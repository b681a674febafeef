package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The app drawer's frame, shown over the workspace in the apps state. */
public class AppsCustomizeTabHost extends FrameLayout {
    public AppsCustomizeTabHost(Context context) {
        this(context, null);
    }

    public AppsCustomizeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawer's search bar; its button enters or leaves the search (Launcher$111 mode 1). */
    QuickAppSearch mSearchBar;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mSearchBar = findViewById(R.id.apps_search_bar);
        mSearchAndIndicators = mSearchBar;
        android.widget.ImageView searchButton = findViewById(R.id.apps_search_button);
        if (searchButton != null) {
            searchButton.setOnClickListener(new Launcher$111(1, this, searchButton));
        }
    }

    static QuickAppSearch getSearchBar(AppsCustomizeTabHost host) {
        return host.mSearchBar;
    }

    public static Context getHostContext(AppsCustomizeTabHost host) {
        return host.getContext();
    }

    /** The activity this drawer is shown in, or null when its context is not one. */
    public static android.app.Activity getHostActivity(AppsCustomizeTabHost host) {
        Context context = host.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof android.app.Activity ? (android.app.Activity) context : null;
    }

    boolean mNStyleSort;

    public static Context getSettingsContext(AppsCustomizeTabHost host) {
        return host.getContext();
    }

    /** Turns the N-style (alphabet index) sorting of the drawer on or off and lays it out again. */
    public static void updateNStyleSort(AppsCustomizeTabHost host, boolean nStyle) {
        host.mNStyleSort = nStyle;
        host.requestLayout();
    }

    /** The search box and page indicators above the drawer's pages. */
    android.view.View mSearchAndIndicators;

    public static android.view.View getSearchAndIndicators(AppsCustomizeTabHost host) {
        return host.mSearchAndIndicators;
    }

    /** The drawer's sort button; shows colour sort (5) or the A-Z sort. */
    public android.widget.ImageView mColorSortView;
    /** The bar under the pages; its height is kept free below them. */
    public android.view.View mNavBar;
    public AppsCustomizePagedView mAppsCustomizePane;
    /** The drawer's sort menu. */
    com.welrovan.os14.launcher.widget.SimpleSpinner mDropDownList;
    boolean mColorSortEnabled;
    boolean mShowDotsIndicator;

    static void setColorSortEnabled(AppsCustomizeTabHost host, boolean enabled) {
        host.mColorSortEnabled = enabled;
        if (host.mAppsCustomizePane != null) {
            host.mAppsCustomizePane.refreshAppsViewAfterChangeSort();
        }
    }

    static void setShowDotsIndicator(AppsCustomizeTabHost host, boolean show) {
        host.mShowDotsIndicator = show;
        host.requestLayout();
    }

    static AppsCustomizePagedView getInsertView(AppsCustomizeTabHost host) {
        return host.mAppsCustomizePane;
    }

    static AppsCustomizePagedView getViewPager(AppsCustomizeTabHost host) {
        return host.mAppsCustomizePane;
    }

    static com.welrovan.os14.launcher.widget.SimpleSpinner getDropDownList(AppsCustomizeTabHost host) {
        if (host.mDropDownList == null) {
            host.mDropDownList = new com.welrovan.os14.launcher.widget.SimpleSpinner(host.getContext());
        }
        return host.mDropDownList;
    }
}
