package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem;
import com.welrovan.os14.launcher.widget.SimpleSpinner;
import com.welrovan.os14.launcher.widget.SimpleSpinner$OnDropDownListener;

import java.util.ArrayList;

/** The app drawer's frame, shown over the workspace in the apps state. */
public class AppsCustomizeTabHost extends FrameLayout implements SimpleSpinner$OnDropDownListener {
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
        mAppsCustomizePane = findViewById(R.id.apps_customize_pane_content);
        mPageIndicator = findViewById(R.id.apps_page_indicator);
        mColorSortView = findViewById(R.id.apps_color_sort);
        mColorSortView.setImageResource(SettingData.getAppsSort(getContext()) == 5
                ? R.drawable.v_drawer_sort_toggle_open : R.drawable.v_drawer_sort_toggle_close);
        mColorSortView.setOnClickListener(v -> new Folder$5(this).onComplete());
        mShowDotsIndicator = SettingData.getAppsSort(getContext()) == 5
                && "N Style".equals(SettingData.getDrawerOrientation(getContext()));
        setBackgroundColor(SettingData.getDrawerBgColor(getContext()));
        SimpleSpinner menu = getDropDownList(this);
        ArrayList<SimpleDropDownAdapter$DropDownItem> items = new ArrayList<>();
        items.add(new SimpleDropDownAdapter$DropDownItem(0, getResources().getString(R.string.drawer_menu_sort)));
        items.add(new SimpleDropDownAdapter$DropDownItem(1, getResources().getString(R.string.drawer_menu_layout)));
        items.add(new SimpleDropDownAdapter$DropDownItem(2, getResources().getString(R.string.drawer_menu_color)));
        menu.setItems(items, this);
        menu.setId(R.id.apps_menu_button);
        menu.setImageResource(R.drawable.ic_sort);
        menu.setOnClickListener(v -> SimpleSpinner.toggleDropDownList(menu));
        addView(menu, new LayoutParams(DynamicGrid.pxFromDp(48, getResources().getDisplayMetrics()),
                DynamicGrid.pxFromDp(48, getResources().getDisplayMetrics()), android.view.Gravity.TOP | android.view.Gravity.START));
    }

    /** The drawer menu: sort order, layout style, background colour. */
    @Override
    public void onDropDownItemClick(SimpleDropDownAdapter$DropDownItem item) {
        Context context = getContext();
        switch (item.id) {
            case 0:
                choose(R.array.drawer_sort_entries, R.array.drawer_sort_values,
                        String.valueOf(SettingData.getAppsSort(context)), new Folder$3$1(new AppsCustomizeTabHost$3(this), 2));
                break;
            case 1:
                choose(R.array.drawer_layout_entries, R.array.drawer_layout_values,
                        SettingData.getDrawerOrientation(context), new Folder$5$1(this, 2));
                break;
            default:
                ColorPickerPreference picker = new ColorPickerPreference(context);
                picker.setKey("pref_drawer_bg_color");
                picker.alphaSliderEnabled = true;
                picker.hexValueEnabled = true;
                picker.setColorValue(SettingData.getDrawerBgColor(context));
                picker.setOnPreferenceChangeListener(new Folder$5$1(
                        new AppsCustomizeTabHost$10(this, SettingData.getDrawerBgColorStyle(context)), 1));
                picker.showPickerDialog();
                break;
        }
    }

    /** A single-choice dialog of a setting's entries; the picked value goes to the setting's change listener. */
    private void choose(int entriesId, int valuesId, String current, android.preference.Preference.OnPreferenceChangeListener listener) {
        String[] values = getResources().getStringArray(valuesId);
        new MaterialAlertDialogBuilder(getContext())
                .setSingleChoiceItems(entriesId, java.util.Arrays.asList(values).indexOf(current), (dialog, which) -> {
                    dialog.dismiss();
                    listener.onPreferenceChange(null, values[which]);
                }).show();
    }

    /** The dots under paged layouts: one a page, the current one filled. */
    android.widget.TextView mPageIndicator;

    static void updateDots(AppsCustomizeTabHost host) {
        if (host.mPageIndicator == null || host.mAppsCustomizePane == null) {
            return;
        }
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < host.mAppsCustomizePane.getChildCount(); i++) {
            dots.append(i == host.mAppsCustomizePane.getCurrentPage() ? '\u25CF' : '\u25CB');
        }
        host.mPageIndicator.setText(dots);
        host.mPageIndicator.setVisibility(host.mShowDotsIndicator ? VISIBLE : GONE);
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
        updateDots(host);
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
