package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bumptech.glide.f;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.theme.ThemeStoreUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import localserver.LocalServer;
import model.ThemeItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The theme store, from Settings > Themes, with its config and theme files on the local server. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    private static final String CONFIG = "{\"themes\":["
            + "{\"theme_name\":\"Neon\",\"theme_id\":1,\"theme_like\":5,\"prime_tag\":0,\"theme_preview\":[\"https://theme-files.example/neon.png\"],"
            + "\"category_name\":[\"Latest\"],\"tag_category\":[\"IOS\"],\"zip_url\":\"https://theme-files.example/Neon.zip\"},"
            + "{\"theme_name\":\"Ocean\",\"theme_id\":2,\"theme_like\":3,\"prime_tag\":1,\"theme_preview\":[\"https://theme-files.example/ocean.png\"],"
            + "\"category_name\":[\"Nature\"],\"tag_category\":[],\"zip_url\":\"https://theme-files.example/Ocean.zip\"},"
            + "{\"theme_name\":\"Amber\",\"theme_preview\":[\"https://theme-files.example/a.png\"],\"category_name\":[\"Latest\"],\"tag_category\":[]}]}";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        File root = tmp.newFolder("server");
        new File(root, "theme-config.example").mkdirs();
        new File(root, "theme-files.example").mkdirs();
        new File(root, "wallpaper-config.example").mkdirs();
        Files.write(new File(root, "wallpaper-config.example/wallpaper_config.json").toPath(), "[{\"name\":\"Sea\",\"url\":\"\"}]".getBytes());
        Files.write(new File(root, "theme-config.example/theme_config.json").toPath(), CONFIG.getBytes());
        for (String name : new String[] {"Neon", "Ocean"}) {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "theme-files.example/" + name + ".zip")))) {
                zip.putNextEntry(new ZipEntry("theme.xml"));
                zip.write("<theme/>".getBytes());
                zip.putNextEntry(new ZipEntry("wallpaper.jpg"));
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, zip);
            }
        }
        server = LocalServer.start(root, 0);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        if (!new File(f.d_3).exists()) {
            return;
        }
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(new File(f.d_3).toPath())) {
            files.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settings > Themes opens the store; it waits for the config and lists its latest themes. */
    private static Intent openSetting(String key) {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        ListAdapter rows = setting.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) == setting.findPreference(key)) {
                setting.getPreferenceScreen().onItemClick(null, null, i, 0);
            }
        }
        return shadowOf(setting).getNextStartedActivity();
    }

    private KKStoreTabHostActivity openStore() throws InterruptedException {
        Intent started = openSetting("pref_theme_store");
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, started).setup().get();
        waitFor(() -> store.latestView.gridView.getCount() > 0);
        return store;
    }

    private ThemeDownloadActivity openTheme(View cell) {
        cell.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ThemeDownloadActivity.class, started).setup().get();
    }

    @Test
    public void storeListsLatestThemesAndEachCategory() throws Exception {
        KKStoreTabHostActivity store = openStore();
        assertEquals(2, store.latestView.gridView.getCount());
        assertEquals("Neon", ((ThemeItem) store.latestView.gridView.getItemAtPosition(0)).name);
        assertEquals(1, store.categoryBar.getChildCount());
        store.categoryBar.getChildAt(0).performClick();
        Intent started = shadowOf(store).getNextStartedActivity();
        ThemeEachCategoryActivity category = Robolectric.buildActivity(ThemeEachCategoryActivity.class, started).setup().get();
        assertEquals("Nature", category.titleView.getText().toString());
        assertEquals("Ocean", ((ThemeItem) category.gridView.getItemAtPosition(0)).name);
    }

    @Test
    public void aThemeWithNoPreviewOrCategoryLeavesTheOtherThemesListed() throws Exception {
        Files.write(new File(tmp.getRoot(), "server/theme-config.example/theme_config.json").toPath(), CONFIG.replace("{\"themes\":[",
                "{\"themes\":[{\"theme_name\":\"Bare\",\"theme_preview\":[],\"category_name\":[],\"tag_category\":[]},").getBytes());
        KKStoreTabHostActivity store = openStore();
        assertEquals(2, store.latestView.gridView.getCount());
        store.categoryBar.getChildAt(0).performClick();
        ThemeEachCategoryActivity category = Robolectric.buildActivity(ThemeEachCategoryActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        assertEquals("Ocean", ((ThemeItem) category.gridView.getItemAtPosition(0)).name);
    }

    @Test
    public void themeDownloadsUnzipsAndApplies() throws Exception {
        KKStoreTabHostActivity store = openStore();
        ThemeDownloadActivity detail = openTheme(store.latestView.latestAdapter.getView(0, null, store.latestView.gridView));
        assertEquals("Neon", detail.titleView.getText().toString());
        detail.downloadButton.performClick();
        waitFor(() -> new File(f.d_3 + "Neon/theme.xml").exists());
        assertEquals(2, detail.downloadButton.state);
        assertTrue(new File(f.d_3 + "Neon/theme.xml").exists());
        detail.downloadButton.performClick();
        assertEquals("com.welrovan.theme.Neon", ThemeStoreUtils.getThemePackageName(detail));
        android.app.WallpaperManager wallpapers = android.app.WallpaperManager.getInstance(detail);
        waitFor(() -> shadowOf(wallpapers).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM) != null);
        assertTrue(shadowOf(wallpapers).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM) != null);
    }

    @Test
    public void primeThemeOffersPrimeAndDoesNotDownload() throws Exception {
        KKStoreTabHostActivity store = openStore();
        store.categoryBar.getChildAt(0).performClick();
        ThemeEachCategoryActivity category = Robolectric.buildActivity(ThemeEachCategoryActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        ThemeDownloadActivity detail = openTheme(category.themeAdapter.getView(0, null, category.gridView));
        detail.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.welrovan.PrimeActivity", shadowOf(detail).getNextStartedActivity().getAction());
        assertEquals(0, detail.downloadButton.state);
        assertTrue(!new File(f.d_3 + "Ocean").exists());
    }

    @Test
    public void likeCountsAndVotes() throws Exception {
        KKStoreTabHostActivity store = openStore();
        ThemeDownloadActivity detail = openTheme(store.latestView.latestAdapter.getView(0, null, store.latestView.gridView));
        assertEquals("5", detail.countView.getText().toString());
        detail.applyButton.performClick();
        assertEquals("6", detail.countView.getText().toString());
        waitFor(() -> "/vote-service.example/vote.php".equals(server.lastPath));
        assertEquals("/vote-service.example/vote.php", server.lastPath);
        assertTrue(server.lastBody, server.lastBody.contains("vote=1"));
        detail.applyButton.performClick();
        assertEquals("5", detail.countView.getText().toString());
    }

    @Test
    public void mineListsDownloadedThemesAndAppliesOne() throws Exception {
        new File(f.d_3 + "Neon").mkdirs();
        KKStoreTabHostActivity store = openStore();
        store.themeTab.getChildAt(2).performClick();
        MineTabActivity mine = Robolectric.buildActivity(MineTabActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        MineThemeTabView themes = (MineThemeTabView) mine.tabView;
        int neon = -1;
        for (int i = 0; i < themes.themes.size(); i++) {
            if ("Neon".equals(((ThemeItem) themes.themes.get(i)).name)) {
                neon = i;
            }
        }
        themes.gridView.performItemClick(null, neon, neon);
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        preview.getBinding().applyButton.performClick();
        assertEquals("com.welrovan.theme.Neon", ThemeStoreUtils.getThemePackageName(preview));
        int nativeTheme = -1;
        for (int i = 0; i < themes.themes.size(); i++) {
            if ("native".equals(((ThemeItem) themes.themes.get(i)).packageName)) {
                nativeTheme = i;
            }
        }
        themes.gridView.performItemClick(null, nativeTheme, nativeTheme);
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("native", ThemeStoreUtils.getThemePackageName(preview));
    }

    private MineTabActivity openMine() throws InterruptedException {
        KKStoreTabHostActivity store = openStore();
        store.themeTab.getChildAt(2).performClick();
        return Robolectric.buildActivity(MineTabActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
    }

    @Test
    public void mineWallpapersDeleteOneOnLongPress() throws Exception {
        util.CacheDirs.init();
        new File(util.CacheDirs.dir, "sea.jpg").createNewFile();
        MineTabActivity mine = openMine();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) mine.wallpaperView.getChildAt(0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(2).performLongClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!new File(util.CacheDirs.dir, "sea.jpg").exists());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void mineUninstallsAPackageThemeThroughTheSystem() throws Exception {
        com.welrovan.os14.launcher.setting.data.SettingData.switchLauncherModel(RuntimeEnvironment.getApplication(), "launcher_model_s10");
        android.content.pm.PackageInfo theme = new android.content.pm.PackageInfo();
        theme.packageName = "com.welrovan.os14.launcher.s8.unity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(theme);
        MineTabActivity mine = openMine();
        MineThemeTabView themes = (MineThemeTabView) mine.tabView;
        int s10 = -1;
        for (int i = 0; i < themes.themes.size(); i++) {
            if (theme.packageName.equals(((ThemeItem) themes.themes.get(i)).packageName)) {
                s10 = i;
            }
        }
        themes.gridView.performItemClick(null, s10, s10);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        Intent uninstall = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + theme.packageName, uninstall.getDataString());
    }

    @Test
    public void mineShowsAThemeDownloadedAndAppliedWhileItWasAway() throws Exception {
        KKStoreTabHostActivity store = openStore();
        store.themeTab.getChildAt(2).performClick();
        org.robolectric.android.controller.ActivityController<MineTabActivity> mine =
                Robolectric.buildActivity(MineTabActivity.class, shadowOf(store).getNextStartedActivity()).setup();
        java.util.ArrayList themes = ((MineThemeTabView) mine.get().tabView).themes;
        int before = themes.size();
        mine.pause().stop();
        ThemeDownloadActivity detail = openTheme(store.latestView.latestAdapter.getView(0, null, store.latestView.gridView));
        detail.downloadButton.performClick();
        waitFor(() -> new File(f.d_3 + "Neon/theme.xml").exists());
        detail.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        mine.start().resume();
        assertEquals(before + 1, themes.size());
    }

    @Test
    public void filterKeepsTheThemesOfThePickedTag() throws Exception {
        KKStoreTabHostActivity store = openStore();
        store.themeTab.getChildAt(1).performClick();
        NewThemeTabActivity themes = Robolectric.buildActivity(NewThemeTabActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        assertEquals(3, themes.gridView.getCount());
        android.widget.LinearLayout popup = (android.widget.LinearLayout) themes.showFilter(themes.gridView).getContentView();
        ((android.view.ViewGroup) popup.getChildAt(0)).getChildAt(0).performClick();
        popup.getChildAt(1).performClick();
        waitFor(() -> themes.gridView.getCount() == 1);
        assertEquals("Neon", ((ThemeItem) themes.gridView.getItemAtPosition(0)).name);
    }

    @Test
    public void searchFindsAThemeWhoseDetailDownloadsIt() throws Exception {
        KKStoreTabHostActivity store = openStore();
        store.themeTab.getChildAt(3).performClick();
        ThemeSearchMainActivity search = Robolectric.buildActivity(ThemeSearchMainActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        search.binding.searchInput.setText("neo");
        androidx.recyclerview.widget.RecyclerView results = (androidx.recyclerview.widget.RecyclerView) search.binding.resultsView;
        results.measure(1080, 1920);
        results.layout(0, 0, 1080, 1920);
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("Neon", detail.getBinding().themeTitle.getText().toString());
        detail.getBinding().downloadButton.performClick();
        waitFor(() -> new File(f.d_3 + "Neon/theme.xml").exists());
        assertTrue(detail.isDownloaded());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void sortByNameReordersTheLatestThemes() throws Exception {
        KKStoreTabHostActivity store = openStore();
        assertEquals("Neon", ((ThemeItem) store.latestView.gridView.getItemAtPosition(0)).name);
        store.themeTab.getChildAt(4).performClick();
        ListView rows = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        rows.performItemClick(null, 2, 2);
        assertEquals("Amber", ((ThemeItem) store.latestView.gridView.getItemAtPosition(0)).name);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wallpapersTabFeedsFavouriteAThemeAndLeadBackToTheStore() throws Exception {
        KKStoreTabHostActivity store = openStore();
        store.themeTab.getChildAt(5).performClick();
        org.robolectric.android.controller.ActivityController<KKStoreTabHostActivity> page =
                Robolectric.buildActivity(KKStoreTabHostActivity.class, shadowOf(store).getNextStartedActivity()).setup();
        KKStoreTabHostActivity feeds = page.get();
        waitFor(() -> feeds.themeFeed.adapter.getItemCount() > 0 && feeds.wallpaperFeed.adapter.getItemCount() > 0);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) feeds.themeFeed.getChildAt(1);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, feeds.themeFeed.adapter.getItemCount());
        app.binding.ThemeLatestViewItemBinding neon = (app.binding.ThemeLatestViewItemBinding)
                ((app.store.WallpaperFeedViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
        neon.favoriteLayout.performClick();
        assertTrue(ThemeStoreUtils.isLiked(feeds, "Neon"));
        assertEquals("6", neon.favoriteCount.getText().toString());
        ((app.binding.ThemeMoreItemBinding) ((app.store.WallpaperFeedViewHolder) list.findViewHolderForAdapterPosition(2)).getBinding())
                .buttonMore.performClick();
        assertEquals("THEME", shadowOf(feeds).getNextStartedActivity().getStringExtra(KKStoreTabHostActivity.EXTRA_TAB));
        androidx.recyclerview.widget.RecyclerView wallpapers = feeds.wallpaperFeed.binding.recyclerView;
        wallpapers.measure(1080, 1920);
        wallpapers.layout(0, 0, 1080, 1920);
        ((app.binding.WallpaperFeedItemViewBinding) ((app.store.WallpaperFeedViewHolder) wallpapers.findViewHolderForAdapterPosition(0))
                .getBinding()).ivFavorite.performClick();
        page.pause().resume();
        assertEquals(1, feeds.favoriteList.getAdapter().getItemCount());
    }

    @Test
    public void toolboxListsTheThemesSuggestedAtTheLaunchersStart() throws Exception {
        com.welrovan.os14.launcher.TestProcess.reset();
        File config = new File(com.welrovan.theme.store.config.ThemeConfigService.configFile);
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), CONFIG.getBytes());
        Files.write(new File(util.CacheDirs.configFile).toPath(), "[{\"name\":\"Sea\",\"url\":\"\"}]".getBytes());
        Robolectric.buildActivity(com.welrovan.os14.launcher.Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        for (int i = 0; i < 5; i++) {
            shadowOf(com.welrovan.os14.launcher.LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        com.welrovan.toolboxlib.ToolboxActivity toolbox = Robolectric.buildActivity(
                com.welrovan.toolboxlib.ToolboxActivity.class, openSetting("pref_toolbox")).setup().get();
        ListAdapter names = findList(toolbox.getWindow().getDecorView()).getAdapter();
        assertEquals(5, names.getCount());
        assertEquals("Neon", names.getItem(0));
        assertEquals("Sea", names.getItem(4));
    }
}
