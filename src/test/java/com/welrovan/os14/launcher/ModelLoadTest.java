package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class ModelLoadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowPackageManager pm = shadowOf(app.getPackageManager());

    private void install(String pkg) {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(cn).nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(cn, filter);
    }

    private void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Each stored item as "package screen x,y". */
    private TreeSet<String> layout() {
        TreeSet<String> cells = new TreeSet<>();
        try (Cursor c = app.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI,
                new String[]{"intent", "screen", "cellX", "cellY", "container"}, null, null, null)) {
            while (c.moveToNext()) {
                assertEquals(-100, c.getLong(4));
                String pkg = c.getString(0).replaceAll(".*component=([^/]*)/.*", "$1");
                cells.add(pkg + " " + c.getLong(1) + " " + c.getInt(2) + "," + c.getInt(3));
            }
        }
        return cells;
    }

    @Test
    public void appsAreLoadedPlacedSavedAndFollowPackageChanges() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("pref_desktop_grid_row", 1).putInt("pref_desktop_grid_column", 2).commit();
        // counts below are of the installed apps only, not of the launcher's own entry
        pm.removeActivity(new ComponentName(app, "com.welrovan.os14.launcher.Launcher"));
        install("com.example.alpha");
        install("com.example.beta");
        install("com.example.gamma");
        TestProcess.reset();
        LauncherModel model = LauncherAppState.getInstance(app).getModel();

        model.startLoader();
        idle();
        assertEquals(3, model.mBgAllAppsList.size());
        TreeSet<String> first = layout();
        assertEquals(3, first.size());
        // two cells a screen: the third app opens a second screen
        assertEquals(2, LauncherModel.loadWorkspaceScreensDb(app).size());
        assertEquals(3, first.stream().map(s -> s.substring(s.indexOf(' '))).distinct().count());

        model.startLoader();
        idle();
        assertEquals(first, layout());
        assertEquals(3, LauncherModel.sBgDataModel.workspaceItems.size());

        install("com.example.delta");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.delta")));
        idle();
        pm.removePackage("com.example.alpha");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.alpha")));
        idle();
        assertEquals(3, model.mBgAllAppsList.size());
        TreeSet<String> now = layout();
        assertEquals(3, now.size());
        assertTrue(now.toString(), now.stream().anyMatch(s -> s.startsWith("com.example.delta ")));
        assertTrue(now.stream().noneMatch(s -> s.startsWith("com.example.alpha ")));
    }
}
