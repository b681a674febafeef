package com.welrovan.os14.notificationtoolbar;

import com.welrovan.os14.launcher.TestProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;

import java.util.function.BooleanSupplier;

/** The notification center, the pull-down strip over the home screen and the notification toolbar. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShowBadgeListenerService listener;
    private OverlayService overlay;
    private org.robolectric.android.controller.ServiceController<OverlayService> strip;

    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** The strip's service goes as Android would end it, so no other test meets its instance. */
    @org.junit.After
    public void endStrip() {
        if (strip != null) {
            strip.destroy();
        }
    }

    private void install(String pkg, String label) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(cn).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(cn, filter);
    }

    private void idle() {
        for (int i = 0; i < 5; i++) {
            if (LauncherModel.sWorkerThread != null) {
                shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    /** Idles the main looper until the center's own threads have done their part. */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The home screen with notification access and the strip the launcher puts up over it. */
    private void home() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Robolectric.buildActivity(Launcher.class, home).setup();
        idle();
        listener = Robolectric.setupService(ShowBadgeListenerService.class);
        listener.onListenerConnected();
        strip = Robolectric.buildService(OverlayService.class).create();
        overlay = strip.get();
        idle();
    }

    /** Pulls the notification center down from the left of the strip. */
    private NotificationCenterView pullDown() {
        drag(overlay.triggerView, overlay.triggerView.getWidth() / 10f, 600);
        return overlay.notificationCenterView;
    }

    private StatusBarNotification post(String pkg, int id, CharSequence title, long minutesAgo, Intent open) {
        Notification.Builder builder = new Notification.Builder(app, "c").setContentTitle(title).setContentText(TextUtils.concat(title, " text"))
                .setSmallIcon(android.R.drawable.ic_dialog_info);
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(app, id, open, PendingIntent.FLAG_IMMUTABLE));
        }
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, builder.build(),
                Process.myUserHandle(), null, System.currentTimeMillis() - minutesAgo * 60000);
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
        return sbn;
    }

    private static void collect(View view, java.util.List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private java.util.List<String> shown() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(overlay.notificationCenterView.recyclerView, texts);
        return texts;
    }

    private void drag(View view, float x, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, toY / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, toY, 0));
        idle();
    }

    @Test
    public void aPostedNotificationIsListedRecentOnesSinglyOlderOnesInTheirAppsGroupWhichATapExpands() throws Exception {
        home();
        NotificationCenterView center = pullDown();
        post("com.example.mail", 1, "Lunch", 2, null);
        post("com.example.chat", 2, "Old one", 60, null);
        post("com.example.chat", 3, "Older one", 90, null);
        waitFor(() -> center.items.size() == 1 && center.extraItems.size() == 1);
        idle();
        assertTrue(shown().contains("Lunch"));
        center.recyclerView.scrollToPosition(center.adapter.getItemCount() - 1);
        idle();
        java.util.List<String> texts = shown();
        assertTrue(texts.toString(), texts.contains("1 " + app.getString(R.string.notification_group_more)));

        center.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        center.recyclerView.scrollToPosition(center.adapter.getItemCount() - 1);
        idle();
        texts = shown();
        assertTrue(texts.toString(), texts.contains("Old one") && texts.contains("Older one"));
    }

    @Test
    public void aNotificationWhoseTitleAndTextAreStyledIsListedWithItsTitle() throws Exception {
        home();
        NotificationCenterView center = pullDown();
        post("com.example.mail", 1, new SpannableString("Lunch"), 2, null);
        waitFor(() -> center.items.size() == 1);
        idle();
        assertTrue(shown().contains("Lunch"));
    }

    @Test
    public void theStripsLeftPartPullsTheCenterDownTheMiddleOpensSearchTheRightTheControlCenter() throws Exception {
        home();
        View strip = overlay.triggerView;
        int width = strip.getWidth();
        pullDown();
        assertEquals(View.VISIBLE, overlay.notificationCenterView.getVisibility());
        assertEquals(0f, overlay.notificationCenterView.getTranslationY(), 0.5f);

        drag(strip, width / 2f, 300);
        Intent search = shadowOf(app).getNextStartedActivity();
        assertNotNull(search);
        assertEquals(com.example.search.SearchActivity.class.getName(), search.getComponent().getClassName());

        drag(strip, width * 0.9f, 600);
        assertEquals(View.VISIBLE, overlay.controlCenterPanel.getVisibility());
    }

    @Test
    public void tappingANotificationSendsItsIntentAndClearsIt() throws Exception {
        home();
        NotificationCenterView center = pullDown();
        post("com.example.mail", 1, "Lunch", 2, new Intent("com.example.OPEN_MAIL"));
        waitFor(() -> center.items.size() == 1);
        idle();
        center.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("com.example.OPEN_MAIL", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(0, listener.getActiveNotifications().length);
    }

    @Test
    public void swipingANotificationAwayOrClearAllCancelsIt() throws Exception {
        home();
        NotificationCenterView center = pullDown();
        post("com.example.mail", 1, "Lunch", 2, null);
        post("com.example.chat", 2, "Old one", 60, null);
        waitFor(() -> center.items.size() == 1 && center.extraItems.size() == 1);
        idle();
        View row = center.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        center.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int i = 1; i <= 10; i++) {
            center.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, 20 + i * row.getWidth() / 10f, y, 0));
        }
        center.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 20 + row.getWidth(), y, 0));
        idle();
        assertEquals(1, listener.getActiveNotifications().length);
        assertEquals("com.example.chat", listener.getActiveNotifications()[0].getPackageName());

        center.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.notification_clear_all).performClick();
        waitFor(() -> listener.getActiveNotifications().length == 0);
    }

    @Test
    public void theMediaCardPausesSkipsAndTurnsUpThePlayingSession() throws Exception {
        home();
        MediaController player = new MediaController(app, new MediaSession(app, "player").getSessionToken());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf((MediaSessionManager) listener.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player);
        View card = pullDown().recyclerView.findViewHolderForAdapterPosition(0).itemView;
        card.findViewById(R.id.notification_media_play).performClick();
        card.findViewById(R.id.notification_media_next).performClick();
        View volume = card.findViewById(R.id.notification_media_volume);
        long t = SystemClock.uptimeMillis();
        volume.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
        volume.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, volume.getWidth() - 10, 5, 0));
        volume.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, volume.getWidth() - 10, 5, 0));
        idle();
        java.util.List<Integer> keys = new java.util.ArrayList<>();
        for (KeyEvent key : shadowOf((AudioManager) listener.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents()) {
            keys.add(key.getKeyCode());
        }
        assertTrue(keys.toString(), keys.contains(KeyEvent.KEYCODE_MEDIA_PAUSE) && keys.contains(KeyEvent.KEYCODE_MEDIA_NEXT)
                && keys.contains(KeyEvent.KEYCODE_VOLUME_UP));

        ((AudioManager) listener.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        volume.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_DOWN, volume.getWidth() - 10, 5, 0));
        volume.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_MOVE, volume.getWidth() / 3f, 5, 0));
        volume.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, volume.getWidth() / 3f, 5, 0));
        idle();
        java.util.List<KeyEvent> sent = shadowOf((AudioManager) listener.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents();
        assertEquals(KeyEvent.KEYCODE_VOLUME_DOWN, sent.get(sent.size() - 1).getKeyCode());
    }

    @Test
    public void theToolbarRowOpensTheSlotsScreenWhereAnAppTakesASlot() {
        install("com.example.mail", "Mail");
        home();
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        ListAdapter rows = setting.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) == setting.findPreference("pref_notification_toolbar")) {
                setting.getPreferenceScreen().onItemClick(null, null, i, 0);
            }
        }
        Intent started = shadowOf(setting).getNextStartedActivity();
        NotificationToolbarMoreActivity more = Robolectric.buildActivity(NotificationToolbarMoreActivity.class, started).setup().get();
        idle();
        ViewGroup tabs = more.findViewById(R.id.notification_toolbar_more);
        assertEquals(5, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        idle();
        for (int i = 0; i < more.wifiListView.getChildCount(); i++) {
            View item = more.wifiListView.getChildAt(i);
            if ("Mail".contentEquals(((AppInfo) item.getTag()).title)) {
                item.performClick();
            }
        }
        assertEquals("Mail", ((TextView) tabs.getChildAt(1).findViewById(R.id.title)).getText().toString());
        more.findViewById(R.id.reset_default).performClick();
        assertEquals("TAB_ALL_APPS;com.example.mail/.Main;TAB_DATA;TAB_BATTERY;TAB_BOOST;", SettingData.getNotificationToolbarMore(app));

        more = Robolectric.buildActivity(NotificationToolbarMoreActivity.class, started).setup().get();
        more.findViewById(R.id.checkbox).performClick();
        idle();
        View toolbar = toolbar().contentView.apply(app, null);
        assertEquals("Mail", ((TextView) toolbar.findViewById(R.id.toolbar_label_1)).getText().toString());
        assertEquals(app.getString(R.string.boost), ((TextView) toolbar.findViewById(R.id.toolbar_label_4)).getText().toString());
    }

    private Notification toolbar() {
        return shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    }

    @Test
    public void theToolbarsBoostSlotCleansAndShowsTheCleanToast() {
        install("com.example.mail", "Mail");
        SettingData.setCommonEnableNotificationToolbar(app, true);
        home();
        toolbar().contentView.apply(app, null).findViewById(R.id.toolbar_slot_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CleanToastView toast = null;
        for (View view : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            toast = view instanceof CleanToastView ? (CleanToastView) view : toast;
        }
        assertTrue(toast.isAttachedToWindow() && toast.textView.isShown());
        assertEquals(app.getString(R.string.clean_toast_freed, "0 B"), toast.textView.getText().toString());
        assertNotNull(shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
    }
}
