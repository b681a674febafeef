/*
 * Builds the launcher's theme and wallpaper suggestions, or starts ad loading, depending on type.
 * Type 0 parses the cached theme JSON into at most four themes that are not installed yet, and
 * picks up to six available wallpapers at random from the cached wallpaper config. It stores both
 * lists on the launcher, copies name and preview pairs into the ToolboxActivity static lists, and
 * broadcasts theme_wallpaper_items_change. Any other type, the one AppRankLoaderRunnable
 * schedules, creates the AdHelper singleton and loads its ad unless ads are removed, then requests
 * an IronSource interstitial if none is ready.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.ironsource.mediationsdk.IronSource;
import com.welrovan.os14.launcher.util.AppUtil;
import com.welrovan.theme.ThemeStoreUtils;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.config.WpaperConfigService;
import com.welrovan.toolboxlib.ToolboxActivity;

import ads.AdHelper;
import beans.ThemeDataBean;
import beans.WallpaperDataBean;
import bidding.AdManager;
import themelist.ThemeComparator;
import model.ThemeItem;
import model.WallpaperItem2;
import util.CacheDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ThemeDataLoaderRunnable implements Runnable {

    public final int type;
    public final Launcher launcher;

    public ThemeDataLoaderRunnable(Launcher launcher, int type) {
        this.type = type;
        this.launcher = launcher;
    }
    
    @Override
    public final void run() {
        Launcher localLauncher = this.launcher;
        switch (type) {
            case 0:
                BitmapDrawable bitmapDrawable = Launcher.sBackgroundIconBelow;
                localLauncher.getClass();
                int themeJobId = ThemeConfigService.JOB_ID;
                ArrayList<ThemeDataBean> themeList = new ArrayList<ThemeDataBean>();
                // If getThemesJson throws, stringData2 stays null and parsing is skipped, so
                // suggestThemeDataBeans becomes an empty list rather than null.
                String stringData2 = null;
                try {
                    stringData2 = ThemeConfigService.getThemesJson();
                } catch (Exception e2) {
                }
                if (stringData2 != null) {
                    ArrayList<ThemeDataBean> arrayList6 = new ArrayList<ThemeDataBean>();
                    try {
                        // Any JSON error throws and ends parsing. themeList is filled only after
                        // the loop, so an error while reading entries leaves no theme suggested.
                        JSONArray themes = new JSONObject(stringData2).getJSONArray("themes");
                        for (int i4 = 0; i4 < themes.length(); i4++) {
                            JSONObject theme = themes.getJSONObject(i4);
                            ThemeDataBean themeParsed = new ThemeDataBean();
                            ArrayList arrayListTagCategory = themeParsed.tagCategories;
                            ArrayList arrayListCategoryName = themeParsed.categoryNames;
                            ArrayList arrayListThemePreview = themeParsed.previewUrls;
                            // The opt reads give defaults for missing keys: an empty string for
                            // the name, 0 for the id and like count, and NaN for the zip size. A
                            // missing prime_tag counts as not prime.
                            themeParsed.themeName = theme.optString("theme_name");
                            themeParsed.themeDir = com.bumptech.glide.f.d_3;
                            themeParsed.themeId = theme.optInt("theme_id");
                            themeParsed.likeCount = theme.optInt("theme_like");
                            themeParsed.zipSize = theme.optDouble("zip_size");
                            boolean z = false;
                            if (theme.optInt("prime_tag") == 1) {
                                z = true;
                            }
                            themeParsed.isPrime = z;
                            arrayListThemePreview.clear();
                            JSONArray array = theme.getJSONArray("theme_preview");
                            for (int i5 = 0; i5 < array.length(); i5++) {
                                int defaultValue = ThemeStoreUtils.DEFAULT_VALUE;
                                // Uri.encode escapes every character except letters, digits, its
                                // unreserved marks and the allowed set given here. An entry such
                                // as a b.jpg becomes a%20b.jpg, while slashes, colons and query
                                // marks stay as they are.
                                arrayListThemePreview.add(Uri.encode(array.getString(i5), "-![.:/,%?&=]"));
                            }
                            // The first preview URL becomes the main preview. With none,
                            // previewUrl keeps the bean's default.
                            if (!arrayListThemePreview.isEmpty()) {
                                themeParsed.previewUrl = (String) arrayListThemePreview.get(0);
                            }
                            arrayListCategoryName.clear();
                            JSONArray array2 = theme.getJSONArray("category_name");
                            for (int i6 = 0; i6 < array2.length(); i6++) {
                                arrayListCategoryName.add(array2.getString(i6));
                            }
                            // The first category name likewise becomes the theme's category, which
                            // the Latest check below compares against.
                            if (!arrayListCategoryName.isEmpty()) {
                                themeParsed.category = (String) arrayListCategoryName.get(0);
                            }
                            arrayListTagCategory.clear();
                            JSONArray array3 = theme.getJSONArray("tag_category");
                            for (int i7 = 0; i7 < array3.length(); i7++) {
                                arrayListTagCategory.add(array3.getString(i7));
                            }
                            String urlZip = theme.optString("zip_url");
                            int defaultValue2 = ThemeStoreUtils.DEFAULT_VALUE;
                            themeParsed.zipUrl = Uri.encode(urlZip, "-![.:/,%?&=]");
                            themeParsed.isOnline = true;
                            themeParsed.packageName = "com.welrovan.theme." + themeParsed.themeName;
                            // substring(19) strips the 19-character prefix "com.welrovan.theme."
                            // and leaves the theme name. For example, "Neon" becomes
                            // "com.welrovan.theme.Neon" and then "Neon" again. Changing the prefix
                            // requires changing 19.
                            String resultString = themeParsed.packageName.substring(19);
                            // Only themes that are not installed yet are suggested
                            if (!new File(themeParsed.themeDir + resultString).exists()) {
                                // position records the theme's index in the JSON array, not in the
                                // filtered list. If the third theme is installed, the fourth still
                                // keeps position 3.
                                themeParsed.position = i4;
                                arrayList6.add(themeParsed);
                            }
                        }
                        // The first "Latest" theme goes first, the rest is filled from the top five
                        Iterator it = arrayList6.iterator();
                        while (it.hasNext()) {
                            ThemeDataBean filterTheme = (ThemeDataBean) it.next();
                            if ("Latest".equalsIgnoreCase(filterTheme.category)) {
                                themeList.add(filterTheme);
                                break;
                            }
                        }
                        // After the Latest pick, the candidates are sorted with ThemeComparator in
                        // mode 3, and only the first five are shuffled. subList is a view, so the
                        // shuffle reorders those five inside arrayList6.
                        Collections.sort(arrayList6, new ThemeComparator(3));
                        List<ThemeDataBean> fileList = arrayList6.subList(0, Math.min(5, arrayList6.size()));
                        Collections.shuffle(fileList);
                        int picked = 0;
                        // Themes are added until four are held. With a Latest theme already first,
                        // three of the shuffled top five follow; without one, four of them are
                        // taken. With two candidates and one of them Latest, the list ends with
                        // three entries, because the Latest theme can be added again from the top
                        // five.
                        while (picked < fileList.size() && themeList.size() < 4) {
                            themeList.add(fileList.get(picked));
                            picked++;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                // This is assigned even when parsing failed, so suggestThemeDataBeans holds
                // whatever was collected, which may be an empty list.
                localLauncher.suggestThemeDataBeans = themeList;
                int wallpaperJobId = WpaperConfigService.JOB_ID;
                ArrayList<WallpaperDataBean> arrayList = new ArrayList<WallpaperDataBean>();
                String jsonData = CacheDirs.readWallpaperConfig();
                // A null or empty wallpaper config leaves the wallpaper suggestion list empty.
                if (jsonData != null && jsonData.length() != 0) {
                    ArrayList arrayList2 = new ArrayList<>(CacheDirs.parseWallpapers(jsonData));
                    Iterator wallpaperItems = arrayList2.iterator();
                    while (wallpaperItems.hasNext()) {
                        // Wallpapers not marked available are removed before the shuffle, so all
                        // picks come from available ones. With four available, all four are
                        // suggested in random order.
                        if (!((WallpaperDataBean) wallpaperItems.next()).isAvailable) {
                            wallpaperItems.remove();
                        }
                    }
                    Collections.shuffle(arrayList2);
                    int limit = 0;
                    while (limit < arrayList2.size() && limit < 6) {
                        arrayList.add((WallpaperDataBean) arrayList2.get(limit));
                        limit++;
                    }
                }
                localLauncher.suggestWallpaperBeans = arrayList;
                ArrayList<ThemeItem> themeItems = new ArrayList<>();
                for (ThemeDataBean themeData : localLauncher.suggestThemeDataBeans) {
                    // For the IS_IOS_REAL_LAUNCHER build, every suggested theme is marked prime,
                    // which changes the same beans held in suggestThemeDataBeans.
                    if (Utilities.IS_IOS_REAL_LAUNCHER) {
                        themeData.isPrime = true;
                    }
                    themeItems.add(new ThemeItem(themeData.themeName, themeData.previewUrl));
                }
                ArrayList<WallpaperItem2> arrayList5 = new ArrayList<>();
                for (WallpaperDataBean wallpaperData : localLauncher.suggestWallpaperBeans) {
                    arrayList5.add(new WallpaperItem2(wallpaperData.name, wallpaperData.url));
                }
                // The static toolbox lists are cleared and refilled, so they hold only this run's
                // suggestions when the broadcast goes out.
                ToolboxActivity.themeItems.clear();
                ToolboxActivity.themeItems.addAll(themeItems);
                ToolboxActivity.wallpaperItems.clear();
                ToolboxActivity.wallpaperItems.addAll(arrayList5);
                Intent intent = new Intent("theme_wallpaper_items_change");
                // setPackage limits delivery to receivers in the package named here.
                intent.setPackage("com.welrovan.os14.launcher");
                localLauncher.sendBroadcast(intent);
                break;
            default:
                BitmapDrawable bitmapDrawable2 = Launcher.sBackgroundIconBelow;
                localLauncher.getClass();
                if (!AppUtil.isPrimeAdRemove(localLauncher)) {
                    // The AdHelper singleton is created only while sInstance is null. If
                    // construction throws, the error is dropped and sInstance stays null when
                    // getInstance is called.
                    if (AdHelper.sInstance == null) {
                        try {
                            AdHelper.sInstance = new AdHelper(localLauncher);
                            AdHelper.sCreated = true;
                        } catch (Exception e) {
                        }
                    }
                    AdHelper.getInstance(localLauncher).loadAd(localLauncher);
                }
                AdManager adManager = AdManager.getInstance();
                adManager.getClass();
                // An interstitial is requested only after AdManager is initialized and while none
                // is ready, so a run made while one is loaded requests nothing.
                if (AdManager.sInitialized && !IronSource.isInterstitialReady()) {
                    IronSource.loadInterstitial();
                    return;
                }
                return;
        }
    }
}
