package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** A folder on the home screen: open, page and close it, rename it, its menu's sort, the Prime lock on its colour,
 * the expanded folder with its settings screen, and its background from the online catalogue. */
@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public org.junit.rules.TemporaryFolder tmp = new org.junit.rules.TemporaryFolder();
    private LocalServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Serves the config list {@code json} at https://HOST/PATH/ (index.json) from the local server. */
    private void serve(String path, String json) throws Exception {
        File root = tmp.getRoot();
        File index = new File(root, path + "/index.json");
        index.getParentFile().mkdirs();
        Files.write(index.toPath(), json.getBytes());
        if (server == null) {
            server = LocalServer.start(root, 0);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void chooseFolderAction(FolderIcon icon, int action) {
        icon.performLongClick();
        DragLayer layer = ((Launcher) icon.getContext()).getDragLayer();
        int[] xy = {icon.getWidth() / 2, icon.getHeight() / 2};
        layer.mapCoordInDescendantToSelf(icon, xy);
        long now = android.os.SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, xy[0], xy[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
    }

    private void install(String pkg, String label) {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    private void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    private static void collect(View view, Class<?> type, ArrayList<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Starts the launcher with the apps Zeta and Alpha in a folder "Work" on the home screen. */
    private FolderIcon startWithFolder(Launcher[] out) {
        install("com.example.zeta", "Zeta");
        install("com.example.alpha", "Alpha");
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        idle();
        ArrayList<View> icons = new ArrayList<>();
        collect(launcher.getDragLayer(), BubbleTextView.class, icons);
        FolderInfo folder = new FolderInfo();
        folder.id = 500;
        folder.title = "Work";
        folder.container = -100;
        folder.screenId = ((ItemInfo) icons.get(0).getTag()).screenId;
        folder.cellX = 3;
        folder.cellY = 3;
        for (String title : new String[] {"Zeta", "Alpha"}) {
            for (View v : icons) {
                ShortcutInfo item = (ShortcutInfo) v.getTag();
                if (title.contentEquals(item.title)) {
                    item.rank = folder.contents.size();
                    folder.add(item);
                }
            }
        }
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(folder);
        launcher.bindItems(items, 0, 1, false);
        ArrayList<View> folderIcons = new ArrayList<>();
        collect(launcher.getDragLayer(), FolderIcon.class, folderIcons);
        out[0] = launcher;
        return (FolderIcon) folderIcons.get(0);
    }

    @Test
    public void tappingAFolderOpensItsItemsAndItsMenuSortsThemByName() {
        Launcher[] launcher = new Launcher[1];
        FolderIcon icon = startWithFolder(launcher);
        icon.performClick();
        Folder folder = icon.mFolder;
        assertSame(launcher[0].getDragLayer(), folder.getParent());
        assertEquals(View.VISIBLE, folder.getVisibility());
        assertEquals(2, folder.getItemsInReadingOrder().size());

        // the menu button (top right) opens the menu; its second row sorts
        folder.mDropDownList.performClick();
        assertTrue(folder.mDropDownList.isShowing());
        android.widget.ListView menu = TestViews.find(shadowOf(app).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
        menu.performItemClick(null, 1, 1);
        assertEquals("Alpha", folder.mInfo.contents.get(0).title.toString());
        assertEquals("Zeta", folder.mInfo.contents.get(1).title.toString());
        assertTrue(SettingData.getFolderSortSet(app).contains("500"));
    }

    @Test
    public void aPickedFolderColourIsSavedForFolderAndPreviewAndThePickerIsBehindPrime() {
        Launcher[] launcher = new Launcher[1];
        FolderIcon icon = startWithFolder(launcher);
        Folder$5 menu = new Folder$5(icon.mFolder);
        new Folder$5$1(menu, 0).onPreferenceChange(null, 0xff101010);
        assertEquals(0xff101010, SettingData.getFolderBackgroundColor(app));
        assertEquals(0xff101010, android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getInt("pref_folder_preview_background_color", 0));

        menu.onDropDownItemClick(new SimpleDropDownAdapter$DropDownItem(2, "Colour"));
        assertEquals(ABCPrimeFeaturesPrefActivity.class.getName(),
                shadowOf(launcher[0]).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFolderGrowsOutOfItsIconTurnsPagesAtItsEdgeAndBackShrinksItIntoTheIcon() {
        SettingData.setMaxFolderGridColumn(app, 1);
        SettingData.setMaxFolderGridRow(app, 1);
        Launcher[] launcher = new Launcher[1];
        FolderIcon icon = startWithFolder(launcher);
        icon.performClick();
        Folder folder = icon.mFolder;
        assertEquals(2, folder.mFolderPagedView.getPageCount());
        idle();
        assertEquals(1f, folder.getAlpha(), 0.001f);
        assertEquals(1f, folder.getScaleX(), 0.001f);
        assertEquals(View.INVISIBLE, icon.getVisibility());
        assertEquals("Folder opened, 1 by 1", folder.getContentDescription().toString());

        DropTarget$DragObject drag = new DropTarget$DragObject();
        drag.x = folder.mFolderPagedView.getCurrentCellLayout().getWidth() - 1;
        folder.onDragOver(drag);
        idle();
        assertEquals(1, folder.mFolderPagedView.getNextPage());

        launcher[0].onBackPressed();
        idle();
        assertEquals(null, folder.getParent());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals("Folder closed", folder.getContentDescription().toString());
    }

    @Test
    public void aRenamedFolderShowsAndSavesItsNewName() {
        Launcher[] launcher = new Launcher[1];
        FolderIcon icon = startWithFolder(launcher);
        LauncherModel.addItemToDatabase(app, icon.mInfo, -100, icon.mInfo.screenId, 3, 3);
        icon.performClick();
        idle();
        FolderEditText name = icon.mFolder.mFolderName;
        name.performClick();
        name.setText("Games ");
        name.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals("Games", icon.mFolderName.getText().toString());
        try (Cursor c = app.getContentResolver().query(LauncherSettings$Favorites.getContentUri(icon.mInfo.id),
                new String[] {"title"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Games", c.getString(0));
        }
    }

    @Test
    public void aFolderLongPressShowsItAs4x2AndItsSettingsScreenSetsTheSize() throws Exception {
        serve("assets.example/launcher/super_folder_bg_cfg",
                "{\"version\":\"1\",\"super_folder_bg\":[{\"name\":\"sun\",\"preview\":\"sun.png\",\"resources\":{}}]}");
        Launcher[] launcher = new Launcher[1];
        FolderIcon icon = startWithFolder(launcher);
        chooseFolderAction(icon, 1);
        assertEquals(1, icon.getExpandLayout().expandStyle);
        assertEquals(2, icon.mInfo.spanY);

        chooseFolderAction(icon, 2);
        ShadowActivity.IntentForResult started = shadowOf(launcher[0]).getNextStartedActivityForResult();
        assertEquals(FolderSuperConfigActivity.class.getName(), started.intent.getComponent().getClassName());
        assertSame(icon.mInfo, FolderSuperConfigActivity.sFolderInfo);
        FolderSuperConfigActivity screen = Robolectric.buildActivity(FolderSuperConfigActivity.class, started.intent).setup().get();
        waitFor(() -> screen.getItems().get(screen.getItems().size() - 1) instanceof FolderSuperConfigActivity.BgItem);
        assertTrue(screen.getItems().get(screen.getItems().size() - 1) instanceof FolderSuperConfigActivity.BgItem);
        RecyclerView list = screen.findViewById(R.id.config_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        View cell = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("4x1", ((android.widget.TextView) cell.findViewById(R.id.grid_tv)).getText().toString());
        cell.performClick();
        screen.findViewById(R.id.ok).performClick();
        assertTrue(screen.isFinishing());
        shadowOf(launcher[0]).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(0, icon.getExpandLayout().expandStyle);
        assertEquals(1, icon.mInfo.spanY);
    }

    @Test
    public void anExpandedFolderTakesABackgroundFromTheOnlineCatalogue() throws Exception {
        serve("cdn.example/folder-expand-bg/folder_expand",
                "{\"version\":\"1\",\"xmode\":[{\"name\":\"sun\",\"preview\":\"sun.png\",\"resources\":{\"bg_color\":-16776961}}]}");
        Launcher[] launcher = new Launcher[1];
        FolderIcon icon = startWithFolder(launcher);
        chooseFolderAction(icon, 0);
        assertEquals(1, icon.mInfo.spanY);
        chooseFolderAction(icon, 3);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        list.getChildAt(0).performClick();
        assertEquals(0xff0000ff, ((android.graphics.drawable.GradientDrawable) icon.getExpandLayout().getBackground()).getColor().getDefaultColor());
        // Bound again (the next start), the expanded folder shows the saved background.
        FolderIcon again = FolderIcon.fromInfo(launcher[0], icon.mInfo);
        again.expandFolder(0);
        assertEquals(0xff0000ff, ((android.graphics.drawable.GradientDrawable) again.getExpandLayout().getBackground()).getColor().getDefaultColor());
    }
}
