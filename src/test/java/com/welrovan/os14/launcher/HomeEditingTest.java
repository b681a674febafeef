package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import prefs.IconStore;

/** Home-screen editing: removing an icon, the long-press to system settings, the blurred wallpaper made at start. */
@RunWith(RobolectricTestRunner.class)
public class HomeEditingTest {
    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
        app.blur.BlurWallpaperLoader.instance = null;
    }

    private Launcher start() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return launcher;
    }

    private static BubbleTextView find(android.view.View view, String label) {
        if (view instanceof BubbleTextView && label.contentEquals(((BubbleTextView) view).getText())) {
            return (BubbleTextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                BubbleTextView found = find(((android.view.ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void install(String pkg, String label) {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(cn).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    /** Long-presses the icon, moves the finger to point (x, y) of view to, waits there and lifts it. */
    private static void drag(Launcher launcher, View icon, View to, int x, int y) {
        drag(launcher, icon, to, x, y, 300);
    }

    private static void drag(Launcher launcher, View icon, View to, int x, int y, int waitMillis) {
        icon.performLongClick();
        DragLayer layer = launcher.getDragLayer();
        int[] xy = {x, y};
        layer.mapCoordInDescendantToSelf(to, xy);
        long now = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, xy[0], xy[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMillis));
        layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, xy[0], xy[1], 0));
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void draggingAnIconToAFreeCellAndThenToTheDockMovesItAndSavesIt() {
        install("com.example.mail", "Mail");
        Launcher launcher = start();
        BubbleTextView mail = find(launcher.getDragLayer(), "Mail");
        CellLayout page = launcher.mWorkspace.getParentCellLayoutForView(mail);
        int last = page.mCountX - 1;
        drag(launcher, mail, page.mShortcutsAndWidgets, last * page.mCellWidth + 5, (page.mCountY - 1) * page.mCellHeight + 5);
        assertEquals(mail, page.getChildAt(last, page.mCountY - 1));
        CellLayout dock = launcher.getHotseat().getLayout();
        drag(launcher, mail, dock.mShortcutsAndWidgets, 5, 5);
        assertEquals(dock, launcher.mWorkspace.getParentCellLayoutForView(mail));
        ShortcutInfo info = (ShortcutInfo) mail.getTag();
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, null,
                "_id = ? and container = -101", new String[]{"" + info.id}, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void droppingAnIconOnAnotherMakesAFolderOfBoth() {
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        Launcher launcher = start();
        FolderIcon folder = dropMapsOnMail(launcher);
        assertEquals(2, folder.mInfo.contents.size());
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, null,
                "container = ?", new String[]{"" + folder.mInfo.id}, null)) {
            assertEquals(2, c.getCount());
        }
    }

    /** Drops the Maps icon on the Mail icon, which makes a folder of both. */
    private static FolderIcon dropMapsOnMail(Launcher launcher) {
        BubbleTextView mail = find(launcher.getDragLayer(), "Mail");
        drag(launcher, find(launcher.getDragLayer(), "Maps"), mail, 5, 5);
        return (FolderIcon) launcher.mWorkspace.getFolderIconForId((int) ((ShortcutInfo) mail.getTag()).container);
    }

    @Test
    public void theAddButtonOfAFolderPutsTheChosenAppsInItOnceTheLockedDesktopIsUnlocked() {
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        install("com.example.beta", "Beta");
        Launcher launcher = start();
        FolderIcon folder = dropMapsOnMail(launcher);
        IconStore.getInstance(launcher).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("pref_desktop_lock", true).apply();
        folder.performClick();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        folder.mFolder.findViewsWithText(found, "+", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals(null, shadowOf(launcher).getNextStartedActivityForResult());
        // the locked desktop asks first; Unlock allows adding for five minutes
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        found.get(0).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(launcher).getNextStartedActivityForResult();
        ABCChoseAppsActivity choose = Robolectric.buildActivity(ABCChoseAppsActivity.class, chooser.intent).setup().get();
        choose.mList.setItemChecked(choose.mPackages.indexOf("com.example.beta"), true);
        choose.done();
        shadowOf(launcher).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // the worker hands the apps to the main thread, whose adder saves them on the worker again
        for (int i = 0; i < 2; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, null,
                "container = ?", new String[]{"" + folder.mInfo.id}, null)) {
            assertEquals(3, c.getCount());
        }
        // the added app shows at once in the open folder, in the next free cell; Sort renumbers the ranks and redraws
        assertEquals(3, folder.mFolder.getItemsInReadingOrder().size());
        assertFolderRows(launcher, folder, "Mail 0 0", "Maps 1 1", "Beta 2 2");
        new Folder$5(folder.mFolder).onDropDownItemClick(new com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem(1, "Sort"));
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        assertEquals("Beta", ((BubbleTextView) folder.mFolder.getItemsInReadingOrder().get(0)).getText().toString());
        assertFolderRows(launcher, folder, "Beta 0 0", "Mail 1 1", "Maps 2 2");
    }

    /** The folder's saved items as "title rank cellX", in rank order. */
    private static void assertFolderRows(Launcher launcher, FolderIcon folder, String... rows) {
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, new String[]{"title", "rank", "cellX"},
                "container = ?", new String[]{"" + folder.mInfo.id}, "rank")) {
            for (String row : rows) {
                assertTrue(c.moveToNext());
                assertEquals(row, c.getString(0) + " " + c.getInt(1) + " " + c.getInt(2));
            }
        }
    }

    @Test
    public void anIconDraggedOutOfAnOpenFolderLandsOnThePage() {
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        Launcher launcher = start();
        FolderIcon folder = dropMapsOnMail(launcher);
        CellLayout page = launcher.mWorkspace.getParentCellLayoutForView(folder);
        folder.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        drag(launcher, find(folder.mFolder, "Maps"), page.mShortcutsAndWidgets, page.getWidth() / 2, page.getHeight() - 5, 700);
        assertEquals(1, folder.mInfo.contents.size());
        BubbleTextView maps = find(page, "Maps");
        assertEquals(LauncherModel.CONTAINER_DESKTOP, ((ItemInfo) maps.getTag()).container);
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, null,
                "container = ?", new String[]{"" + folder.mInfo.id}, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void aFolderBadgeIsTheSumOfItsAppsUnreadCounts() {
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        Launcher launcher = start();
        FolderIcon folder = dropMapsOnMail(launcher);
        for (String[] unread : new String[][]{{"com.example.mail", "3"}, {"com.example.maps", "2"}}) {
            launcher.sendBroadcast(new Intent(launcher.getPackageName() + ".notification_changed").setPackage(launcher.getPackageName())
                    .putExtra("package", unread[0]).putExtra("count", Integer.parseInt(unread[1])));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, folder.mBadgeInfo.getNotificationCount());
    }

    private static void enterOverview(Launcher launcher) {
        launcher.mWorkspace.performLongClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(
                android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void overviewTidyMovesIconsUpAndLeftAndSavesThem() {
        install("com.example.mail", "Mail");
        Launcher launcher = start();
        BubbleTextView mail = find(launcher.getDragLayer(), "Mail");
        ShortcutInfo info = (ShortcutInfo) mail.getTag();
        CellLayout page = launcher.mWorkspace.getParentCellLayoutForView(mail);
        drag(launcher, mail, page.mShortcutsAndWidgets, (page.mCountX - 1) * page.mCellWidth + 5, (page.mCountY - 1) * page.mCellHeight + 5);
        enterOverview(launcher);
        launcher.findViewById(R.id.tidy_button).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tidy_confirm).performClick();
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        assertTrue(info.cellY * page.mCountX + info.cellX < page.mCountX * page.mCountY - 1);
        assertEquals(mail, page.getChildAt(info.cellX, info.cellY));
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, null,
                "_id = ? and cellX = ? and cellY = ?", new String[]{"" + info.id, "" + info.cellX, "" + info.cellY}, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void overviewArrangeChosenInTheChooserLaysTheLaterPagesOutInTitleOrder() {
        install("com.example.zed", "Zed");
        install("com.example.apple", "Apple");
        Launcher launcher = start();
        Workspace workspace = launcher.mWorkspace;
        workspace.setCurrentPage(workspace.getChildCount() - 1);
        BubbleTextView zed = find(launcher.getDragLayer(), "Zed");
        drag(launcher, zed, workspace, workspace.getWidth() - 2, workspace.getHeight() / 2, 700);
        CellLayout page = workspace.getParentCellLayoutForView(zed);
        workspace.setCurrentPage(workspace.indexOfChild(page));
        drag(launcher, find(launcher.getDragLayer(), "Apple"), page.mShortcutsAndWidgets,
                (page.mCountX - 1) * page.mCellWidth + 5, (page.mCountY - 1) * page.mCellHeight + 5);
        assertTrue(slot(launcher, "com.example.apple") > slot(launcher, "com.example.zed"));
        enterOverview(launcher);
        launcher.findViewById(R.id.tidy_button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tidy_arrange).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(SettingChooseActivity.class.getName(), chooser.intent.getComponent().getClassName());
        shadowOf(launcher).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, new Intent().putExtra(SettingChooseActivity.EXTRA_CHOICE, 0));
        assertTrue(slot(launcher, "com.example.apple") < slot(launcher, "com.example.zed"));
    }

    private static long slot(Launcher launcher, String pkg) {
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, null,
                "intent like ?", new String[]{"%" + pkg + "%"}, null)) {
            c.moveToFirst();
            return c.getLong(c.getColumnIndexOrThrow("screen")) * 1000 + c.getInt(c.getColumnIndexOrThrow("cellY")) * 100 + c.getInt(c.getColumnIndexOrThrow("cellX"));
        }
    }

    @Test
    public void anIconDraggedPastTheLastPageMakesANewPageThatOverviewCanHideAndDelete() {
        install("com.example.mail", "Mail");
        Launcher launcher = start();
        Workspace workspace = launcher.mWorkspace;
        int pages = workspace.getChildCount();
        workspace.setCurrentPage(pages - 1);
        BubbleTextView mail = find(launcher.getDragLayer(), "Mail");
        drag(launcher, mail, workspace, workspace.getWidth() - 2, workspace.getHeight() / 2, 700);
        assertEquals(pages + 1, workspace.getChildCount());
        assertEquals(pages, workspace.indexOfChild(workspace.getParentCellLayoutForView(mail)));
        enterOverview(launcher);
        launcher.findViewById(R.id.hide_page_button).performClick();
        assertEquals(true, ((PagedView$LayoutParams) workspace.getChildAt(pages).getLayoutParams()).disableVisible);
        launcher.findViewById(R.id.delete_page_button).performClick();
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        assertEquals(pages, workspace.getChildCount());
        assertEquals(0, mailRows(launcher));
    }

    @Test
    public void longPressOnAnIconRemovesItFromTheHomeScreenOnceConfirmed() {
        install("com.example.mail", "Mail");
        Launcher launcher = start();
        assertEquals(1, mailRows(launcher));
        BubbleTextView mail = find(launcher.getDragLayer(), "Mail");
        drag(launcher, mail, mail, mail.getWidth() / 2, mail.getHeight() / 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.material_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        assertEquals(null, find(launcher.getDragLayer(), "Mail"));
        assertEquals(0, mailRows(launcher));
        assertTrue(com.welrovan.os14.launcher.setting.data.SettingData.getOS14RemoveAppsComponentName(launcher)
                .contains("com.example.mail/"));
    }

    @Test
    public void removingADockIconSavesWhereTheOtherDockIconsMoved() {
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        Launcher launcher = start();
        CellLayout dock = launcher.getHotseat().getLayout();
        BubbleTextView mail = find(launcher.getDragLayer(), "Mail");
        BubbleTextView maps = find(launcher.getDragLayer(), "Maps");
        drag(launcher, mail, dock.mShortcutsAndWidgets, 5, 5);
        drag(launcher, maps, dock.mShortcutsAndWidgets, dock.mShortcutsAndWidgets.getWidth() - 5, 5);
        drag(launcher, mail, mail, mail.getWidth() / 2, mail.getHeight() / 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.material_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        ShortcutInfo info = (ShortcutInfo) maps.getTag();
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, new String[]{"cellX"},
                "_id = ?", new String[]{"" + info.id}, null)) {
            c.moveToFirst();
            assertEquals(((CellLayout.LayoutParams) maps.getLayoutParams()).cellX, c.getInt(0));
        }
    }

    private static int mailRows(Launcher launcher) {
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, null,
                "intent like ?", new String[]{"%com.example.mail%"}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void startBlursTheWallpaper() {
        start();
        assertNotNull(app.blur.BlurWallpaperLoader.instance.defaultBitmap);
    }

    @Test
    public void longPressOpensSystemSettingsAfterTheScaleDelay() {
        Launcher launcher = start();
        while (shadowOf(launcher).getNextStartedActivity() != null) {
        }
        new Launcher$44(launcher).onLongClick(launcher.mWorkspace);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.SCALE_ANIMATION_DELAYED));
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    private static void touch(View view, long time, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    @Test
    public void doubleTapOpensTheGestureSettingsAndSwipeDownOpensSearch() {
        com.welrovan.os14.launcher.setting.data.SettingData.setGuestureAction(RuntimeEnvironment.getApplication(), "pref_guesture_swipe_down", "1");
        Launcher launcher = start();
        while (shadowOf(launcher).getNextStartedActivity() != null) {
        }
        Workspace workspace = launcher.mWorkspace;
        long t = SystemClock.uptimeMillis();
        float x = workspace.getWidth() / 2f, y = workspace.getHeight() / 2f;
        touch(workspace, t, MotionEvent.ACTION_DOWN, x, y);
        touch(workspace, t + 50, MotionEvent.ACTION_UP, x, y);
        touch(workspace, t + 150, MotionEvent.ACTION_DOWN, x, y);
        touch(workspace, t + 200, MotionEvent.ACTION_UP, x, y);
        assertEquals(com.welrovan.os14.launcher.setting.pref.ABCGestureAndButtonsPrefActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        touch(workspace, t + 1000, MotionEvent.ACTION_DOWN, x, 10);
        touch(workspace, t + 1100, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.example.search.SearchActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
    /** Long-press the icon and lift, "Change icon" in the popup: the icon's editor. */
    private static android.app.AlertDialog openIconEditor(Launcher launcher, BubbleTextView icon) {
        drag(launcher, icon, icon, icon.getWidth() / 2, icon.getHeight() / 2);
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.material_dialog_content)).getChildAt(0).performClick();
        return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    }

    private static int iconPixel(BubbleTextView icon) {
        return ((android.graphics.drawable.BitmapDrawable) icon.getCompoundDrawables()[1]).getBitmap().getPixel(2, 2);
    }

    /** Starts with Mail and an icon pack installed; in Mail's editor the pack's picker gives back a red picture. */
    private android.app.AlertDialog pickRedFromPack(Launcher[] started) {
        install("com.example.mail", "Mail");
        ComponentName pack = new ComponentName("com.example.pack", "com.example.pack.Icons");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(pack).nonLocalizedLabel = "Pack";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter("org.adw.launcher.THEMES"));
        Launcher launcher = started[0] = start();
        android.app.AlertDialog editor = openIconEditor(launcher, find(launcher.getDragLayer(), "Mail"));
        shadowOf(findList(editor.getWindow().getDecorView())).performItemClick(1);
        ShadowActivity.IntentForResult picker = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals("com.example.pack", picker.intent.getStringExtra("package_name"));
        android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        shadowOf(launcher).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("data", red));
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    private static void press(android.app.AlertDialog editor, int button) {
        editor.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anIconPackPictureBecomesTheIconAndAResetGivesTheAppsIconBack() {
        Launcher[] started = new Launcher[1];
        android.app.AlertDialog editor = pickRedFromPack(started);
        Launcher launcher = started[0];
        BubbleTextView mail = find(launcher.getDragLayer(), "Mail");
        ShortcutInfo info = (ShortcutInfo) mail.getTag();
        int appColor = new IconCache(launcher).getIcon(info.intent, info.user).getPixel(2, 2);
        press(editor, android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(android.graphics.Color.RED, iconPixel(mail));
        assertEquals(android.graphics.Color.RED, new IconCache(launcher).getIcon(info.intent, info.user).getPixel(2, 2));

        editor = openIconEditor(launcher, mail);
        shadowOf(findList(editor.getWindow().getDecorView())).performItemClick(0);
        press(editor, android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(appColor, iconPixel(mail));
        assertEquals(appColor, new IconCache(launcher).getIcon(info.intent, info.user).getPixel(2, 2));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void cancellingTheIconEditorKeepsTheIcon() {
        Launcher[] started = new Launcher[1];
        press(pickRedFromPack(started), android.content.DialogInterface.BUTTON_NEGATIVE);
        BubbleTextView mail = find(started[0].getDragLayer(), "Mail");
        assertTrue(android.graphics.Color.RED != iconPixel(mail));
        assertEquals(null, started[0].getEditItemInfo());
    }

    @Test
    public void theIconPickersGalleryImageComesBackCroppedSquare() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.welrovan.editlib.ChangeIconSelectActivity.class)
                .putExtra("package_name", "com.example.pack").putExtra("app_name", "Pack");
        com.welrovan.editlib.ChangeIconSelectActivity picker =
                Robolectric.buildActivity(com.welrovan.editlib.ChangeIconSelectActivity.class, open).setup().get();
        android.view.ViewGroup root = (android.view.ViewGroup) picker.findViewById(android.R.id.content);
        ((android.view.ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(gallery.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(1, crop.intent.getIntExtra("aspectX", 0));
        Intent cropped = new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
        shadowOf(picker).receiveResult(crop.intent, android.app.Activity.RESULT_OK, cropped);
        assertTrue(picker.isFinishing());
        assertEquals(cropped, shadowOf(picker).getResultIntent());
    }

    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
