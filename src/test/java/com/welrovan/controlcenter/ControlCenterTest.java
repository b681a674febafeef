package com.welrovan.controlcenter;

import com.welrovan.os14.launcher.TestProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.controlcenter.panel.AirplaneModeTile;
import app.controlcenter.panel.BluetoothTile;
import app.controlcenter.panel.RotationToggle;
import app.controlcenter.panel.WifiTile;
import app.widget.AppViewHolder;
import app.widget.SelectedAppViewHolder;
import com.welrovan.os14.launcher.LauncherSetting;
import services.MusicNotificationListenerService;
import settings.AllSupportAudioAppActivity;
import settings.ControlCenterButtonSetting;
import settings.ControlCenterControlsSetting;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.notificationtoolbar.OverlayService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

/** The control center: pulled down from the right part of the strip over the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<Launcher> launcher;
    private ServiceController<OverlayService> strip;

    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
    }

    /** The strip's service goes as Android would end it, so no other test meets its instance. */
    @After
    public void endStrip() {
        if (strip != null) {
            strip.destroy();
        }
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    /** The home screen, allowed to draw over apps, starts the strip's service; Android then creates it. */
    private OverlayService startStrip() {
        ShadowSettings.setCanDrawOverlays(true);
        launcher = Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        idle();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!OverlayService.class.getName().equals(started.getComponent().getClassName()));
        strip = Robolectric.buildService(OverlayService.class, started).create();
        idle();
        return strip.get();
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A pull down the right part of the strip. */
    private static ControlCenterPanel pullDown(OverlayService service) {
        View strip = service.triggerView;
        float x = strip.getWidth() * 0.9f;
        touch(strip, MotionEvent.ACTION_DOWN, x, 5);
        touch(strip, MotionEvent.ACTION_MOVE, x, 400);
        touch(strip, MotionEvent.ACTION_UP, x, 400);
        idle();
        return service.controlCenterPanel;
    }

    @Test
    public void pullOpensPanelPagesSwitchAndTouchOutsideCloses() {
        ControlCenterPanel panel = pullDown(startStrip());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(0f, panel.getTranslationY(), 0.5f);
        panel.brightnessSlider.performLongClick();
        idle();
        assertEquals(View.VISIBLE, panel.detailPage.getVisibility());
        assertEquals(0f, panel.contentLayout.getTranslationX(), 0.5f);
        touch(panel.detailPage, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(View.VISIBLE, panel.mainPage.getVisibility());
        touch(panel.backgroundView, MotionEvent.ACTION_DOWN, 1, 1);
        idle();
        assertNotEquals(View.VISIBLE, panel.getVisibility());
    }

    private Intent lastStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    private static int color(android.widget.ImageView icon) {
        return ((ColorDrawable) icon.getDrawable()).getColor();
    }

    @Test
    public void tilesFollowTheDeviceAndToggle() {
        OverlayService service = startStrip();
        ControlCenterPanel panel = pullDown(service);
        WifiTile wifi = (WifiTile) panel.tiles.get(0);
        wifi.wifiManager.setWifiEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        idle();
        assertEquals(0xFF007AFF, color(wifi.icon));
        assertEquals(0xFF007AFF, color(((BluetoothTile) panel.tiles.get(1)).icon));
        AirplaneModeTile airplane = (AirplaneModeTile) panel.tiles.get(2);
        airplane.icon.performClick();
        idle();
        assertEquals(0xFFFF9500, color(airplane.icon));

        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        RotationToggle rotation = (RotationToggle) pullDown(service).tiles.get(4);
        rotation.imageView.performClick();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", lastStarted().getAction());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        pullDown(service);
        rotation.imageView.performClick();
        idle();
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), "accelerometer_rotation", -1));
        assertEquals(0xFFFF3B30, color(rotation.imageView));
        assertNotEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void doNotDisturbSilencesAndNightModeIsSaved() {
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        ControlCenterPanel panel = pullDown(startStrip());
        panel.doNotDisturbSwitch.performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, app.getSystemService(AudioManager.class).getRingerMode());
        panel.doNotDisturbSwitch.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, app.getSystemService(AudioManager.class).getRingerMode());
        panel.nightModeSwitch.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_night_mode_enable", false));
    }

    @Test
    public void brightnessAndVolumeBarsSetTheDevice() {
        ControlCenterPanel panel = pullDown(startStrip());
        ContentResolver resolver = app.getContentResolver();
        touch(panel.brightnessSlider, MotionEvent.ACTION_DOWN, 5, panel.brightnessSlider.getHeight() / 4f);
        assertEquals(75 * 255 / 100, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
        panel.autoBrightnessSwitch.performClick();
        assertEquals(1, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        AudioManager audio = app.getSystemService(AudioManager.class);
        touch(panel.volumeSlider, MotionEvent.ACTION_DOWN, 5, panel.volumeSlider.getHeight() / 2f);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void musicCardBindsTheListenerAndSendsPlayerKeys() {
        ComponentName listener = new ComponentName(app, MusicNotificationListenerService.class);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        MusicNotificationListenerService music = Robolectric.buildService(MusicNotificationListenerService.class).create().get();
        Intent bind = new Intent(MusicNotificationListenerService.ACTION_BIND_MUSIC).setComponent(listener);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, listener, music.onBind(bind));
        ControlCenterPanel panel = pullDown(startStrip());
        assertSame(music, panel.musicService);
        assertSame(music.remoteController, panel.remoteController);

        panel.playView.performClick();
        panel.nextButton.performClick();
        List<KeyEvent> keys = shadowOf(app.getSystemService(AudioManager.class)).getDispatchedMediaKeyEvents();
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, keys.get(0).getKeyCode());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.get(keys.size() - 1).getKeyCode());
        panel.playerButton.performClick();
        assertEquals(AllSupportAudioAppActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void withdrawnOverlayPermissionIsAskedForAgain() {
        startStrip();
        ShadowSettings.setCanDrawOverlays(false);
        launcher.pause().resume();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent request = lastStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        assertEquals("package:" + app.getPackageName(), request.getDataString());
    }

    @Test
    public void shortcutAppsAndButtonsChosenInSettingsShowInThePanel() {
        for (String pkg : new String[]{"com.example.mail", "com.example.maps", "com.example.music"}) {
            ComponentName cn = new ComponentName(pkg, pkg + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
        }
        ComponentName service = new ComponentName(app, services.ControlCenterService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(service, Robolectric.buildService(services.ControlCenterService.class).create().get().onBind(null));
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        android.preference.Preference row = setting.findPreference("pref_control_center_controls");
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        ControlCenterControlsSetting controls = Robolectric.buildActivity(ControlCenterControlsSetting.class, lastStarted()).setup().get();
        idle();
        ViewGroup root = (ViewGroup) ((ViewGroup) controls.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView selected = (RecyclerView) root.getChildAt(1);
        RecyclerView others = (RecyclerView) root.getChildAt(2);
        for (int i = 0; i < 3; i++) {
            ((AppViewHolder) others.findViewHolderForAdapterPosition(0)).removeButton.performClick();
            idle();
        }
        assertEquals(3, controls.selectedApps.size());
        ((SelectedAppViewHolder) selected.findViewHolderForAdapterPosition(0)).removeButton.performClick();
        idle();
        ComponentName last = controls.selectedApps.get(1).intent.getComponent();
        controls.moveControl(1, 0);
        assertTrue(com.bumptech.glide.d.t(app).startsWith(last + ";"));

        android.preference.Preference buttonsRow = setting.findPreference("pref_control_center_buttons");
        buttonsRow.getOnPreferenceClickListener().onPreferenceClick(buttonsRow);
        ListView buttons = (ListView) ((ViewGroup) Robolectric.buildActivity(ControlCenterButtonSetting.class, lastStarted()).setup().get().findViewById(android.R.id.content)).getChildAt(0);
        idle();
        buttons.performItemClick(buttons.getChildAt(0), 0, 0);

        ControlCenterPanel panel = pullDown(startStrip());
        assertEquals(View.GONE, ((WifiTile) panel.tiles.get(0)).icon.getVisibility());
        assertEquals(2, panel.appsRow.getChildCount());
        panel.appsRow.getChildAt(0).performClick();
        assertEquals(last, lastStarted().getComponent());
    }
}
