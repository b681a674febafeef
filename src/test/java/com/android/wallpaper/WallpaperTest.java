package com.android.wallpaper;

import com.welrovan.os14.launcher.TestProcess;

import static com.welrovan.os14.launcher.TestViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Future;

import com.android.wallpaper.module.WallpaperFetchTask;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.tortadex.picmotion.PicMotionActivity;
import com.videoclip.VideoClipActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;

import app.clicks.AnimatorHolder;
import app.launcher.ColorResolver;
import app.launcher.GridUriProvider;
import workspace.WorkspaceController;

/** Wallpaper jobs: the picker from the overview panel, its categories, the cropper, the live-wallpaper sort. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
    }

    private static void idle() {
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Launcher startLauncher() {
        SettingData.setIsFirstRunWelcome(RuntimeEnvironment.getApplication(), false);
        SettingData.setIsShowTeachingView(RuntimeEnvironment.getApplication(), false);
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        idle();
        return launcher;
    }

    /** Long-press the home screen, confirm, tap Wallpapers: the picker is started for request 10. */
    private static ShadowActivity.IntentForResult openPickerFromOverview() {
        Launcher launcher = startLauncher();
        launcher.mWorkspace.performLongClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(
                android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        launcher.findViewById(com.welrovan.os14.launcher.R.id.wallpaper_button).performClick();
        idle();
        return shadowOf(launcher).getNextStartedActivityForResult();
    }

    /** Lets Glide's threads work until done holds (5 s at most). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void theOverviewWallpaperButtonOpensThePicker() {
        ShadowActivity.IntentForResult started = openPickerFromOverview();
        assertEquals(10, started.requestCode);
        assertEquals(WallpaperPickerActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void thePickerListsItsCategoriesAndPreviewsAGalleryPick() throws Exception {
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.example.walls";
        other.activityInfo.name = "com.example.walls.Pick";
        other.nonLocalizedLabel = "Walls";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SET_WALLPAPER), other);
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class,
                openPickerFromOverview().intent).setup().get();
        ViewGroup rows = (ViewGroup) picker.mainPanel;
        assertEquals(3, rows.getChildCount());
        assertEquals("Walls", ((TextView) rows.getChildAt(2)).getText().toString());

        rows.getChildAt(2).performClick();
        assertEquals("com.example.walls.Pick", shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(1).performClick();
        assertEquals(LiveWallpaperActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(0).performClick();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture()));
        await(() -> picker.cropView.getDrawable() instanceof BitmapDrawable);
        assertTrue(picker.cropView.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, picker.detailFooter.getVisibility());
        assertEquals(View.GONE, picker.mainPanel.getVisibility());

        picker.backButton.performClick();
        assertEquals(View.VISIBLE, picker.mainPanel.getVisibility());
        assertEquals(View.GONE, picker.detailFooter.getVisibility());
    }

    /** With the photos permission, the gallery tile shows the newest photo through Glide, cut to the screen's shape. */
    @Test
    public void theGalleryTileShowsTheNewestPictureCutToTheScreensShape() throws Exception {
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        pm.grantRuntimePermission(RuntimeEnvironment.getApplication().getPackageName(),
                "android.permission.READ_MEDIA_IMAGES", android.os.Process.myUserHandle());
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("datetaken", 1L);
        android.content.ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        Uri newest = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(media).registerInputStreamSupplier(newest, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        ImageView tile = find(picker.mainPanel, ImageView.class);
        await(() -> tile.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) tile.getDrawable()).getBitmap();
        assertEquals(60, shown.getHeight());
        assertTrue(shown.getWidth() < 60);
    }

    @Test
    public void theCropperSetsThePickOnTheLockScreenOnly() throws Exception {
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        picker.loadWallpaper(picture(), false);
        picker.detailFooter.performClick();
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperCropperActivity.class, crop.intent).setup().get();
        idle();
        cropper.findViewById(com.welrovan.os14.launcher.R.id.cropper_apply).performClick();
        ListView targets = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, targets.getCount());
        targets.performItemClick(null, 1, 1);
        for (int i = 0; i < 100 && !cropper.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cropper.isFinishing());
        WallpaperManager manager = WallpaperManager.getInstance(cropper);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void theLiveWallpaperListSortsByTheChosenOrder() {
        LiveWallpaperActivity live = Robolectric.buildActivity(LiveWallpaperActivity.class).setup().get();
        new AnimatorHolder(live, 0).onWallpapersLoaded(new ArrayList<>(Arrays.asList("Rain", "aurora", "Fire")), new ArrayList<>());
        find(live.getWindow().getDecorView(), TextView.class).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = find(dialog.getWindow().getDecorView(), ListView.class);
        choices.performItemClick(null, 2, 2);
        assertEquals(Arrays.asList("aurora", "Fire", "Rain"), live.items);
        assertEquals(2, live.getSharedPreferences("store_pref_file", 0).getInt("live_wallpaper_sort", 0));
    }

    @Test
    public void aVideoClipLastsFrom3To30SecondsAndPlaysAtTheChosenSpeed() {
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/clip.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        VideoClipActivity clip = Robolectric.buildActivity(VideoClipActivity.class,
                new Intent().putExtra("video_path", "/sdcard/clip.mp4")).setup().get();
        idle();
        assertEquals(30000, clip.getEndMs() - clip.getStartMs());
        View right = clip.clipContainer().rightHandle();
        right.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0));
        right.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, -300, 10, 0));
        assertEquals(3000, clip.getEndMs() - clip.getStartMs(), 50);
        clip.binding.speedBar.setProgress(75);
        assertEquals(1.5f, clip.getSpeed(), 0.01f);
    }

    @Test
    public void thePreviewProviderRendersTheHomeScreenForThePickersSurface() throws Exception {
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(mail).nonLocalizedLabel = "Mail";
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(mail, filter);
        Launcher launcher = startLauncher();
        SurfaceView surface = new SurfaceView(launcher);
        launcher.addContentView(surface, new ViewGroup.LayoutParams(200, 300));
        idle();
        Bundle request = ColorResolver.createRequest(surface);
        Future<?> render = GridUriProvider.executor.submit(new WallpaperFetchTask(new GridUriProvider(launcher), request, 2, null));
        for (int i = 0; i < 250 && !render.isDone(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        render.get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup preview = (ViewGroup) WorkspaceController.viewCache.get(new WorkspaceController(surface, launcher).cacheKey);
        assertTrue(preview.getChildCount() > 0);
        assertEquals(Math.min(200f / preview.getMeasuredWidth(), 300f / preview.getMeasuredHeight()), preview.getScaleX(), 0.001f);
    }

    @Test
    public void thePictureMotionSpeedSetsTheCycleAndIsKept() {
        PicMotionActivity motion = Robolectric.buildActivity(PicMotionActivity.class).setup().get();
        motion.binding.speedSeekBar.setProgress(15000);
        shadowOf(motion.binding.speedSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(motion.binding.speedSeekBar);
        assertEquals(5000, motion.binding.motionView.renderer.effect.speedTime);
        assertEquals(4000, motion.binding.playView.totalTime);
        PicMotionActivity again = Robolectric.buildActivity(PicMotionActivity.class).setup().get();
        assertEquals(15000, again.binding.speedSeekBar.getProgress());
    }
}
