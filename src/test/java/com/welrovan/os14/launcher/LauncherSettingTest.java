package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.os14.launcher.hide.HideAppsShowActivity;
import com.welrovan.os14.launcher.notificationbadge.DefaultBadgeAppsActivity;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The settings screen: opened from the home screen's edit mode, its rows and their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LauncherSettingTest {
    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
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

    private static void install(String... packages) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String pkg : packages) {
            ComponentName cn = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(cn);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(cn, filter);
        }
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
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

    @Test
    public void defaultLauncherRowLeadsToTheHomeAppSettings() {
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new android.content.pm.ActivityInfo();
        other.activityInfo.packageName = "com.android.launcher3";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), other);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        click(setting, "pref_set_default_launcher");
        assertFalse(((CheckBoxPreference) setting.findPreference("pref_set_default_launcher")).isChecked());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        shadowOf(setting).getNextStartedActivity(); // the guide over the home settings (GuideTest)
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(setting).getNextStartedActivity().getAction());
    }

    @Test
    public void restoreEndsTheProcessAndTheNextStartShowsTheBackedUpGrid() throws Exception {
        startLauncher();
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        click(setting, "pref_backup");
        AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.save_name_et)).setText("sunday");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(new File(com.welrovan.os14.launcher.util.FileUtil.getBaseBackupPath(), "sunday/databases").isDirectory());
        Preference grid = setting.findPreference("pref_desktop_grid");
        grid.getOnPreferenceChangeListener().onPreferenceChange(grid, new int[] {7, 5});
        click(setting, "pref_restore");
        ListView names = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("sunday", names.getAdapter().getItem(0));
        names.performItemClick(null, 0, 0);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        TestProcess.restartAfterKill();
        Launcher launcher = startLauncher();
        assertEquals(6, (int) launcher.getDeviceProfile().numRows);
        assertEquals(4, (int) launcher.getDeviceProfile().numColumns);
    }

    @Test
    public void helpShareAndRateRowsOpenTheirScreens() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        click(setting, "pref_help");
        assertEquals(com.welrovan.os14.launcher.util.HelpActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        click(setting, "pref_share");
        Intent share = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click(setting, "pref_rate");
        assertEquals("market://details?id=" + setting.getPackageName(), shadowOf(setting).getNextStartedActivity().getDataString());
    }

    @Test
    public void hiddenAppsLeaveTheHomeScreenAndTheDrawer() throws Exception {
        install("com.example.mail", "com.example.notes");
        startLauncher();
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        click(setting, "pref_hide_apps");
        Intent show = shadowOf(setting).getNextStartedActivityForResult().intent;
        HideAppsShowActivity hidden = Robolectric.buildActivity(HideAppsShowActivity.class, show).setup().get();
        hidden.mChooseApps.performClick();
        Intent choose = shadowOf(hidden).getNextStartedActivityForResult().intent;
        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, choose).setup().get();
        chooser.mList.setItemChecked(chooser.mPackages.indexOf("com.example.notes"), true);
        chooser.done();
        shadowOf(hidden).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        HideAppsShowActivity.onConfirmClick(hidden);
        shadowOf(setting).receiveResult(show, Activity.RESULT_OK, null);
        assertTrue(LauncherSetting.mRestartLauncher);

        newProcess();
        Launcher launcher = startLauncher();
        StringBuilder shown = new StringBuilder();
        for (AppInfo app : launcher.mDrawerShowApps) {
            shown.append(app.componentName.getPackageName()).append(' ');
        }
        for (ItemInfo item : LauncherModel.sBgDataModel.workspaceItems) {
            shown.append(item.getIntent() != null ? item.getIntent().getComponent().getPackageName() : "").append(' ');
        }
        assertTrue(shown.toString().contains("com.example.mail"));
        assertFalse(shown.toString().contains("com.example.notes"));
    }

    @Test
    public void iconLayoutSlidersSnapAndTheHomeScreenFollows() throws Exception {
        install("com.example.mail");
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference row = setting.findPreference("pref_icon_layout");
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<SeekBar> bars = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), SeekBar.class, bars);
        bars.get(1).setProgress(37);
        assertEquals(40, bars.get(1).getProgress());
        bars.get(4).setProgress(70);
        bars.get(0).setProgress(50);
        bars.get(2).setProgress(20);
        bars.get(3).setProgress(33);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(LauncherSetting.mRestartLauncher);
        newProcess();
        Launcher launcher = startLauncher();
        float density = launcher.getResources().getDisplayMetrics().density;
        assertEquals((int) (24 * density), launcher.getDeviceProfile().edgeMarginPx);
        assertEquals((int) (60 * density * 1.2f), launcher.getDeviceProfile().iconSizePx);
        List<BubbleTextView> icons = new ArrayList<>();
        collect(launcher.mWorkspace, BubbleTextView.class, icons);
        CellLayout page = (CellLayout) icons.get(0).getParent().getParent();
        assertEquals((int) (4 * density) + (int) (15 * density), page.getPaddingTop());
        assertEquals((int) (4 * density), page.getPaddingLeft());
        assertEquals(page.mCellWidth - (int) (10 * density), icons.get(0).getWidth());
    }

    @Test
    public void desktopRowsSetTheStatusBarIconsAndTheLabelsOfTheHomeScreen() throws Exception {
        install("com.example.mail");
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        CheckBoxPreference dark = (CheckBoxPreference) setting.findPreference("pref_status_bar_dark_icon");
        dark.setChecked(true);
        dark.getOnPreferenceClickListener().onPreferenceClick(dark);
        CheckBoxPreference labels = (CheckBoxPreference) setting.findPreference("pref_desktop_hide_icon_label");
        assertTrue(labels.getOnPreferenceChangeListener().onPreferenceChange(labels, true));
        labels.setChecked(true);
        assertTrue(LauncherSetting.mRestartLauncher);
        newProcess();
        Launcher launcher = startLauncher();
        assertTrue((launcher.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        List<BubbleTextView> icons = new ArrayList<>();
        collect(launcher.mWorkspace, BubbleTextView.class, icons);
        assertEquals(0, icons.get(0).getCurrentTextColor());
    }

    @Test
    public void dockIconsRowSetsTheDockSizeOfTheRestartedHomeScreen() throws Exception {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        ListPreference icons = (ListPreference) setting.findPreference("pref_dock_icon_num");
        assertTrue(icons.getOnPreferenceChangeListener().onPreferenceChange(icons, "5"));
        icons.setValue("5");
        assertTrue(LauncherSetting.mRestartLauncher);
        newProcess();
        assertEquals(5, startLauncher().getHotseat().getLayout().getCountX());
    }

    @Test
    public void rowsConfirmBeforeTheyChangeOrLeadToTheSystemSettings() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        CheckBoxPreference swipe = (CheckBoxPreference) setting.findPreference("pref_guesture_swipe_down_search");
        swipe.setChecked(true);
        swipe.getOnPreferenceClickListener().onPreferenceClick(swipe);
        assertFalse(swipe.isChecked());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(swipe.isChecked());
        assertFalse(setting.findPreference("pref_swipe_down_notification_bar").isEnabled());
        Preference headsUp = setting.findPreference("pref_heads_up");
        headsUp.getOnPreferenceClickListener().onPreferenceClick(headsUp);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(setting).getNextStartedActivity().getAction());
    }

    @Test
    public void badgeAppsRowChoosesTheAppsWhoseIconsShowBadges() {
        install("com.example.mail", "com.example.notes");
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference row = setting.findPreference("pref_default_badge_apps");
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        DefaultBadgeAppsActivity badges = Robolectric.buildActivity(DefaultBadgeAppsActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        List<ListView> lists = new ArrayList<>();
        collect(badges.getWindow().getDecorView(), ListView.class, lists);
        for (int i = 0; i < lists.get(0).getCount(); i++) {
            lists.get(0).setItemChecked(i, "com.example.mail".equals(lists.get(0).getItemAtPosition(i)));
        }
        List<android.widget.Button> done = new ArrayList<>();
        collect(badges.getWindow().getDecorView(), android.widget.Button.class, done);
        done.get(0).performClick();
        Launcher launcher = startLauncher();
        for (String pkg : new String[] {"com.example.mail", "com.example.notes"}) {
            launcher.sendBroadcast(new Intent(launcher.getPackageName() + ShowBadgeListenerService.ACTION_SUFFIX)
                    .setPackage(launcher.getPackageName()).putExtra("package", pkg).putExtra("count", 2));
        }
        idle();
        ShortcutInfo mail = new ShortcutInfo();
        mail.intent = new Intent().setComponent(new ComponentName("com.example.mail", "com.example.mail.Main"));
        ShortcutInfo notes = new ShortcutInfo();
        notes.intent = new Intent().setComponent(new ComponentName("com.example.notes", "com.example.notes.Main"));
        assertEquals(2, launcher.getBadgeDataProvider().getBadgeInfoForItem(mail).getNotificationCount());
        assertEquals(null, launcher.getBadgeDataProvider().getBadgeInfoForItem(notes));
    }

    @Test
    public void smsCountRowLetsTheChooserPickTheAppsThatFeedIt() {
        install("com.example.sms", "com.example.notes");
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        CheckBoxPreference sms = (CheckBoxPreference) setting.findPreference("pref_more_unread_sms_count");
        sms.setChecked(true);
        sms.getOnPreferenceClickListener().onPreferenceClick(sms);
        assertFalse(sms.isChecked());
        Activity chooser = Robolectric.buildActivity(com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        List<ListView> lists = new ArrayList<>();
        collect(chooser.getWindow().getDecorView(), ListView.class, lists);
        for (int i = 0; i < lists.get(0).getCount(); i++) {
            lists.get(0).setItemChecked(i, "com.example.sms".equals(lists.get(0).getItemAtPosition(i)));
        }
        List<android.widget.Button> done = new ArrayList<>();
        collect(chooser.getWindow().getDecorView(), android.widget.Button.class, done);
        done.get(0).performClick();
        assertEquals("com.example.sms", com.welrovan.os14.launcher.setting.data.SettingData.getNotificationAppsPkg(
                setting, "pref_more_unread_sms_count_string"));
    }

    @Test
    public void dockBackgroundRowSetsTheHeightOfTheDockPanel() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference row = setting.findPreference("pref_dock_bg");
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        Activity dock = Robolectric.buildActivity(com.welrovan.os14.launcher.setting.dock.DockBgSettingActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        List<SeekBar> bars = new ArrayList<>();
        collect(dock.getWindow().getDecorView(), SeekBar.class, bars);
        bars.get(0).setProgress(40);
        shadowOf(bars.get(0)).getOnSeekBarChangeListener().onStopTrackingTouch(bars.get(0));
        assertEquals(4000, startLauncher().getHotseat().getBackground().getLevel());
    }
}
