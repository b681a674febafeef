package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen: opened from the home screen's edit mode, its rows and their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LauncherSettingTest {
    @Before
    public void newProcess() throws Exception {
        java.lang.reflect.Field instance = LauncherAppState.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        LauncherSetting.mRestartLauncher = false;
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    private static Launcher startLauncher() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        idle();
        return launcher;
    }

    /** Taps the row as the list does. */
    private static void click(LauncherSetting setting, String key) {
        ListAdapter rows = setting.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) == setting.findPreference(key)) {
                setting.getPreferenceScreen().onItemClick(null, null, i, 0);
            }
        }
        idle();
    }

    @Test
    public void settingsButtonOfEditModeOpensTheSettingsWithTheirRows() {
        Launcher launcher = startLauncher();
        launcher.mWorkspace.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, launcher.mOverviewPanel.getVisibility());
        launcher.findViewById(R.id.settings_button).performClick();
        idle();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LauncherSetting.class.getName(), started.getComponent().getClassName());

        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, started).setup().get();
        assertTrue(setting.getPreferenceScreen().getRootAdapter().getCount() > 20);
        assertEquals("Restart launcher", setting.findPreference("pref_restart_launcher").getTitle());
    }

    @Test
    public void restartRowAsksThenTellsTheHomeScreenToExit() {
        ActivityController<LauncherSetting> controller = Robolectric.buildActivity(LauncherSetting.class).setup();
        click(controller.get(), "pref_restart_launcher");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        Intent exit = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.welrovan.os14.launcher.broadcast.action_exit_launcher", exit.getAction());
    }

    @Test
    public void desktopGridRowIsFollowedByTheRestartedHomeScreen() throws Exception {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference grid = setting.findPreference("pref_desktop_grid");
        assertEquals("6 x 4", grid.getSummary());
        assertTrue(grid.getOnPreferenceChangeListener().onPreferenceChange(grid, new int[] {5, 5}));
        assertTrue(LauncherSetting.mRestartLauncher);
        newProcess();
        Launcher launcher = startLauncher();
        assertEquals(5, (int) launcher.getDeviceProfile().numRows);
        assertEquals(5, (int) launcher.getDeviceProfile().numColumns);
    }

    @Test
    public void folderGridRowSavesTheChosenGrid() {
        startLauncher();
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference grid = setting.findPreference("pref_max_folder_grid_row");
        grid.getOnPreferenceClickListener().onPreferenceClick(grid);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(setting).getInt("pref_max_folder_grid_row", 0));
        assertEquals("4 x 3", grid.getSummary());
    }

    @Test
    public void launcherModelRowTakesOnlyKnownModels() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference model = setting.findPreference("pref_launcher_model");
        assertTrue(!model.getOnPreferenceChangeListener().onPreferenceChange(model, "launcher_model_x"));
        assertTrue(model.getOnPreferenceChangeListener().onPreferenceChange(model, "launcher_model_s10"));
        assertTrue(LauncherSetting.mRestartLauncher);
        assertEquals("launcher_model_s10",
                PreferenceManager.getDefaultSharedPreferences(setting).getString("pref_launcher_model", null));
    }
}
