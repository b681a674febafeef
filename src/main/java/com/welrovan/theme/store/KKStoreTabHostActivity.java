package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;

/** The theme store's home: tabs for themes, wallpapers and the user's own items. */
public class KKStoreTabHostActivity extends ThemeTabActivity {
    public static final String EXTRA_TAB = "extra_tab";
    public String currentTab;

    /** Starts the store on the named tab ("THEME", "MINE", ...; null keeps the default). */
    public static void launch(String tab, Context context, boolean clearTop, int index) {
        Intent intent = new Intent(context, KKStoreTabHostActivity.class);
        if (!TextUtils.isEmpty(tab)) {
            intent.putExtra(EXTRA_TAB, tab);
        }
        intent.putExtra("EXTRA_CURRENT_THEME", index);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Prime state is what the purchase flow stored; nothing else grants it. */
    public static boolean isPrimeUser(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_purchased", false);
    }

    /** An unlocked prime theme changes what the "mine" pages show: they are told to reload. */
    public static void onPrimeThemeUnlocked(Context context) {
        context.sendBroadcast(new Intent("action_mine_data_change").setPackage(context.getPackageName()));
    }

    public ThemeLatestView latestView;
    public com.welrovan.theme.store.view.ThemeFeedView themeFeed;
    public com.welrovan.theme.store.view.WallpaperFeedView wallpaperFeed;
    public androidx.recyclerview.widget.RecyclerView favoriteList;
    public LinearLayout categoryBar;
    public final BroadcastReceiver configReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            latestView.refresh();
            showCategories();
            showThemeFeed();
            if (wallpaperFeed != null) {
                wallpaperFeed.loadData();
            }
        }
    };

    /** The store's theme page: tabs (themes, filter by tags, mine, search, sort), the config's categories, and the latest themes. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        themeTab = new ThemeTab(this, null);
        themeTab.addTab(0, getString(R.string.title_theme), (View.OnClickListener) null);
        themeTab.addTab(1, getString(R.string.store_filter), (View.OnClickListener) v -> startActivity(new Intent(this, NewThemeTabActivity.class)));
        themeTab.addTab(2, getString(R.string.store_mine), (View.OnClickListener) v -> openMine(0));
        themeTab.addTab(3, getString(R.string.store_search), new app.actions.DispatchClickListener(this, 14));
        themeTab.addTab(4, getString(R.string.store_sort), (View.OnClickListener) v -> showSort());
        themeTab.addTab(5, getString(R.string.title_wallpaper), (View.OnClickListener) v -> launch("WALLPAPER", this, false, 0));
        themeTab.selectTab(0);
        root.addView(themeTab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.top_bar_height)));
        categoryBar = new LinearLayout(this);
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        scroll.addView(categoryBar);
        root.addView(scroll);
        latestView = new ThemeLatestView(this, null);
        firstPage = latestView;
        root.addView(latestView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        latestView.onCreate(savedInstanceState);
        latestView.onStart();
        showCategories();
        ContextCompat.registerReceiver(this, configReceiver, feedFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
        ThemeConfigService.start(this);
        currentTab = getIntent().getStringExtra(EXTRA_TAB);
        if ("MINE".equals(currentTab)) {
            openMine(getIntent().getIntExtra("EXTRA_CURRENT_THEME", 0));
        } else if ("WALLPAPER".equals(currentTab)) {
            showFeeds(root);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (favoriteList != null) {
            favoriteList.getAdapter().notifyDataSetChanged();
        }
    }

    /** The "WALLPAPER" tab: the theme feed, the online wallpaper feed and the favourite wallpapers in place of the latest grid. */
    public void showFeeds(LinearLayout root) {
        themeTab.selectTab(5);
        latestView.setVisibility(View.GONE);
        themeFeed = new com.welrovan.theme.store.view.ThemeFeedView(this, null);
        root.addView(themeFeed, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        wallpaperFeed = new com.welrovan.theme.store.view.WallpaperFeedView(this, null);
        wallpaperFeed.setup(null);
        root.addView(wallpaperFeed, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        wallpaperFeed.loadData();
        favoriteList = new androidx.recyclerview.widget.RecyclerView(this);
        favoriteList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        favoriteList.setAdapter(new app.theme.list.FavoriteAdapter(this));
        root.addView(favoriteList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        com.welrovan.theme.store.config.WpaperConfigService.start(this);
        showThemeFeed();
    }

    private static IntentFilter feedFilter() {
        IntentFilter filter = new IntentFilter(ThemeConfigService.ACTION);
        filter.addAction(com.welrovan.theme.store.config.WpaperConfigService.ACTION);
        return filter;
    }

    public void showThemeFeed() {
        if (themeFeed != null && latestView.themes != null) {
            themeFeed.themes.clear();
            themeFeed.themes.addAll(latestView.themes);
            themeFeed.adapter.notifyDataSetChanged();
        }
    }

    /** The sort choices of the latest themes; a pick is saved (theme_latest_sort) and re-sorts them. */
    public android.app.Dialog showSort() {
        int[] sortTypes = {0, 1, 2};
        int selected = getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).getInt("theme_latest_sort", 0);
        ListView list = new ListView(this);
        list.setAdapter(new app.theme.list.ThemeSortAdapter(this, sortTypes, selected, getResources().getStringArray(R.array.store_theme_sorts)));
        android.app.Dialog dialog = new AlertDialog.Builder(this).setView(list).show();
        list.setOnItemClickListener((parent, view, position, id) -> {
            getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putInt("theme_latest_sort", sortTypes[position]).apply();
            latestView.sortThemes();
            dialog.dismiss();
        });
        return dialog;
    }

    public void openMine(int page) {
        startActivity(new Intent(this, MineTabActivity.class).putExtra("EXTRA_CURRENT_THEME", page));
    }

    /** One button per category of the config (other than Latest), opening that category's grid. */
    public void showCategories() {
        categoryBar.removeAllViews();
        LinkedHashSet<String> names = new LinkedHashSet<>();
        try {
            JSONArray themes = new JSONObject(ThemeConfigService.getThemesJson()).getJSONArray("themes");
            for (int i = 0; i < themes.length(); i++) {
                JSONArray categories = themes.getJSONObject(i).getJSONArray("category_name");
                if (categories.length() > 0) names.add(categories.getString(0));
            }
        } catch (Exception ignored) {
        }
        for (String name : names) {
            if (name.equalsIgnoreCase("Latest")) {
                continue;
            }
            TextView button = new TextView(this);
            button.setText(name);
            button.setPadding(24, 12, 24, 12);
            button.setOnClickListener(v -> startActivity(new Intent(this, ThemeEachCategoryActivity.class).putExtra("wallpaper_data", name)));
            categoryBar.addView(button);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(configReceiver);
        latestView.onDestroy();
    }

    /** Tells open theme screens that prime themes are now unlocked. */
    public static void notifyPurchased(Context context) {
        context.sendBroadcast(new Intent(context.getPackageName() + ".PRIME_THEME_UNLOCK_ACTION").setPackage(context.getPackageName()));
    }

    public static void refreshPurchasedState(Context context) {
        onPrimeThemeUnlocked(context);
    }
}
