package com.tortadex.edit;

import com.welrovan.os14.launcher.TestProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ClipDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.LiveEffectItem;
import com.tortadex.gif.GifItem;
import com.tortadex.particle.ParticleItem;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.rgbLight.BreathLightSettingActivity;
import com.tortadex.rgbLight.RGBLightItem;
import com.tortadex.rgbLight.RGBLightSettingActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.theme.store.util.WallpaperUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.blur.BlurDrawable2;
import app.blur.BlurWallpaperLoader;
import app.particle.LiveEffectRenderer;
import app.particle.Particle;

/** Live effects: the editor's slots, particles, edge and breath light, the blurred dock, the reward lock. */
@RunWith(RobolectricTestRunner.class)
public class LiveEffectTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
        BlurWallpaperLoader.instance = null;
    }

    /** Taps the choice of that name on a slot's page. */
    private static void choose(LiveEffectContainerView page, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        EffectAdapter adapter = (EffectAdapter) page.adapter;
        for (int i = 0; i < page.getChildCount(); i++) {
            View row = page.getChildAt(i).findViewById(com.tortadex.R.id.click_area);
            if (name.equals(((LiveEffectItem) adapter.items.get((Integer) row.getTag())).getName())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    private static LiveEffectContainerView page(EditActivity editor, int slot) {
        return (LiveEffectContainerView) editor.effectContainerView.containerViews.get(slot);
    }

    @Test
    public void theEditorKeepsAnEffectPerSlot() {
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        choose(page(editor, 0), "snow");
        ((ViewGroup) ((ViewGroup) editor.revealView).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.GONE, page(editor, 0).getVisibility());
        choose(page(editor, 1), "petal");
        assertEquals("snow", editor.effectContainerView.effectItems.get(0).getName());
        assertEquals("petal", editor.effectContainerView.effectItems.get(1).getName());
        assertEquals("snow", ((EffectAdapter) page(editor, 0).adapter).selectedName);

        GifItem gif = new GifItem();
        editor.layers.add(gif);
        ((ViewGroup) ((ViewGroup) editor.revealView).getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditDialogFragment sheet = (EditDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("edit_layers");
        RecyclerView rows = sheet.root.findViewById(com.tortadex.R.id.history_list);
        rows.getChildAt(1).findViewById(com.tortadex.R.id.edit_item_thumb).performClick();
        ((SeekBar) sheet.root.findViewById(com.tortadex.R.id.scale_seekBar)).setProgress(50);
        ((EditText) sheet.root.findViewById(com.tortadex.R.id.fps_text)).setText("12");
        sheet.root.findViewById(com.tortadex.R.id.wallpaper_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(1).findViewById(com.tortadex.R.id.edit_item_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.5f, gif.scale, 0f);
        assertEquals(12, gif.fps);
        assertEquals(1, editor.layers.size());
        assertEquals(gif, editor.layers.get(0));
    }

    @Test
    public void particlesAreMadeMovedByTiltAndRecycledEachFrame() {
        ParticleItem snow = new ParticleItem("snow");
        snow.useResources = true;
        snow.resourceIds = new int[]{com.tortadex.R.drawable.blur_default_wallpaper};
        snow.particleCount = 12;
        LiveEffectRenderer renderer = new LiveEffectRenderer(app);
        renderer.effectItem = snow;
        renderer.onSurfaceChanged(320, 480);
        renderer.onDrawFrame();
        assertEquals(12, renderer.particles.size());
        Particle first = (Particle) renderer.particles.get(0);
        float y = first.posY;
        long start = first.startTime;
        first.startTime -= 1000;
        renderer.onDrawFrame();
        assertNotEquals(y, first.posY, 0f);
        renderer.onGravityChanged(new float[]{4.9f, 0f, 9.8f});
        renderer.onDrawFrame();
        assertEquals(0.5f, renderer.tiltX, 0.001f);
        assertTrue(renderer.smoothedTilt[0] > 0f);
        first.startTime -= 60_000;
        renderer.onDrawFrame();
        assertEquals(12, renderer.particles.size());
        assertTrue(first.startTime >= start);
    }

    @Test
    public void aLeadingParticleEffectGivesItsFollowersTheTexturesAfterTheFirst() {
        ParticleItem petals = new ParticleItem("peach_blossom2");
        petals.useResources = true;
        petals.resourceIds = new int[]{com.tortadex.R.drawable.blur_default_wallpaper, com.tortadex.R.drawable.blur_default_wallpaper};
        petals.particleCount = 4;
        LiveEffectRenderer renderer = new LiveEffectRenderer(app);
        renderer.effectItem = petals;
        renderer.onSurfaceChanged(320, 480);
        renderer.onDrawFrame();
        assertEquals(1, ((Particle) renderer.particles.get(1)).textures.length);
    }

    @Test
    public void anEdgeLightStyleGoesBackToTheEditorSlotAndTheBreathLightPreviews() {
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        choose(page(editor, 0), "rgb_light");
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(RGBLightSettingActivity.class.getName(), intent.getComponent().getClassName());
        RGBLightSettingActivity rgb = Robolectric.buildActivity(RGBLightSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView styles = (RecyclerView) rgb.settingsContainer.getChildAt(0);
        styles.getChildAt(1).findViewById(com.tortadex.R.id.rgb_row_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rgb.preview.getRenderer().pattern);
        RGBLightItem applied = (RGBLightItem) editor.effectContainerView.effectItems.get(0);
        assertEquals(1, applied.pattern);
        assertEquals(applied.getName(), ((EffectAdapter) page(editor, 0).adapter).selectedName);

        choose(page(editor, 0), "breath_light");
        intent = shadowOf(editor).getNextStartedActivity();
        BreathLightSettingActivity breath = Robolectric.buildActivity(BreathLightSettingActivity.class, intent).setup().get();
        assertEquals(3, breath.previewView.renderer.colorPairs.length);
    }

    private static Launcher startLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return launcher;
    }

    @Test
    public void theDockBlursTheWallpaperAsSettingsSayAndTheNextStartReusesTheBlur() throws Exception {
        Launcher launcher = startLauncher();
        Bitmap wallpaper = Bitmap.createBitmap(32, 64, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.RED);
        WallpaperUtils.realSetWallpaper(launcher, wallpaper, new PointF(32, 64));
        // The blur is saved on a thread of its own; the test waits until the file stops growing.
        File blur = new File(app.getDir("image", 0), "blur");
        long size = -1;
        for (int i = 0; i < 50 && (blur.length() == 0 || blur.length() != size); i++) {
            size = blur.length();
            Thread.sleep(100);
        }
        assertTrue(blur.exists());
        BlurDrawable2 dock = (BlurDrawable2) ((ClipDrawable) launcher.getHotseat().getBackground()).getDrawable();
        assertEquals(Color.RED, dock.source.wallpaperBitmap.getPixel(10, 10) | 0xff000000);
        assertTrue(dock.dockBlur);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("preference_blur_dock", false).commit();
        assertFalse(dock.dockBlur);

        BlurWallpaperLoader.instance = null;
        Bitmap again = startLauncher().mBlurWallpaperProvider.blurBitmap;
        assertTrue(Color.red(again.getPixel(10, 10)) > 200);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFingerEffectChosenInSettingsPlaysWhereTheHomeScreenIsTouched() {
        Launcher launcher = startLauncher();
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference row = setting.findPreference("pref_finger_effect");
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        ListView names = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(36, names.getCount());
        for (int i = 0; i < names.getCount(); i++) {
            if ("panda".equals(names.getItemAtPosition(i))) {
                names.performItemClick(null, i, i);
            }
        }
        long now = SystemClock.uptimeMillis();
        launcher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        launcher.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 200, 0));
        assertEquals(6, launcher.mFingerEffect.sprites.size());
        assertEquals(100f, launcher.mFingerEffect.sprites.get(0)[0], 0f);
        assertEquals(200f, launcher.mFingerEffect.sprites.get(5)[1], 0f);
        Bitmap drawn = Bitmap.createBitmap(launcher.mFingerEffect.getWidth(), launcher.mFingerEffect.getHeight(), Bitmap.Config.ARGB_8888);
        launcher.mFingerEffect.draw(new Canvas(drawn));
        assertEquals(255, Color.alpha(drawn.getPixel(100, 200)));
    }

    @Test
    public void withNoRewardVideoTheEditorStaysLocked() {
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(preview.rewarded);
        assertNull(shadowOf(preview).getNextStartedActivity());
        assertEquals("No video available now", ShadowToast.getTextOfLatestToast());
    }
}
