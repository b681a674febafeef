package com.welrovan.os14.launcher.guide;

import com.welrovan.os14.launcher.TestProcess;

import static com.welrovan.os14.launcher.TestViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherLoadingTermsView;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Workspace;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

/** First run: the terms, the theme and icon-shape guide, the teaching overlay, the clings and the default-launcher guide. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
        Launcher.isShowTeachingView = false;
    }

    private static void idle(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Lets the guide's worker threads run, then the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private static Launcher startLauncher() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        idle(5);
        return launcher;
    }

    private static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void firstRunShowsTheTermsWhoseAgreeOpensTheGuide() {
        Launcher launcher = startLauncher();
        LauncherLoadingTermsView terms = find(launcher.getWindow().getDecorView(), LauncherLoadingTermsView.class);
        assertEquals(View.VISIBLE, terms.getVisibility());
        assertEquals(View.INVISIBLE, Launcher.getDragLayer(launcher).getVisibility());

        tap(terms.agreeButton);
        idle(2);
        assertEquals(View.GONE, terms.getVisibility());
        assertEquals(View.VISIBLE, Launcher.getDragLayer(launcher).getVisibility());
        assertFalse(SettingData.getIsFirstRunWelcome(launcher));
        assertEquals(QuickSettingActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void guidePicksTheThemeThenAShapeThatRedrawsTheSamplesAndApplies() throws Exception {
        QuickSettingActivity guide = Robolectric.buildActivity(QuickSettingActivity.class).setup().get();
        settle();
        guide.findViewById(R.id.theme_select_goto).performClick();
        settle();
        ThemeIconShapeFragment shapes = (ThemeIconShapeFragment) guide.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        android.graphics.Bitmap squircle = shapes.infos.get(0).mIcon;

        RecyclerView grid = guide.findViewById(R.id.icon_shape_rv);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        assertEquals("circle", prefs.IconStore.forContext(guide).getString(R.string.ok, prefs.IconStore.getScope(guide), "theme_icon_shape"));
        assertFalse(squircle.sameAs(shapes.infos.get(0).mIcon));

        guide.findViewById(R.id.theme_select_goto).performClick();
        settle();
        assertEquals("com.welrovan.os14.launcher.ios", SettingData.getThemePackageName(guide));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void theShapeStepRecreatedWithoutItsThemeAppliesNothing() throws Exception {
        org.robolectric.android.controller.ActivityController<QuickSettingActivity> controller =
                Robolectric.buildActivity(QuickSettingActivity.class).setup();
        settle();
        controller.get().findViewById(R.id.theme_select_goto).performClick();
        settle();
        QuickSettingActivity guide = controller.recreate().get();
        settle();
        guide.findViewById(R.id.theme_select_goto).performClick();
        settle();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void aThemePackGoesStraightToItsRestartTask() throws Exception {
        QuickSettingActivity guide = Robolectric.buildActivity(QuickSettingActivity.class).setup().get();
        settle();
        RecyclerView cards = guide.findViewById(R.id.select_rv);
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        guide.findViewById(R.id.theme_select_goto).performClick();
        settle();
        assertEquals("Black & purple gradient", SettingData.getThemePackageName(guide));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void settingsRowShowsTheTeachingAgainWhoseHintOpensSearchAndATapDismisses() {
        SettingData.setIsFirstRunWelcome(app, false);
        SettingData.setIsShowTeachingView(app, false);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference row = setting.findPreference("pref_teaching");
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        assertTrue(setting.isFinishing());

        Launcher launcher = Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        idle(4);
        TeachingView teaching = find(Launcher.getDragLayer(launcher), TeachingView.class);
        assertEquals(app.getString(R.string.teaching_swipe_up_tip), teaching.tipView.getText().toString());
        assertEquals(Workspace.STATE_OVERVIEW, launcher.mWorkspace.mState);
        idle(10);
        Intent search = shadowOf(launcher).getNextStartedActivity();
        assertTrue(search.getBooleanExtra("GUIDE_TO_SHOW_SEARCH", false));

        teaching.performClick();
        idle(1);
        assertFalse(Launcher.isShowTeachingView);
        assertEquals(null, teaching.getParent());
        assertFalse(SettingData.getIsShowTeachingView(launcher));
    }

    @Test
    public void theEndOfTheTeachingShowsTheGestureGuideOnceATapCloses() {
        SettingData.setIsFirstRunWelcome(app, false);
        Launcher launcher = startLauncher();
        find(Launcher.getDragLayer(launcher), TeachingView.class).performClick();
        idle(1);
        HomePageGestureGuide gestures = find(Launcher.getDragLayer(launcher), HomePageGestureGuide.class);
        gestures.performClick();
        assertEquals(null, gestures.getParent());

        Launcher again = startLauncher();
        assertEquals(null, find(Launcher.getDragLayer(again), HomePageGestureGuide.class));
    }

    @Test
    public void setAsDefaultOpensTheGuideWhoseFingerTapsThisLauncherOverTheHomeSettings() {
        android.content.pm.ResolveInfo other = new android.content.pm.ResolveInfo();
        other.activityInfo = new android.content.pm.ActivityInfo();
        other.activityInfo.packageName = "com.android.launcher3";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), other);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        android.widget.ListAdapter rows = setting.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) == setting.findPreference("pref_set_default_launcher")) {
                setting.getPreferenceScreen().onItemClick(null, null, i, 0);
            }
        }
        idle(1);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        Intent guide = shadowOf(setting).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(setting).getNextStartedActivity().getAction());

        com.liblauncher.launcherguide.GuideSetDefaultActivity shown =
                Robolectric.buildActivity(com.liblauncher.launcherguide.GuideSetDefaultActivity.class, guide).setup().get();
        idle(1);
        assertEquals(1f, shown.rootView.getAlpha(), 0f);
        idle(3);
        assertEquals(0, shown.guideView.remainingRepeats);
        assertNotNull(shown.guideView.endItemView.getBackground());
    }
}
