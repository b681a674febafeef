/*
 * Tab page listing themes whose first category is "Latest" and that are not yet downloaded, read
 * from the theme config JSON and ordered by a saved sort choice. bindAdapter loads the list and
 * builds the grid adapter once, guarded by needsReload. refresh reloads into the same list and
 * notifies the adapter, first showing a loading dialog when the list is empty and the network is
 * up. clearThemes empties the list, releases the adapter and turns needsReload off, so a later
 * bindAdapter does nothing. initViews must run before bindAdapter, which uses the grid it finds.
 */
package com.welrovan.theme.store;

import app.actions.SortComparator;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.Toast;

import com.bumptech.glide.f;
import com.bumptech.glide.manager.v_2;
import com.welrovan.theme.ThemeStoreUtils;
import com.welrovan.theme.store.config.ThemeConfigService;

import themelist.ThemeComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.theme.list.LatestThemeAdapter;

import model.ThemeItem;

import org.json.JSONArray;
import org.json.JSONObject;

import util.FlowerBehavior;

public class ThemeLatestView extends TabView
{

    public static final int DEFAULT_STATE = 0;
    public final Handler handler = new Handler();
    public GridView gridView;
    public ArrayList themes;
    public int themeCounter = 0;
    public FlowerBehavior loadingDialog;
    public LatestThemeAdapter latestAdapter;
    /**
     * True until the first bindAdapter or a clearThemes call; it keeps the config from being
     * parsed again each time the tab is bound.
     */
    public boolean needsReload = true;
    /**
     * The view must be created with an Activity context; otherwise the cast in the constructor
     * throws.
     */
    public final Activity activity;

    public ThemeLatestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = ( Activity ) context;
        LayoutInflater.from(activity).inflate(R.layout.theme_latest_view, this, true);
    }

    public ThemeLatestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        gridView = (GridView) findViewById(2131362775);
    }

    @Override
    public final void clearThemes() {
        needsReload = false;
        if (themes != null) {
            themes.clear();
        }
        if (latestAdapter != null) {
            latestAdapter.release();
        }
    }

    @Override
    public final void bindAdapter() {
        if (needsReload) {
            loadThemes();
            if (latestAdapter != null) {
                latestAdapter.release();
            }
            latestAdapter = new LatestThemeAdapter(activity, themes);
            latestAdapter.fromStore = true;
            gridView.setNumColumns(activity.getResources().getInteger(R.integer.theme_store_column_number));
            gridView.setAdapter(latestAdapter);
            needsReload = false;
        }
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void refresh() {
        // Dereferences themes, so loadThemes must already have run, normally through bindAdapter.
        // The dialog is created only when none exists yet and the list is empty.
        if (loadingDialog == null && themes.size() == 0) {
            if (!ThemeStoreUtils.isNetworkConnected(activity)) {
                Toast.makeText(activity, "Network is not available, please check", Toast.LENGTH_SHORT).show();
            } else {
                loadingDialog = new FlowerBehavior(activity);
                loadingDialog.setProgressStyle(0);
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                // Posts a follow-up task to run five seconds later on this view's handler.
                handler.postDelayed(new v_2(this, 12), 5000L);
            }
        }
        // The reload runs even offline; with no config the list just ends up empty.
        loadThemes();
        if (latestAdapter != null) {
            latestAdapter.notifyDataSetChanged();
        }
    }

    public final void loadThemes() {
        if (themes != null) {
            themes.clear();
        } else {
            themes = new ArrayList();
        }
        String configJson = null;
        try {
            configJson = ThemeConfigService.getThemesJson();
        } catch (Exception ignored) {
        }
        if (configJson != null) {
            // A loading dialog opened by refresh closes as soon as the config text is available,
            // before parsing starts.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ArrayList filteredThemes = new ArrayList();
            try {
                JSONObject json = new JSONObject(configJson);
                JSONArray themeArray = json.getJSONArray("themes");

                for (int i = 0; i < themeArray.length(); i++) {
                    JSONObject themeItem = themeArray.getJSONObject(i);
                    ThemeItem theme = new ThemeItem();
                    ArrayList tagCategory = theme.tagCategories;
                    ArrayList category = theme.categories;
                    ArrayList preview = theme.previews;
                    theme.name = themeItem.optString("theme_name");
                    theme.savePath = f.d_3;
                    theme.id = themeItem.optInt("theme_id");
                    theme.likeCount = themeItem.optInt("theme_like");
                    theme.zipSize = themeItem.optDouble("zip_size");
                    theme.isPrime = themeItem.optInt("prime_tag") == 1;
                    if ("com.welrovan.os.launcher".equals(getContext().getPackageName())) {
                        theme.isPrime = true;
                    }
                    preview.clear();
                    JSONArray previews = themeItem.getJSONArray("theme_preview");
                    for (int j = 0; j < previews.length(); j++) {
                        String url = previews.getString(j);
                        preview.add(Uri.encode(url, "-![.:/,%?&=]"));
                    }
                    if (!preview.isEmpty()) {
                        theme.previewUrl = (( String ) preview.get(0));
                    }
                    category.clear();
                    JSONArray categories = themeItem.getJSONArray("category_name");
                    for (int j = 0; j < categories.length(); j++) {
                        category.add(categories.getString(j));
                    }
                    if (!category.isEmpty()) {
                        theme.category = (( String ) category.get(0));
                    }
                    tagCategory.clear();
                    // tag_category is required like theme_preview and category_name. If one is
                    // missing the whole load ends in the catch, skipping the copy and sortThemes.
                    JSONArray tagCategories = themeItem.getJSONArray("tag_category");
                    for (int j = 0; j < tagCategories.length(); j++) {
                        tagCategory.add(tagCategories.getString(j));
                    }
                    String themeUrl = themeItem.optString("zip_url");
                    theme.zipUrl = Uri.encode(themeUrl, "-![.:/,%?&=]");
                    theme.online = true;
                    theme.packageName = (("com.welrovan.theme." + theme.name));
                    String themeName = theme.packageName;
                    // "com.welrovan.theme." is 19 characters long, so this yields theme.name
                    // again.
                    String installedThemeDir = themeName.substring(19);
                    // The name is appended to savePath with no separator; an existing path means
                    // the theme is downloaded, so it is skipped.
                    File themeDirectory = new File(theme.savePath + installedThemeDir);
                    // only themes that are not downloaded yet
                    if (!themeDirectory.exists()) {
                        // themeCounter is never reset here, so positions keep growing across
                        // reloads.
                        int num = themeCounter++;
                        theme.position = num;
                        filteredThemes.add(theme);
                    }
                }

                for (int i = 0; i < filteredThemes.size(); i++) {
                    ThemeItem theme = (( ThemeItem ) filteredThemes.get(i));
                    if ("Latest".equalsIgnoreCase(theme.category)) {
                        themes.add(theme);
                    }
                }
                sortThemes();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The order comes from "theme_latest_sort" in "store_pref_file": 0 puts IOS themes first and
     * sorts the rest, 1 shuffles, 2 sorts with ThemeComparator, and any other value keeps config
     * order. The adapter is notified even when the list is empty or null.
     */
    public final void sortThemes() {
        if (themes != null && themes.size() > 0) {
            SharedPreferences prefs = activity.getSharedPreferences("store_pref_file", 0);
            int sortType = prefs.getInt("theme_latest_sort", 0);
            if (sortType == 0) {
                // IOS themes go first, the rest is sorted
                ArrayList tempList = new ArrayList();
                // Walking from the end keeps removals from shifting items not yet visited.
                // Example: [A(IOS), B, C(IOS), D] gives tempList [C, A] and leaves [B, D], so IOS
                // themes end up first in reverse of their original order.
                for (int i = themes.size() - 1; i >= 0; i--) {
                    ThemeItem itemInfo = (( ThemeItem ) themes.get(i));
                    // The exact string "IOS" in either the tag list or the category list moves a
                    // theme to the front.
                    if (itemInfo.tagCategories.contains("IOS") || itemInfo.categories.contains("IOS")) {
                        tempList.add(itemInfo);
                        themes.remove(itemInfo);
                    }
                }
                Collections.sort(themes, new SortComparator(2));

                // The sorted non-IOS themes go after the IOS ones, and the combined order is
                // copied back into the same list object the adapter holds.
                tempList.addAll(themes);
                themes.clear();
                themes.addAll(tempList);
            } else if (sortType == 1) {
                Collections.shuffle(themes);
            } else if (sortType == 2) {
                Collections.sort(themes, new ThemeComparator(2));
            }
        }
        if (latestAdapter != null) {
            latestAdapter.notifyDataSetChanged();
        }
    }

}
