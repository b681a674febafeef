/*
 * Shows a four-page ViewPager (theme list, wallpaper view, a wallpaper recycler in mine mode, icon
 * packs) with a ThemeTab strip that follows the pager. onCreate builds every page, fills the pager
 * and registers a receiver for five broadcast actions; onDestroy releases the pages and
 * unregisters it. The current theme package is read in onCreate and checked again in each
 * onResume, and any change is pushed to the theme and icon pages. currentIndex is the shared
 * record of the selected page, kept in step by setCurrentTab in both directions.
 */
package com.welrovan.theme.store;

import app.clicks.DispatchCallbacks;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.holder.TaggedWrapper;
import themelist.ViewPagerAdapter;

import com.android.billingclient.api.k0_2;
import com.android.billingclient.api.s_2;
import com.bumptech.glide.manager.u_2;
import com.welrovan.theme.ThemeStoreUtils;
import com.tortadex.wallpaper.MineWallpaperRecyclerView;
import com.umeng.analytics.MobclickAgent;

import device.DeviceSettingsUtil;

import java.util.ArrayList;

import util.CacheDirs;

public class MineTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public ViewPager viewPager;
    /**
     * Page order sets the pager indices and must match the indices passed to addTab: 0 theme, 1
     * wallpaper, 2 wallpaper recycler, 3 icon packs.
     */
    public final ArrayList pages = new ArrayList<>();

    /**
     * Starts at 0 and is changed only by setCurrentTab or by the launch extra read in onCreate.
     */
    public int currentIndex;

    public MineWallpaperRecyclerView wallpaperRecyclerView;
    public View wallpaperContainer;

    public ThemeTab themeTab;
    public TabView tabView;
    public MineIconPackView iconPackView;
    public MineWallpaperView wallpaperView;

    public u_2 receiver;

    public String currentTheme;
    /**
     * When true, the next onStart clears it and refreshes the theme and icon pages once.
     */
    public boolean needsRefresh;

    /**
     * Stops a feedback loop: currentIndex is set before the pager moves, so the onPageSelected
     * call that the move triggers sees an equal index and returns. Before onCreate sets viewPager,
     * the call does nothing.
     */
    public void setCurrentTab(int tab) {
        if (currentIndex != tab) {
            if (viewPager != null){
                currentIndex = tab;
                viewPager.setCurrentItem(currentIndex);
                themeTab.selectTab(currentIndex);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CacheDirs.init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_tab);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        currentTheme = ThemeStoreUtils.getThemePackageName(this);

        tabView = (TabView) LayoutInflater.from(this).inflate(R.layout.activity_theme, null);
        tabView.setThemePackage(currentTheme);
        // Each page gets its onCreate before it is added to the pager, so pages are built before
        // the adapter shows them.
        tabView.onCreate(savedInstanceState);

        iconPackView = new MineIconPackView(this);
        iconPackView.setThemePackage(currentTheme);
        iconPackView.onCreate(savedInstanceState);

        wallpaperView = new MineWallpaperView(this, null);
        wallpaperView.onCreate(savedInstanceState);

        wallpaperContainer = LayoutInflater.from(this).inflate(R.layout.activity_mine_wallpaper, null);
        wallpaperRecyclerView = ((MineWallpaperRecyclerView)wallpaperContainer.findViewById(R.id.recyclerView));
        // These flags are set before loadWallpapers, which is called only here, in onCreate.
        wallpaperRecyclerView.isMineMode = true;
        wallpaperRecyclerView.showFavorites = true;
        wallpaperRecyclerView.showDownloads = true;
        wallpaperRecyclerView.startIndex = 0;
        wallpaperRecyclerView.loadWallpapers();

        Window window = getWindow();
        // Clearing the window background means only the layout draws the screen.
        if (window != null)
            window.setBackgroundDrawable(null);

        themeTab = findViewById(R.id.themeTab);
        viewPager = findViewById(R.id.content_pager);

        pages.add(tabView);
        pages.add(wallpaperView);
        if (wallpaperContainer != null)
            pages.add(wallpaperContainer);
        pages.add(iconPackView);

        // Tab indices 0 to 3 match the order of the adds above.
        themeTab.addTab(0, getString(R.string.title_theme), new TaggedWrapper((Object) this, 19));
        themeTab.addTab(1, getString(R.string.title_wallpaper), new k0_2(this, 9));
        if (wallpaperContainer != null)
            themeTab.addTab(2, getString(R.string.theme_wallpaper_video), new DispatchCallbacks(this, 18));
        themeTab.addTab(3, getString(R.string.theme_icon_pack), new s_2(MineTabActivity.this, 9));

        // Only the value 3 is honoured. It maps to the icon pack page through indexOf, which gives
        // 3 with the page order above. Any other value, including the default 0, leaves the first
        // page selected.
        int mTabIndex = getIntent().getIntExtra("EXTRA_CURRENT_THEME", 0);
        if (mTabIndex == 3) {
            currentIndex = pages.indexOf(iconPackView);
        }

        viewPager.setAdapter(new ViewPagerAdapter(pages));
        // The page and tab are selected before the page listener is added, so this first selection
        // does not go through onPageSelected.
        viewPager.setCurrentItem(currentIndex);
        themeTab.selectTab(currentIndex);
        themeTab.selectedIndex = currentIndex;
        viewPager.addOnPageChangeListener(this);
        themeTab.bindViewPager(viewPager);

        receiver = new u_2(this, 3);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrovan.themeaction_uninstalled_theme");
        filter.addAction("com.welrovan.themeaction_installed_theme");
        filter.addAction("action_download_and_apply_theme");
        filter.addAction("action_mine_data_change");
        filter.addAction("action_favorite_data_change");
        try {
            // A failed registration is printed and ignored, and the activity keeps running.
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the theme and wallpaper pages receive activity results.
        tabView.onActivityResult(requestCode, resultCode, data);
        wallpaperView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of using the default back handling.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabView != null)
            tabView.onDestroy();
        if (iconPackView != null)
            iconPackView.onDestroy();
        if (wallpaperView != null)
            wallpaperView.onDestroy();
        // Pairs with the registration in onCreate. The pages are released first.
        unregisterReceiver(receiver);

        DeviceSettingsUtil.release(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentTab(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //theme
        if (tabView != null) {
            String theme = ThemeStoreUtils.getThemePackageName(this);
            // TextUtils.equals treats two nulls as equal, so a theme that is still unset does not
            // trigger a refresh.
            if (!TextUtils.equals(currentTheme, theme)) {
                currentTheme = theme;
                tabView.setThemePackage(theme);
                tabView.refresh();

                // The icon page follows the theme page only when the theme changed and tabView
                // exists.
                if (iconPackView != null) {
                    iconPackView.setThemePackage(theme);
                    iconPackView.refresh();
                }
            }
        }

        MobclickAgent.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Of all the pages, only tabView receives onStart and onStop.
        if (tabView != null)
            tabView.onStart();
        if (needsRefresh){
            needsRefresh = false;
            tabView.refresh();
            iconPackView.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tabView != null)
            tabView.onStop();
    }
}
