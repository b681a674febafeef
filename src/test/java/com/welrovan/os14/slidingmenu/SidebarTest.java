package com.welrovan.os14.slidingmenu;

import com.welrovan.os14.launcher.TestProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.slidingmenu.custom.SidebarClockWidget;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.os14.slidingmenu.custom.SidebarTaboolaNews;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;
import com.welrovan.sidebar.EyeProtectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowUsageStatsManager;

import app.weather.widget.AppDrawerView;
import app.weather.widget.AppItem;
import app.weather.widget.WeatherWidgetView;
import app.widget2.CalendarWidget;
import prefs.IconStore;

/** The sidebar: swiped in from the home screen's left edge, its editor, its cards and the eye-protection switch (Settings > Eye protection). */
@RunWith(RobolectricTestRunner.class)
public class SidebarTest {
    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
        java.lang.reflect.Field store = IconStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
    }

    private static ActivityController<Launcher> startLauncher() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, home).setup();
        idle();
        return controller;
    }

    private static void swipe(SlidingMenu menu, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        float y = menu.getHeight() / 2f;
        menu.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            menu.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        menu.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }

    private static SlidingMenu openSidebar(Launcher launcher) {
        SlidingMenu menu = launcher.getSlidingMenu();
        swipe(menu, 3, menu.getWidth() * 0.9f);
        assertTrue(menu.isMenuShowing());
        return menu;
    }

    private static void saveCards(String cfg) {
        IconStore.getInstance(RuntimeEnvironment.getApplication()).putString("sidebar_pref_name", "sidebar_list_cfg", cfg);
    }

    private static View card(Launcher launcher, int index) {
        return launcher.mFrag.layout.cards.getChildAt(index);
    }

    @Test
    public void swipeFromTheLeftEdgeShowsTheCardsInOrderAndSwipingBackClosesIt() {
        Launcher launcher = startLauncher().get();
        SlidingMenu menu = openSidebar(launcher);
        assertEquals(3, launcher.mFrag.layout.cards.getChildCount());
        assertTrue(card(launcher, 0) instanceof SidebarClockWidget);
        assertTrue(card(launcher, 1) instanceof WeatherWidgetView);
        assertTrue(card(launcher, 2) instanceof AppDrawerView);
        assertTrue(launcher.mFrag.rootView.isShown());

        swipe(menu, menu.getWidth() * 0.95f, 3);
        assertFalse(menu.isMenuShowing());
        assertEquals(View.GONE, launcher.mFrag.rootView.getVisibility());
    }

    @Test
    public void editorRemovesAddsAndReordersCardsAndDoneSavesThemForTheSidebar() {
        ActivityController<Launcher> home = startLauncher();
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        setting.findPreference("pref_sidebar").getOnPreferenceClickListener().onPreferenceClick(setting.findPreference("pref_sidebar"));
        Intent started = shadowOf(setting).getNextStartedActivity();
        SidebarEditActivity editor = Robolectric.buildActivity(SidebarEditActivity.class, started).setup().get();
        idle();
        RecyclerView shown = editor.mostUsedRecyclerView;
        assertEquals(3, shown.getAdapter().getItemCount());
        shown.getChildAt(0).performClick(); // "clock" leaves
        idle();
        RecyclerView hidden = editor.secondRecyclerView;
        for (int i = 0; i < hidden.getChildCount(); i++) {
            if (((TextView) hidden.getChildAt(i)).getText().toString().endsWith("news")) {
                hidden.getChildAt(i).performClick();
            }
        }
        idle();
        editor.itemMoveListener.onItemMove(shown.findViewHolderForAdapterPosition(0), shown.findViewHolderForAdapterPosition(1));
        editor.findViewById(R.id.btnDone).performClick();
        assertTrue(editor.isFinishing());

        home.pause().resume();
        idle();
        Launcher launcher = home.get();
        assertTrue(card(launcher, 0) instanceof AppDrawerView);
        assertTrue(card(launcher, 1) instanceof WeatherWidgetView);
        assertTrue(card(launcher, 2) instanceof SidebarTaboolaNews);
    }

    @Test
    public void clockShowsTheTimeAndRecentAppsListTheUsedAppsWithAnExpandableList() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        for (int i = 0; i < 10; i++) {
            String pkg = "com.example.app" + i;
            ComponentName cn = new ComponentName(pkg, pkg + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
            usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                    .setPackageName(pkg).setFirstTimeStamp(now - 3600000).setLastTimeStamp(now).setLastTimeUsed(now - i * 1000).build());
        }
        Launcher launcher = startLauncher().get();
        openSidebar(launcher);
        SidebarClockWidget clock = (SidebarClockWidget) card(launcher, 0);
        assertTrue(clock.hourText.getText().toString().matches("\\d\\d:\\d\\d"));

        AppDrawerView recent = (AppDrawerView) card(launcher, 2);
        assertEquals(8, recent.recentApps.size());
        assertEquals(2, recent.overflowApps.size());
        assertEquals(8, recent.adapter1.getItemCount());
        assertEquals("com.example.app0", ((AppItem) recent.recentApps.get(0)).info.intent.getComponent().getPackageName());
        recent.toggleButton.performClick();
        idle();
        assertEquals(View.VISIBLE, recent.expandedList.getVisibility());
    }

    @Test
    public void newsCardShowsItsPlaceholderWhenNoNewsCome() {
        saveCards("clock;news");
        Launcher launcher = startLauncher().get();
        openSidebar(launcher);
        SidebarTaboolaNews news = (SidebarTaboolaNews) card(launcher, 1);
        assertEquals(View.VISIBLE, news.placeholderView.getVisibility());
        assertEquals("No news right now", ((TextView) news.placeholderView).getText().toString());
        assertEquals(View.GONE, news.progressBar.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // windows count as visible, which the calendar waits for
    public void calendarAndTextClockCardsShowTodayAndTheTime() {
        saveCards("calendar;text_clock");
        Launcher launcher = startLauncher().get();
        openSidebar(launcher);
        CalendarWidget calendar = (CalendarWidget) card(launcher, 0);
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)), calendar.dayView.getText().toString());
        assertTrue(calendar.dayView.isShown() && calendar.getHeight() > calendar.dayView.getBottom());
        TextView clock = (TextView) card(launcher, 1);
        assertTrue(clock.isShown());
        assertTrue(clock.getText().toString().matches("\\d{1,2}:\\d\\d.*"));
    }

    @Test
    public void eyeProtectionRowOpensTheSwitchWhichShowsTheFilterAndTheScheduleStartIsSaved() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        setting.findPreference("pref_eye_protection").getOnPreferenceClickListener().onPreferenceClick(setting.findPreference("pref_eye_protection"));
        EyeProtectionActivity eye = Robolectric.buildActivity(EyeProtectionActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        eye.regularSwitch.findViewById(com.welrovan.sidebar.R.id.layout).performClick();
        assertTrue(eye.filterView.isShown() || eye.filterService.isShown());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(eye).getBoolean("pref_eye_protection_mode_regular", false));

        eye.findViewById(R.id.iv_schedule_start).findViewById(com.welrovan.sidebar.R.id.layout).performClick();
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateTime(21, 5);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("21:05", PreferenceManager.getDefaultSharedPreferences(eye).getString("pref_protection_start_time", null));
    }
}
