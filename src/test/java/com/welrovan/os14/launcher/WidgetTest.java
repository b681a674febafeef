package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.TestViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.net.Uri;
import app.weather.widget.WeatherWidgetView;
import app.widget2.GalleryWidget;
import app.widget2.PhotoWidget;
import battery.BatteryWidget;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.os14.widget.SamsungWeatherClockView;
import localserver.LocalServer;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.widget.clock.ClockDateView;

/** The widget list from overview: an app widget with its configure step, the built-in clock and battery widgets. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
    }

    /** Starts the launcher, long-presses the home screen, confirms, and taps Widgets. */
    private static Launcher openWidgetList() {
        return openWidgetList(start());
    }

    private static Launcher start() {
        SettingData.setIsFirstRunWelcome(RuntimeEnvironment.getApplication(), false);
        SettingData.setIsShowTeachingView(RuntimeEnvironment.getApplication(), false);
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        idle();
        return launcher;
    }

    private static Launcher openWidgetList(Launcher launcher) {
        launcher.mWorkspace.performLongClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(
                android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        launcher.findViewById(R.id.widget_button).performClick();
        idle();
        assertEquals(View.VISIBLE, launcher.mWidgetsView.getVisibility());
        return launcher;
    }

    private static void idle() {
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the widget list that stands for the widget id, or for the provider when id is -1. */
    private static void tapRow(View view, int id, ComponentName provider) {
        Object tag = view.getTag();
        if (tag instanceof LauncherAppWidgetInfo && ((LauncherAppWidgetInfo) tag).appWidgetId == id
                && (provider == null || provider.equals(((LauncherAppWidgetInfo) tag).providerName))) {
            view.performClick();
            idle();
            return;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tapRow(((ViewGroup) view).getChildAt(i), id, provider);
        }
    }

    private static int widgetRows(Launcher launcher, int itemType) {
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, null,
                "itemType = ?", new String[]{"" + itemType}, null)) {
            return c.getCount();
        }
    }

    /** The text view that the compose widget's config names view_id. */
    private static TextView configView(View view, String viewId) {
        return TestViews.find(view, TextView.class, text -> text.getTag() instanceof com.lib.widgetbox.clockcalenderwidget.data.ViewInfo
                && viewId.equals(((com.lib.widgetbox.clockcalenderwidget.data.ViewInfo) text.getTag()).getView_id()));
    }

    @Test
    public void theMusicWidgetShowsThePlayingSongsTitleAndSingerInTheirViews() throws Exception {
        Launcher launcher = start();
        android.provider.Settings.Secure.putString(launcher.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(launcher, com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService.class).flattenToString());
        android.media.session.MediaController player = new android.media.session.MediaController(launcher,
                new android.media.session.MediaSession(launcher, "player").getSessionToken());
        shadowOf(player).setMetadata(new android.media.MediaMetadata.Builder()
                .putString(android.media.MediaMetadata.METADATA_KEY_TITLE, "Song")
                .putString(android.media.MediaMetadata.METADATA_KEY_ARTIST, "Singer").build());
        shadowOf(player).setPlaybackState(new android.media.session.PlaybackState.Builder()
                .setState(android.media.session.PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf((android.media.session.MediaSessionManager) launcher.getSystemService(android.content.Context.MEDIA_SESSION_SERVICE)).addController(player);
        File dir = com.lib.request.PrefUtils.getWidgetDir(launcher, "music_1");
        dir.mkdirs();
        Files.writeString(new File(dir, "layer_cfg.json").toPath(), "{\"name\":\"music_1\",\"layer\":[{\"type\":\"music_widget_1\",\"views\":["
                + "{\"view_id\":\"song_title\",\"view_type\":\"TextView\"},{\"view_id\":\"song_singer\",\"view_type\":\"TextView\"}]}]}");
        com.welrovan.os14.launcher.widget.ComposeWidgetView widget = new com.welrovan.os14.launcher.widget.ComposeWidgetView(launcher, null);
        widget.updateType("music_1");
        assertEquals("Song", configView(widget, "song_title").getText().toString());
        assertEquals("Singer", configView(widget, "song_singer").getText().toString());
    }

    @Test
    public void anAppWidgetFromTheListIsConfiguredPlacedAndRemovedCleanly() {
        AppWidgetProviderInfo notes = new AppWidgetProviderInfo();
        notes.provider = new ComponentName("com.example.notes", "com.example.notes.NoteWidget");
        notes.configure = new ComponentName("com.example.notes", "com.example.notes.Configure");
        notes.label = "Notes";
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        shadowOf(manager).addInstalledProvider(notes);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        Launcher launcher = openWidgetList();
        ShadowActivity shadow = shadowOf(launcher);
        while (shadow.getNextStartedActivity() != null) {
        }
        tapRow(launcher.mWidgetsView, -1, notes.provider);
        Intent configure = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(notes.configure, configure.getComponent());
        shadow.receiveResult(configure, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)));
        idle();
        AppWidgetHostView widget = find(launcher.mWorkspace, AppWidgetHostView.class);
        assertEquals(notes.provider, widget.getAppWidgetInfo().provider);
        assertEquals(1, widgetRows(launcher, 4));

        remove(launcher, widget);
        assertNull(find(launcher.mWorkspace, AppWidgetHostView.class));
        assertEquals(0, widgetRows(launcher, 4));
    }

    /** Long-press the widget and lift, then Remove. */
    private static void remove(Launcher launcher, View widget) {
        widget.performLongClick();
        int[] xy = {widget.getWidth() / 2, widget.getHeight() / 2};
        launcher.getDragLayer().mapCoordInDescendantToSelf(widget, xy);
        long now = SystemClock.uptimeMillis();
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, xy[0], xy[1], 0));
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.material_dialog_positive).performClick();
        idle();
    }

    @Test
    public void theDigitalClockWidgetShowsTheTimeAndComesBackAfterARestart() {
        Launcher launcher = openWidgetList();
        tapRow(launcher.mWidgetsView, 8101, null);
        ClockDateView clock = find(launcher.mWorkspace, ClockDateView.class);
        clock.timeView.refreshTime();
        String now = DateFormat.getTimeFormat(launcher).format(new Date(org.robolectric.shadows.ShadowSystem.currentTimeMillis()));
        assertEquals(now.replace('\u202f', ' '), clock.timeView.getText().toString().replace('\u202f', ' '));
        assertEquals(1, widgetRows(launcher, 5));
        Launcher again = Robolectric.buildActivity(Launcher.class, launcher.getIntent()).setup().get();
        idle();
        assertTrue(find(again.mWorkspace, ClockDateView.class) != null);
    }

    @Test
    public void theClockWidgetsDialIsASquareInsideItsCells() {
        Launcher launcher = openWidgetList();
        tapRow(launcher.mWidgetsView, 8015, null);
        widget.clock.ClockThemeWidget clock = find(launcher.mWorkspace, widget.clock.ClockThemeWidget.class);
        assertTrue(clock.swatch1.getWidth() > 0);
        assertEquals(clock.swatch1.getWidth(), clock.swatch1.getHeight());
        assertTrue(clock.mWidgetContainer.getHeight() <= clock.getHeight());
    }

    @Test
    public void theSearchWidgetIsPlacedWhenTheWorkspaceHearsItsCreateBroadcast() {
        Launcher launcher = openWidgetList();
        tapRow(launcher.mWidgetsView, 8081, null);
        assertTrue(find(launcher.mWorkspace, search.SearchWidget.class) != null);
        assertNull(launcher.mWorkspace.mPendingAddKKWidgetInfo);
        assertEquals(1, widgetRows(launcher, 5));
    }

    @Test
    public void theEventWidgetReadsARecurringEventsDurationWithOrWithoutADatePart() {
        assertEquals(5400, app.weather.widget.ContentViewHolder.parseDurationSeconds("PT1H30M"));
        assertEquals(90000, app.weather.widget.ContentViewHolder.parseDurationSeconds("P1DT1H"));
    }

    @Test
    public void theBatteryWidgetShowsTheBatteryLevel() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        Launcher launcher = openWidgetList();
        tapRow(launcher.mWidgetsView, 8096, null);
        BatteryWidget battery = find(launcher.mWorkspace, BatteryWidget.class);
        assertTrue(battery.isAttachedToWindow());
        assertEquals("57%", battery.levelText.getText().toString());
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A picture file of the gallery, as the photo picker returns it. */
    private Uri picture(String name) throws Exception {
        File file = tmp.newFile(name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void photoAndGalleryWidgetsShowThePickedPhotosTheGalleryTurnsAndRemovingItDropsItsPhotos() throws Exception {
        Launcher launcher = openWidgetList();
        tapRow(launcher.mWidgetsView, 8023, null);
        PhotoWidget photo = find(launcher.mWorkspace, PhotoWidget.class);
        photo.photoView.performClick();
        ShadowActivity shadow = shadowOf(launcher);
        Intent pick = shadow.peekNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture("sea")));
        idle();
        assertTrue(photo.photoView.getDrawable() != null);
        assertTrue(new File(photo.imagePath).exists());
        while (shadow.getNextStartedActivity() != null) {
        }
        photo.photoView.performClick();
        assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());

        openWidgetList(launcher);
        tapRow(launcher.mWidgetsView, 8102, null);
        GalleryWidget gallery = find(launcher.mWorkspace, GalleryWidget.class);
        gallery.photoView.performClick();
        pick = shadow.peekNextStartedActivityForResult().intent;
        Intent two = new Intent().setData(picture("hill"));
        two.setClipData(ClipData.newRawUri(null, two.getData()));
        two.getClipData().addItem(new ClipData.Item(picture("lake")));
        shadow.receiveResult(pick, Activity.RESULT_OK, two);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, gallery.placeholderView.getVisibility());
        android.graphics.drawable.Drawable shown = gallery.photoView.getDrawable();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, gallery.pendingPaths.size());
        assertTrue(shown != gallery.photoView.getDrawable());

        remove(launcher, gallery);
        assertFalse(launcher.getSharedPrefs().contains("pref_gallery_content_uri_" + gallery.widgetId));
        assertFalse(new File((String) gallery.pendingPaths.get(0)).exists());
    }

    /** Serves a forecast (rain) at the weather service's address; a sunny reading is stored from before. */
    private LocalServer serveForecast() throws Exception {
        storeSunnyReading();
        return serveRain();
    }

    private LocalServer serveRain() throws Exception {
        File forecast = new File(tmp.getRoot(), "weather.example/forecast.json");
        forecast.getParentFile().mkdirs();
        Files.write(forecast.toPath(), ("{\"city\":\"Oslo\",\"city_code\":\"osl\",\"temp\":\"50\",\"desc\":\"Rain\","
                + "\"code\":9,\"forecast\":[{\"day\":\"Mon\",\"high\":\"59\",\"low\":\"41\",\"code\":\"9\"}]}").getBytes());
        return LocalServer.start(tmp.getRoot(), 0);
    }

    private static void storeSunnyReading() {
        WidgetWeatherActivity.saveWeatherData("{\"city\":\"Oslo\",\"city_code\":\"osl\",\"temp\":\"70\",\"desc\":\"Sun\"}",
                WidgetWeatherActivity.getWeatherPrefs(RuntimeEnvironment.getApplication()).edit());
    }

    private static String nextActivity(Launcher launcher) {
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theForecastWidgetFetchesAgainWhenTheUnitChangesAndATapOpensTheWeatherScreen() throws Exception {
        LocalServer server = serveForecast();
        try {
            Launcher launcher = openWidgetList();
            tapRow(launcher.mWidgetsView, 8098, null);
            WeatherWidgetView weather = find(launcher.mWorkspace, WeatherWidgetView.class);
            assertEquals("Sun", weather.conditionText.getText().toString());
            launcher.getSharedPrefs().edit().putString("preference_unit", "1").commit();
            waitFor(() -> "Rain".contentEquals(weather.conditionText.getText()));
            assertEquals("Rain", weather.conditionText.getText().toString());
            assertEquals("5\u00B0 / 15\u00B0", weather.highLowText.getText().toString());
            while (nextActivity(launcher) != null) {
            }
            weather.performClick();
            assertEquals(WidgetWeatherActivity.class.getName(), nextActivity(launcher));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theClockWeatherWidgetRefreshesFromTheServiceAndATapOpensTheWeatherScreen() throws Exception {
        LocalServer server = serveForecast();
        try {
            Launcher again = openWidgetList();
            // The Galaxy weather row (8095, 2x1) of the widget list's other flavour (not IS_IOS_LAUNCHER).
            LauncherAppWidgetInfo galaxy = new LauncherAppWidgetInfo(8095, 5);
            galaxy.spanX = galaxy.minSpanX = 2;
            galaxy.spanY = galaxy.minSpanY = 1;
            again.addWidgetFromList(galaxy);
            idle();
            SamsungWeatherClockView view = find(again.mWorkspace, SamsungWeatherClockView.class);
            assertEquals("Sun", view.descriptionText.getText().toString());
            view.refreshArea.performClick();
            waitFor(() -> "Rain".contentEquals(view.descriptionText.getText()));
            assertEquals("50", view.temperatureText.getText().toString());
            while (nextActivity(again) != null) {
            }
            view.temperatureText.performClick();
            assertEquals(WidgetWeatherActivity.class.getName(), nextActivity(again));
        } finally {
            server.stop();
        }
    }

    @Test
    public void onAFreshDeviceATapOnTheForecastWidgetLoadsTheReadingForTheDevicesPlace() throws Exception {
        LocalServer server = serveRain();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            Location oslo = new Location(LocationManager.NETWORK_PROVIDER);
            oslo.setLatitude(59.91);
            oslo.setLongitude(10.75);
            ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(android.content.Context.LOCATION_SERVICE));
            locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, oslo);
            Launcher launcher = openWidgetList();
            tapRow(launcher.mWidgetsView, 8098, null);
            WeatherWidgetView weather = find(launcher.mWorkspace, WeatherWidgetView.class);
            TextView tap = weather.headerView.findViewById(R.id.updated_on);
            assertEquals("Tap to load the weather", tap.getText().toString());
            while (nextActivity(launcher) != null) {
            }
            weather.headerView.performClick();
            Robolectric.buildActivity(WidgetWeatherActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
            waitFor(() -> "Oslo".contentEquals(weather.cityText.getText()));
            assertEquals("Oslo", weather.cityText.getText().toString());
            assertEquals("Rain", weather.conditionText.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withNoKnownLocationTheWeatherScreenKeepsTheStoredReadingAndSaysNoneCame() {
        storeSunnyReading();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        assertEquals("Sun", ((TextView) screen.findViewById(R.id.weather_condition)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.weather_message).getVisibility());
        assertEquals("No weather reading came", ((TextView) screen.findViewById(R.id.weather_message)).getText().toString());
    }
}
