package com.android.customization.picker;

import com.welrovan.os14.launcher.TestProcess;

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
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;

import app.clicks.GridPickerHolder;
import com.android.customization.model.color.ColorSectionViewHolder;
import com.android.customization.model.color.FlowerBehavior;
import app.decorator.IconViewHolder;
import app.decorator.ViewState;
import app.iconback.IconBackPresenter;
import app.iconback.OptionViewHolder;
import app.iconshape.StrokeOptionViewHolder;
import localserver.LocalServer;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The customization picker and the icon styles it saves for the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private LocalServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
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
        // The loaded home wallpaper is bound to its card.
        assertTrue(sections.getChildAt(0).findViewById(R.id.home_preview).hasOnClickListeners());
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

    /** Installs an app whose icon is plain blue and answers the home screen's icon for it, as a new icon cache draws it. */
    private static ComponentName blueApp() {
        ActivityInfo app = new ActivityInfo();
        app.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        app.packageName = app.applicationInfo.packageName;
        app.name = "test.BlueApp";
        app.icon = R.drawable.icon_stroke_blue;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(app);
        return new ComponentName(app.packageName, app.name);
    }

    private static Bitmap homeIcon(Context context, ComponentName app) {
        return new IconCache(context).getIcon(new Intent().setComponent(app), UserHandleCompat.myUserHandle());
    }

    private static void apply(CustomizationPickerActivity picker) {
        page(picker, HostFragment.class).toolbar.getMenu().findItem(R.id.icon_settings_apply_item).getActionView().performClick();
        idle();
    }

    /** A shape ticked in the Icon shape section and the toolbar's Apply is saved and cuts the home screen's icons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void iconShapeAppliedCutsTheHomeScreenIcons() {
        ComponentName app = blueApp();
        CustomizationPickerActivity picker = openPicker(new Intent(Intent.ACTION_SET_WALLPAPER));
        shapeBox(picker.findViewById(R.id.icon_settings_sections), "circle").performClick();
        apply(picker);
        Bitmap icon = homeIcon(picker, app);
        assertEquals(0, Color.alpha(icon.getPixel(1, 1)));
        assertEquals(0xff2196f3, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    private static boolean shows(Bitmap icon, int color) {
        int[] pixels = new int[icon.getWidth() * icon.getHeight()];
        icon.getPixels(pixels, 0, icon.getWidth(), 0, 0, icon.getWidth(), icon.getHeight());
        for (int pixel : pixels) {
            if (pixel == color) return true;
        }
        return false;
    }

    /** The shape's stroke colour (Green) picked under the shapes is saved and rings the home screen's icons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxxhdpi")
    public void iconStrokeAppliedRingsTheHomeScreenIcons() {
        ComponentName app = blueApp();
        CustomizationPickerActivity picker = openPicker(new Intent(Intent.ACTION_SET_WALLPAPER));
        shapeBox(picker.findViewById(R.id.icon_settings_sections), "circle").performClick();
        RecyclerView strokes = page(picker, HostFragment.class).settingsProvider.strokeList;
        strokes.measure(0, 0);
        strokes.layout(0, 0, 2000, 2000);
        ((StrokeOptionViewHolder) strokes.findViewHolderForAdapterPosition(4)).binding.icon.performClick();
        apply(picker);
        assertTrue(shows(homeIcon(picker, app), 0xffa0e426));
    }

    /** Serves the picker's list of icon backs and stickers (themed_icon) and their images from the local server. */
    private LocalServer serveIconStyles() throws Exception {
        File root = tmp.getRoot();
        File list = new File(root, "assets.example/launcher/themed_icon/index.json");
        list.getParentFile().mkdirs();
        Files.write(list.toPath(), ("{\"version\": \"1\", \"themed_icon\": ["
                + "{\"name\": \"red\", \"preview\": \"https://assets.example/styles/p.png\", \"resources\": {\"tag\": \"back\", \"data\": [\"back.png\"], \"mask\": \"mask.png\"}},"
                + "{\"name\": \"dot\", \"preview\": \"https://assets.example/styles/p.png\", \"resources\": {\"tag\": \"dec\", \"data\": [\"dot.png\"]}}]}").getBytes());
        Bitmap back = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        back.eraseColor(Color.RED);
        Bitmap mask = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Bitmap dot = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        dot.setPixel(2, 2, Color.GREEN);
        dot.setPixel(3, 3, Color.GREEN);
        png(back, new File(root, "assets.example/styles/back.png"));
        png(mask, new File(root, "assets.example/styles/mask.png"));
        png(dot, new File(root, "assets.example/styles/dot.png"));
        return LocalServer.start(root, 0);
    }

    private static void png(Bitmap bitmap, File file) throws Exception {
        file.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The first page of a section's pager, laid out so its options can be tapped. */
    private static RecyclerView.ViewHolder firstPage(ViewPager2 pager) {
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.measure(0, 0);
        pages.layout(0, 0, 1000, 1000);
        return pages.findViewHolderForAdapterPosition(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** An icon back from the server list, its mask made smaller in the edit sheet, is saved and laid behind the home screen's icons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void iconBackWithMaskScaleAppliedShowsBehindTheHomeScreenIcons() throws Exception {
        ComponentName app = blueApp();
        server = serveIconStyles();
        CustomizationPickerActivity picker = openPicker(new Intent(Intent.ACTION_SET_WALLPAPER));
        waitFor(() -> !page(picker, HostFragment.class).dataLoader.options.isEmpty());
        IconBackPresenter backs = page(picker, HostFragment.class).dataLoader;
        ((OptionViewHolder) firstPage(backs.pager)).binding.firstItem.performClick();
        idle();
        SeekBar size = (SeekBar) ((ViewGroup) picker.getSupportFragmentManager().findFragmentByTag("IconEditBottomSheet").getView()).getChildAt(0);
        shadowOf(size).getOnSeekBarChangeListener().onProgressChanged(size, 40, true);
        apply(picker);
        Bitmap icon = homeIcon(picker, app);
        assertEquals(Color.RED, icon.getPixel(6, 24));
        assertEquals(0xff2196f3, icon.getPixel(24, 24));
    }

    /** A sticker from the server list is saved and drawn over the home screen's shaped icons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void iconStickerAppliedIsDrawnOnTheHomeScreenIcons() throws Exception {
        ComponentName app = blueApp();
        server = serveIconStyles();
        CustomizationPickerActivity picker = openPicker(new Intent(Intent.ACTION_SET_WALLPAPER));
        waitFor(() -> !page(picker, HostFragment.class).wallpaperLoader.optionPairs.isEmpty());
        shapeBox(picker.findViewById(R.id.icon_settings_sections), "circle").performClick();
        ViewState stickers = page(picker, HostFragment.class).wallpaperLoader;
        ((IconViewHolder) firstPage(stickers.pager)).binding.firstItem.performClick();
        idle();
        apply(picker);
        assertEquals(Color.GREEN, homeIcon(picker, app).getPixel(2, 2));
    }

    /** A preset tapped in the Colours section and Apply is saved (color_cfg) and backs the home screen's shaped icons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxxhdpi")
    public void colourAppliedBacksTheHomeScreenIcons() throws Exception {
        ComponentName app = blueApp();
        CustomizationPickerActivity picker = openPicker(new Intent(Intent.ACTION_SET_WALLPAPER));
        shapeBox(picker.findViewById(R.id.icon_settings_sections), "square").performClick();
        FlowerBehavior.executor.submit(() -> { }).get();
        idle();
        RecyclerView tiles = ((ColorSectionViewHolder) firstPage(page(picker, HostFragment.class).colorModel.primaryViewPager)).recyclerView;
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 1000);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if ("3C8A47".equals(((TextView) tiles.getChildAt(i)).getText().toString())) tiles.getChildAt(i).performClick();
        }
        idle();
        apply(picker);
        FlowerBehavior.executor.submit(() -> { }).get();
        assertTrue(shows(homeIcon(picker, app), 0xff3c8a47));
    }
}
