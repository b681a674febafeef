package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/** The app drawer: the all-apps button opens it, its search finds apps by name, back closes it. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private final ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());

    private void install(String pkg, String label) {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(cn).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(cn, filter);
    }

    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
    }

    private void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    private Launcher start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        idle();
        return launcher;
    }

    @Test
    public void allAppsButtonOpensDrawerAndBackCloses() {
        Launcher launcher = start();
        View drawer = launcher.findViewById(R.id.apps_customize_pane);
        launcher.findViewById(R.id.all_apps_button).performClick();
        idle();
        drawer.getViewTreeObserver().dispatchOnDraw(); // the drawer's first frame starts the fade
        idle();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(1f, drawer.getAlpha(), 0.01f);
        launcher.onBackPressed();
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals(View.VISIBLE, launcher.mWorkspace.getVisibility());
    }

    @Test
    public void drawerSearchFindsAppsByName() {
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        install("com.example.clock", "Clock");
        Launcher launcher = start();
        launcher.findViewById(R.id.all_apps_button).performClick();
        launcher.findViewById(R.id.apps_search_button).performClick();
        QuickAppSearch search = launcher.findViewById(R.id.apps_search_bar);
        search.mSearchText.setText("MA");
        idle();
        List<String> found = new ArrayList<>();
        for (int i = 0; i < search.mResults.getChildCount(); i++) {
            found.add(((BubbleTextView) search.mResults.getChildAt(i)).getText().toString());
        }
        java.util.Collections.sort(found);
        assertEquals(java.util.Arrays.asList("Mail", "Maps"), found);
        search.mResults.getChildAt(0).performClick();
        assertEquals("com.example.ma", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName().substring(0, 14));
    }

    @Test
    public void usedAppsRowOpensPickerWhoseOkKeepsUnpickedAppsOffTheHomeScreen() {
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        start();
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        android.preference.Preference row = setting.findPreference("pref_used_apps");
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        IOSSelectUsedAppsActivity picker = Robolectric.buildActivity(IOSSelectUsedAppsActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        idle();
        int maps = -1;
        for (int i = 0; i < picker.unselectedInfos.size(); i++) {
            if ("Maps".equals(picker.unselectedInfos.get(i).title.toString())) {
                maps = i;
            }
        }
        picker.mAppListView.measure(1080, 1920);
        picker.mAppListView.layout(0, 0, 1080, 1920);
        picker.mAppListView.findViewHolderForAdapterPosition(maps).itemView.performClick();
        assertEquals("Maps", picker.selectedInfos.get(picker.selectedInfos.size() - 1).title.toString());
        picker.mConfirmView.performClick();
        String removed = com.welrovan.os14.launcher.setting.data.SettingData.getOS14RemoveAppsComponentName(picker);
        assertEquals(true, removed.contains("com.example.mail/"));
        assertEquals(false, removed.contains("maps"));
        assertEquals(true, picker.isFinishing());
    }

    @Test
    public void drawerIconsKeepToTheirCellsBelowTheTopBar() {
        install("com.example.abacus", "Abacus Pro Calculator Deluxe");
        install("com.example.bramble", "Bramble Maps");
        Launcher launcher = start();
        launcher.findViewById(R.id.all_apps_button).performClick();
        idle();
        ViewGroup page = (ViewGroup) launcher.mAppsCustomizeContent.getChildAt(0);
        int[] bar = new int[2];
        launcher.findViewById(R.id.apps_search_bar).getLocationInWindow(bar);
        int barBottom = bar[1] + Math.max(launcher.findViewById(R.id.apps_search_bar).getHeight(), launcher.findViewById(R.id.apps_menu_button).getHeight());
        int right = 0;
        for (int i = 0; i < page.getChildCount(); i++) {
            BubbleTextView icon = (BubbleTextView) page.getChildAt(i);
            int[] xy = new int[2];
            icon.getLocationInWindow(xy);
            assertEquals(true, xy[1] >= barBottom);
            assertEquals(true, xy[0] >= right);
            right = xy[0] + icon.getWidth();
            assertEquals(page.getWidth() / AppsCustomizePagedView.COLUMNS, icon.getWidth());
        }
    }

    private List<String> drawerTitles(Launcher launcher) {
        List<String> titles = new ArrayList<>();
        launcher.mAppsCustomizeContent.mapOverItems(false, (view, info) -> titles.add(info.title.toString()));
        return titles;
    }

    /** Picks a row of the drawer menu, then the given entry of the dialog it opens. */
    private void pickFromMenu(Launcher launcher, int menuItem, int entry) {
        AppsCustomizeTabHost host = launcher.findViewById(R.id.apps_customize_pane);
        launcher.findViewById(R.id.apps_menu_button).performClick();
        host.onDropDownItemClick(new com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem(menuItem, ""));
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(entry), entry, entry);
        idle();
    }

    @Test
    public void drawerSortMenuKeepsCustomOrderAndColourSortShowsDots() {
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        install("com.example.clock", "Clock");
        Launcher launcher = start();
        launcher.findViewById(R.id.all_apps_button).performClick();
        assertEquals(java.util.Arrays.asList("Clock", "Launcher", "Mail", "Maps"), drawerTitles(launcher));
        pickFromMenu(launcher, 0, 2); // Custom
        pickFromMenu(launcher, 0, 2); // Custom again opens the screen that orders the apps
        Intent resort = shadowOf(launcher).getNextStartedActivity();
        com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity screen =
                Robolectric.buildActivity(com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity.class, resort).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(3).performClick(); // Maps
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick(); // before Clock
        ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        launcher.onBackPressed();
        launcher.findViewById(R.id.all_apps_button).performClick();
        assertEquals(java.util.Arrays.asList("Maps", "Clock", "Launcher", "Mail"), drawerTitles(launcher));
        pickFromMenu(launcher, 1, 2); // N Style
        launcher.findViewById(R.id.apps_color_sort).performClick();
        assertEquals(5, com.welrovan.os14.launcher.setting.data.SettingData.getAppsSort(launcher));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.apps_page_indicator).getVisibility());
    }

    private List<String> libraryTitles(OSAppLibraryLayout library) {
        List<String> titles = new ArrayList<>();
        for (int i = 1; i < library.getChildCount(); i++) {
            titles.add(((OSAppLibraryOuterFolder) library.getChildAt(i)).mTitle.getText().toString());
        }
        return titles;
    }

    @Test
    public void swipeUpOpensAppLibraryWhoseFoldersFollowTheInstalledApps() {
        install("com.example.mail", "Mail");
        install("com.example.chess", "Chess");
        pm.getInternalMutablePackageInfo("com.example.chess").applicationInfo.category = android.content.pm.ApplicationInfo.CATEGORY_GAME;
        Launcher launcher = start();
        int h = launcher.getResources().getDisplayMetrics().heightPixels;
        launcher.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, h * 0.9f, 0));
        launcher.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, 100, h * 0.2f, 0));
        idle();
        OSAppLibraryLayout library = launcher.findViewById(R.id.app_library);
        assertEquals(View.VISIBLE, library.getVisibility());
        assertEquals(java.util.Arrays.asList("Games", "Other"), libraryTitles(library));
        // each app of a folder shows its icon over its label, in a quarter of the row
        BubbleTextView chess = (BubbleTextView) ((OSAppLibraryOuterFolder) library.getChildAt(1)).mIcons.getChildAt(0);
        assertEquals("Chess", chess.getText().toString());
        assertEquals(true, chess.getCompoundDrawables()[1] != null);
        assertEquals(library.getWidth() / OSAppLibraryOuterFolder.MAX_SHOWN, chess.getWidth());
        pm.removePackage("com.example.chess");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED,
                android.net.Uri.parse("package:com.example.chess")));
        idle();
        assertEquals(java.util.Arrays.asList("Other"), libraryTitles(library));
        launcher.onBackPressed();
        assertEquals(View.GONE, library.getVisibility());
    }

    @Test
    public void appLibraryNavigationButtonClosesIt() {
        Launcher launcher = start();
        int h = launcher.getResources().getDisplayMetrics().heightPixels;
        launcher.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, h * 0.9f, 0));
        launcher.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, 100, h * 0.2f, 0));
        idle();
        OSAppLibraryLayout library = launcher.findViewById(R.id.app_library);
        library.getChildAt(0).performClick();
        assertEquals(View.GONE, library.getVisibility());
    }

    @Test
    public void homeSearchBarTakesItsStyleColourAndOpensSearchWithKeptHotWordsAndTopSites() {
        install("com.example.mail", "Mail");
        SearchStyleActivity style = Robolectric.buildActivity(SearchStyleActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) style.mPreview.getParent()).getChildAt(2)).getChildAt(2).performClick();
        Launcher launcher = start();
        assertEquals(0xff2196f3, ((android.graphics.drawable.ColorDrawable) launcher.findViewById(R.id.home_search_bar).getBackground()).getColor());
        device.DeviceSettingsUtil.saveToFile(launcher, "[\"weather\",\"news\"]", "HotWord.txt");
        device.DeviceSettingsUtil.saveToFile(launcher, "[{\"title\":\"Maps\",\"url\":\"https://maps.example/\"}]", "TopSites.txt");
        launcher.findViewById(R.id.home_search_bar).performClick();
        com.example.search.SearchActivity search = Robolectric.buildActivity(com.example.search.SearchActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        assertEquals(2, search.binding.hotWordLayout.getChildCount());
        assertEquals(View.VISIBLE, search.topSitesLayout.container.getVisibility());
        assertEquals(1, search.topSitesAdapter.getItemCount());
        search.binding.hotWordLayout.getChildAt(0).performClick();
        assertEquals("weather", search.binding.searchBox.getText().toString());
        search.binding.searchBox.setText("mai");
        assertEquals(1, search.binding.resultList.getAdapter().getItemCount());
    }

    @Test
    public void drawerSettingsRowResetsTheDrawerColourOnceConfirmed() {
        start();
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        android.preference.Preference row = setting.findPreference("pref_drawer");
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        ABCDrawerPrefActivity prefs = Robolectric.buildActivity(ABCDrawerPrefActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        com.welrovan.os14.launcher.setting.data.SettingData.setDrawerIconBgColor(prefs, 0xff112233);
        android.preference.Preference reset = prefs.findPreference("pref_drawer_reset_color");
        reset.getOnPreferenceClickListener().onPreferenceClick(reset);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xf2ffffff, com.welrovan.os14.launcher.setting.data.SettingData.getDrawerBgColor(prefs));
    }
}
