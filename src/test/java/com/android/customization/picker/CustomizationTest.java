package com.android.customization.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.GridPickerHolder;
import app.settings.icon.HostFragment;

import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.picker.shape.IconShapeSectionView;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import actionbar.ActionBarButton;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The customization picker and the icon styles it saves for the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationTest {
    @Before
    public void newProcess() throws Exception {
        java.lang.reflect.Field instance = LauncherAppState.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    private static CustomizationPickerActivity openPicker(Intent intent) {
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class, intent).setup().get();
        idle();
        return picker;
    }

    /** Overview's Wallpaper button offers the system's wallpaper choosers; the picker is one and shows its sections. */
    @Test
    public void overviewWallpaperButtonReachesThePickerAndItsSections() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("pref_desktop_style_wallpaper", 1).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        idle();
        launcher.mWorkspace.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        launcher.findViewById(R.id.wallpaper_button).performClick();
        idle();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        List<ResolveInfo> choices = launcher.getPackageManager().queryIntentActivities(target, 0);
        assertEquals(CustomizationPickerActivity.class.getName(), choices.get(0).activityInfo.name);

        ViewGroup sections = openPicker(target).findViewById(R.id.icon_settings_sections);
        assertEquals(8, sections.getChildCount());
        assertTrue(sections.getChildAt(4) instanceof IconShapeSectionView);
    }

    /** With the day/night permission the dark mode section shows; its switch sets the system's night mode. */
    @Test
    public void darkModeSwitchSetsNightMode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MODIFY_DAY_NIGHT_MODE");
        CustomizationPickerActivity picker = openPicker(new Intent(Intent.ACTION_SET_WALLPAPER));
        Switch toggle = picker.findViewById(R.id.dark_mode_toggle);
        toggle.performClick();
        UiModeManager uiMode = (UiModeManager) picker.getSystemService(Context.UI_MODE_SERVICE);
        assertEquals(UiModeManager.MODE_NIGHT_YES, uiMode.getNightMode());
    }

    private static <T> T page(CustomizationPickerActivity picker, Class<T> type) {
        for (Object f : picker.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The App grid section opens the grid page; a tapped size and Apply become the home screen's grid. */
    @Test
    public void appGridApplyChangesTheHomeScreenGrid() throws Exception {
        CustomizationPickerActivity picker = openPicker(new Intent(Intent.ACTION_SET_WALLPAPER));
        ViewGroup sections = picker.findViewById(R.id.icon_settings_sections);
        sections.getChildAt(3).performClick();
        GridPickerHolder grid = null;
        for (int i = 0; i < 20 && (grid == null || grid.adapter == null); i++) {
            Thread.sleep(100);
            idle();
            grid = page(picker, GridPickerHolder.class);
        }
        RecyclerView options = grid.recyclerView;
        options.measure(0, 0);
        options.layout(0, 0, 1000, 200);
        options.getChildAt(3).performClick();
        grid.actionBar.actionMap.get(ActionBarButton.APPLY_TEXT).performClick();
        idle();
        assertEquals(6, SettingData.getDesktopGridRow(picker));
        assertEquals(5, SettingData.getDesktopGridColumn(picker));
    }

    private static android.widget.CompoundButton shapeBox(View view, String shape) {
        if (view instanceof android.widget.CompoundButton && view.getTag() instanceof IconShapeOption
                && shape.equals(((IconShapeOption) view.getTag()).shapeString)) {
            return (android.widget.CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.CompoundButton found = shapeBox(((ViewGroup) view).getChildAt(i), shape);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A shape ticked in the Icon shape section and the toolbar's Apply is saved and cuts the home screen's icons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void iconShapeAppliedCutsTheHomeScreenIcons() {
        ActivityInfo app = new ActivityInfo();
        app.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        app.packageName = app.applicationInfo.packageName;
        app.name = "test.BlueApp";
        app.icon = R.drawable.icon_stroke_blue;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(app);
        ComponentName mail = new ComponentName(app.packageName, app.name);
        CustomizationPickerActivity picker = openPicker(new Intent(Intent.ACTION_SET_WALLPAPER));
        shapeBox(picker.findViewById(R.id.icon_settings_sections), "circle").performClick();
        page(picker, HostFragment.class).toolbar.getMenu().findItem(R.id.icon_settings_apply_item).getActionView().performClick();
        idle();
        Bitmap icon = new IconCache(picker).getIcon(new Intent().setComponent(mail), UserHandleCompat.myUserHandle());
        assertEquals(0, Color.alpha(icon.getPixel(1, 1)));
        assertEquals(0xff2196f3, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }
}
