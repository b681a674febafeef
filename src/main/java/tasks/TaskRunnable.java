/*
 * Runs one job on its target object, picked by the action code given at construction, and casts
 * the target to the type that case needs. A mismatched target fails with a ClassCastException when
 * run. Most cases do one short update and return, but some do more. Actions 21 and 22 re-post this
 * same runnable every second, action 8 loops without returning, action 14 hands a second runnable
 * to a billing connection, and action 15 runs a complete video export, reporting through the
 * config's callback and shutting down its executor.
 */
package tasks;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.k0_2;
import com.bumptech.glide.g;
import com.bumptech.glide.manager.v_2;
import com.bumptech.glide.RequestManager;
import com.example.search.view.RippleView;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.widget.SamsungWeatherClockView;
import com.welrovan.os14.widget.clock.ClockView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.liblauncher.wallpaperwall.WallpaperWallPreviewActivity;
import com.material.widget.FloatingActionButton;
import com.spx.egl.MPlayerView;
import com.tcg.libgdxwallpaper.MainActivity;

import livewallpaper.WallpaperLoadTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.widget2.ActionView;
import app.widget2.IntentView;

import app.launcher.GridUriProvider;

import widget.clock.ClockIos4x4Widget;

/**
 * Runs one of several small jobs on its target object, chosen by the action code.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch case in run; any value not matched by an explicit case is handled as a
     * RippleView invalidate.
     */
    public final int action;
    /**
     * Object the job acts on; its runtime type must match what the chosen action casts it to.
     */
    public final Object target;

    public TaskRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Work happens on whatever thread calls run; some cases sleep or loop, so they block that
     * thread.
     */
    @Override
    public final void run() {
        // Shared by actions 16 and 17, which both fill it with either a 0–23 hour or a 1–12 hour.
        int hour;
        // Stays null in action 15 when neither the input path nor the input Uri can be opened,
        // which ends the export early.
        FileInputStream fileInputStream = null;
        Object obj = this.target;
        switch (this.action) {
            case 0:
                MPlayerView mPlayerView = (MPlayerView) ((SnowParticle) obj).owner;
                // A player is built only the first time; if the view already holds one, nothing
                // happens.
                if (mPlayerView.mediaPlayer == null) {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mPlayerView.mediaPlayer = mediaPlayer;
                    mediaPlayer.setAudioStreamType(3);
                    mPlayerView.mediaPlayer.setScreenOnWhilePlaying(true);
                    // The view itself is the prepared listener, so it gets the callback when
                    // prepareAsync finishes.
                    mPlayerView.mediaPlayer.setOnPreparedListener(mPlayerView);
                    mPlayerView.mediaPlayer.setLooping(true);
                    Surface surface;
                    // Wait until the render view has created its surface
                    while (true) {
                        surface = mPlayerView.glView.surface;
                        if (surface != null) {
                            break;
                        }
                        try {
                            Thread.sleep(30);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    try {
                        mPlayerView.mediaPlayer.setDataSource((String) null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mPlayerView.mediaPlayer.setSurface(surface);
                    // Preparation is asynchronous, so playback starts from the view's prepared
                    // callback, not here.
                    mPlayerView.mediaPlayer.prepareAsync();
                    return;
                }
                return;
            case 1:
                ((RequestManager) obj).onStart();
                return;
            case 2:
                // Only acts while e is set, clearing it before unregistering f from a, so a second
                // run does nothing.
                if (((com.bumptech.glide.manager.x_2) obj).e) {
                    ((com.bumptech.glide.manager.x_2) obj).e = false;
                    com.bumptech.glide.manager.x_2 monitor = (com.bumptech.glide.manager.x_2) obj;
                    monitor.a.unregisterReceiver(monitor.f);
                    return;
                }
                return;
            case 3:
                FloatingActionButton floatingActionButton = (FloatingActionButton) obj;
                floatingActionButton.update();
                View tagView = (View) floatingActionButton.getTag(2131362648);
                return;
            case 4:
                com.weather.widget.LongPressHelper longPressHelper = (com.weather.widget.LongPressHelper) obj;
                // All four checks must pass: the view is long-clickable, still attached to a
                // parent, focused, and no long press was performed yet in this gesture.
                if (longPressHelper.view.isLongClickable() && longPressHelper.view.getParent() != null && longPressHelper.view.hasWindowFocus() && !longPressHelper.hasPerformedLongPress) {
                    // The pressed state is cleared and the flag set only when performLongClick
                    // reports that it was handled; otherwise the flag stays false.
                    if (longPressHelper.view.performLongClick()) {
                        longPressHelper.view.setPressed(false);
                        longPressHelper.hasPerformedLongPress = true;
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ((state.Flag) obj).raised = true;
                return;
            case 6:
                WallpaperLoadTask wallpaperLoadTask = (WallpaperLoadTask) obj;
                ((MainActivity) wallpaperLoadTask.owner.activity).wallpaperView.renderer.load(wallpaperLoadTask.wallpaper, true);
                return;
            case 7:
                ((ControlCenterPanel) obj).binding.panelView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                return;
            case 8:
                events.EventDispatcher eventDispatcher = (events.EventDispatcher) obj;
                // Never returns: takes each event from the queue and dispatches it. An
                // interruption restores the thread's interrupt flag and the loop goes on.
                while (true) {
                    try {
                        eventDispatcher.dispatch((events.Event) eventDispatcher.queue.remove());
                    } catch (InterruptedException e3) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 9:
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) ((app.notifications.ViewAnimatorListener) obj).layout;
                // Restarts the animation set while repeats remain and counts one down each time,
                // so a count of 3 gives three more runs; a null set still uses up a repeat.
                if (guideSetDefaultView.remainingRepeats != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.remainingRepeats--;
                    return;
                }
                return;
            case 10:
                MineWallpaperView mineWallpaperView = (MineWallpaperView) obj;
                ArrayList wallpapers = mineWallpaperView.wallpapers;
                if (wallpapers != null) {
                    wallpapers.clear();
                } else {
                    mineWallpaperView.wallpapers = new ArrayList();
                }
                // Copy each theme's wallpaper drawable into its target file
                for (model.ThemeItem themeItem : (ArrayList<model.ThemeItem>) mineWallpaperView.wallpapers) {
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        // The theme package's resources are read through a package context so its
                        // own string and drawable ids resolve.
                        Resources resources = mineWallpaperView.context.createPackageContext(themeItem.packageName, 2).getResources();
                        int identifier = resources.getIdentifier("theme_wallpaper", "string", themeItem.packageName);
                        // getIdentifier returns 0 when the name is absent, so an item with no
                        // theme_wallpaper string or no matching drawable is skipped without
                        // creating a file.
                        if (identifier <= 0) {
                            continue;
                        }
                        // The string's value is the drawable name to look up, giving two lookups
                        // in sequence.
                        int drawableId = resources.getIdentifier(resources.getString(identifier), "drawable", themeItem.packageName);
                        if (drawableId <= 0) {
                            continue;
                        }
                        inputStream = resources.openRawResource(drawableId);
                        // Creates or overwrites the file at the item's path.
                        fileOutputStream = new FileOutputStream(new File(themeItem.path));
                        bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                        // Copies one byte per write while at least 1024 bytes are reported
                        // available, then copies the rest until read returns -1.
                        while (inputStream.available() >= 1024) {
                            bufferedOutputStream.write(inputStream.read());
                        }
                        while (true) {
                            int read = inputStream.read();
                            if (read == -1) {
                                break;
                            }
                            bufferedOutputStream.write(read);
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    } catch (Throwable th) {
                        g.g(inputStream);
                        g.h(bufferedOutputStream);
                        g.h(fileOutputStream);
                        throw th;
                    }
                    g.g(inputStream);
                    g.h(bufferedOutputStream);
                    g.h(fileOutputStream);
                }
                return;
            case 11:
                ThemeEachCategoryActivity themeEachCategoryActivity = (ThemeEachCategoryActivity) obj;
                int instanceCount = ThemeEachCategoryActivity.instanceCount;
                Dialog dialog = themeEachCategoryActivity.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ArrayList themes = themeEachCategoryActivity.themes;
                // The timeout toast appears only when the list exists but is empty; a null list
                // shows nothing.
                if (themes != null && themes.size() <= 0) {
                    Toast.makeText(themeEachCategoryActivity, "Time out, please check later", 0).show();
                    return;
                }
                return;
            case 12:
                // Commits every stored editor synchronously, one after another.
                for (SharedPreferences.Editor editor : (Collection<SharedPreferences.Editor>) ((prefs.IconStore) obj).editors.values()) {
                    editor.commit();
                }
                return;
            case 13:
                SnowParticle snowParticle = (SnowParticle) obj;
                ((WallpaperWallPreviewActivity) snowParticle.owner).binding.progressView.setVisibility(8);
                WallpaperWallPreviewActivity wallpaperWallPreviewActivity = (WallpaperWallPreviewActivity) snowParticle.owner;
                wallpaperWallPreviewActivity.binding.countText.setText(wallpaperWallPreviewActivity.getResources().getString(2131953884, new Object[]{Integer.valueOf(((WallpaperWallPreviewActivity) snowParticle.owner).wallpapers.size())}));
                ((WallpaperWallPreviewActivity) snowParticle.owner).adapter.notifyDataSetChanged();
                ((WallpaperWallPreviewActivity) snowParticle.owner).binding.wallpaperList.loadMoreHelper.enabled = true;
                return;
            case 14:
                app.billing.BillingManager billingManager = (app.billing.BillingManager) obj;
                // The listener is told setup finished before the follow-up runnable is built.
                billingManager.listener.onBillingClientSetupFinished();
                app.blur.TaskRunnable actionRunnable = new app.blur.TaskRunnable(billingManager, 16);
                // Runs the action-16 runnable at once when the client is already connected;
                // otherwise it goes to startConnection.
                if (billingManager.ready) {
                    actionRunnable.run();
                    return;
                } else {
                    billingManager.startConnection(actionRunnable);
                    return;
                }
            case 15:
                video.VideoGenerator videoGenerator = new video.VideoGenerator();
                int videoRotation = 0;
                // Progress from the generator goes to a wrapper built from this runnable with code
                // 26.
                videoGenerator.progressListener = new app.holder.TaggedWrapper(this, 26);
                video.VideoExportConfig subTitleConfig = (video.VideoExportConfig) obj;
                File file = new File(subTitleConfig.outputPath);
                // Removes any earlier output so the generator writes a new file.
                if (file.exists()) {
                    file.delete();
                }
                String str = subTitleConfig.inputPath;
                File file2 = new File(str);
                // The plain file path is tried first, and the content Uri is used only when that
                // fails.
                try {
                    fileInputStream = new FileInputStream(file2);
                } catch (FileNotFoundException e5) {
                    Uri uri = subTitleConfig.inputUri;
                    if (uri != null) {
                        try {
                            // The stream from the content resolver is cast to FileInputStream
                            // because a file descriptor is needed later.
                            fileInputStream = (FileInputStream) subTitleConfig.contentResolver.openInputStream(uri);
                        } catch (FileNotFoundException e6) {
                            e6.printStackTrace();
                            k0_2 delayedCallback = subTitleConfig.callback;
                            if (delayedCallback != null) {
                                delayedCallback.q(e5);
                            }
                            return;
                        }
                    }
                    e5.printStackTrace();
                    // With no input stream from either source, the path error goes to the
                    // callback, the executor is shut down and the export stops.
                    if (fileInputStream == null) {
                        k0_2 delayedCallback2 = subTitleConfig.callback;
                        if (delayedCallback2 != null) {
                            delayedCallback2.q(e5);
                        }
                        subTitleConfig.executor.shutdown();
                        return;
                    }
                }
                try {
                    // The generator reads the input through this descriptor, not through the
                    // stream.
                    videoGenerator.inputFd = fileInputStream.getFD();
                } catch (IOException e12) {
                    e12.printStackTrace();
                    k0_2 delayedCallback6 = subTitleConfig.callback;
                    if (delayedCallback6 != null) {
                        delayedCallback6.q(e12);
                    }
                    return;
                }
                Uri uri2 = subTitleConfig.inputUri;
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // Rotation stays 0 when the retriever cannot open the source or the metadata is
                // missing or not a number.
                readRotation:
                {
                    try {
                        if (uri2 != null) {
                            mediaMetadataRetriever.setDataSource(subTitleConfig.context, uri2);
                        } else {
                            mediaMetadataRetriever.setDataSource(str);
                        }
                    } catch (Exception e8) {
                        Log.e("MediaMetadataRetriever", "getVideoRotation error");
                        break readRotation;
                    }
                    // Metadata key 24 is the video rotation in degrees.
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(24);
                    try {
                        videoRotation = Integer.valueOf(extractMetadata).intValue();
                    } catch (Exception e7) {
                    }
                }
                Uri uri3 = subTitleConfig.inputUri;
                MediaMetadataRetriever mediaMetadataRetriever2 = new MediaMetadataRetriever();
                if (uri3 != null) {
                    mediaMetadataRetriever2.setDataSource(subTitleConfig.context, uri3);
                } else {
                    mediaMetadataRetriever2.setDataSource(str);
                }
                // Keys 18 and 19 give the source width and height, which make the source size.
                int intValue = Integer.valueOf(mediaMetadataRetriever2.extractMetadata(18)).intValue();
                int intValue2 = Integer.valueOf(mediaMetadataRetriever2.extractMetadata(19)).intValue();
                try {
                    mediaMetadataRetriever2.release();
                } catch (Exception e9) {
                }
                Size size = new Size(intValue, intValue2);
                if (subTitleConfig.filter == null) {
                    subTitleConfig.filter = new filters.GlFilter();
                }
                // A fill mode of 0 is taken as unset and replaced by 1.
                if (subTitleConfig.fillMode == 0) {
                    subTitleConfig.fillMode = 1;
                }
                // Output resolution is derived only when the caller left it null; fill mode 3
                // always keeps the source size.
                if (subTitleConfig.outputResolution == null) {
                    if (subTitleConfig.fillMode != 3) {
                        int findRotationIndex = app.effect.ResourceHelpers.findRotationIndex(videoRotation);
                        // Rotated by 90 or 270 degrees: swap width and height
                        if (findRotationIndex == 2 || findRotationIndex == 4) {
                            // For example, a 1920×1080 source with rotation index 2 gives a
                            // 1080×1920 output.
                            subTitleConfig.outputResolution = new Size(intValue2, intValue);
                        } else {
                            subTitleConfig.outputResolution = size;
                        }
                    } else {
                        subTitleConfig.outputResolution = size;
                    }
                }
                // Any value below 2, including 0 and negatives, becomes 1.
                if (subTitleConfig.timeScale < 2) {
                    subTitleConfig.timeScale = 1;
                }
                Objects.toString(subTitleConfig.rotation);
                Size size2 = subTitleConfig.outputResolution;
                // Builds a new Size from the chosen resolution; multiplying by 1.0 leaves both
                // values unchanged.
                subTitleConfig.outputResolution = new Size((int) (((float) size2.width) * 1.0f), (int) (((float) size2.height) * 1.0f));
                try {
                    if (subTitleConfig.bitrate < 0) {
                        // A negative bitrate is replaced by width × height × 7.5, for example
                        // 1280×720 gives 6,912,000.
                        subTitleConfig.bitrate = (int) (((double) subTitleConfig.outputResolution.width) * 7.5d * ((double) subTitleConfig.outputResolution.height));
                    }
                    // The rotation index and the unrotated source size are passed so the generator
                    // can orient and fit the frames itself.
                    videoGenerator.generate(subTitleConfig.outputPath, subTitleConfig.outputResolution, subTitleConfig.rotation, subTitleConfig.bitrate, subTitleConfig.mute, app.effect.ResourceHelpers.findRotationIndex(videoRotation), size, subTitleConfig.fillMode, subTitleConfig.timeScale, subTitleConfig.flipVertical, subTitleConfig.flipHorizontal, subTitleConfig.startMs, subTitleConfig.endMs);
                } catch (Exception e10) {
                    e10.printStackTrace();
                    k0_2 delayedCallback4 = subTitleConfig.callback;
                    if (delayedCallback4 != null) {
                        delayedCallback4.q(e10);
                    }
                    subTitleConfig.executor.shutdown();
                    return;
                }
                // On success the callback's n is called and the executor is shut down.
                k0_2 delayedCallback3 = subTitleConfig.callback;
                if (delayedCallback3 != null) {
                    delayedCallback3.n();
                }
                subTitleConfig.executor.shutdown();
                return;
            case 16:
                int minute = Calendar.getInstance().get(12);
                IntentView intentView = (IntentView) obj;
                // The system 24-hour setting picks the hour field; in 12-hour mode hour 0 is shown
                // as 12.
                if (DateFormat.is24HourFormat(intentView.getContext())) {
                    hour = Calendar.getInstance().get(11);
                } else {
                    int hourOfHalfDay = Calendar.getInstance().get(10);
                    if (hourOfHalfDay == 0) {
                        hourOfHalfDay = 12;
                    }
                    hour = hourOfHalfDay;
                }
                // Dividing by 10 and taking the remainder gives two digits, so 7 becomes "07"; the
                // minute is formatted the same way into dayView.
                intentView.timeView.setText(hour / 10 + "" + hour % 10);
                intentView.dayView.setText(minute / 10 + "" + minute % 10);
                Date date = new Date(System.currentTimeMillis());
                // Weekday and date are always written with English names, whatever the device
                // locale.
                intentView.weekdayView.setText(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date));
                intentView.dateView.setText(new SimpleDateFormat("MMMM dd", Locale.ENGLISH).format(date));
                return;
            case 17:
                int currentMinute = Calendar.getInstance().get(12);
                ActionView actionView = (ActionView) obj;
                if (DateFormat.is24HourFormat(actionView.getContext())) {
                    hour = Calendar.getInstance().get(11);
                } else {
                    int currentHour = Calendar.getInstance().get(10);
                    if (currentHour == 0) {
                        currentHour = 12;
                    }
                    hour = currentHour;
                }
                StringBuilder sb = new StringBuilder();
                // Zero padding builds an "HH:mm" string, so 9:05 becomes "09:05".
                if (hour < 10) {
                    sb.append(0);
                }
                sb.append(hour);
                sb.append(":");
                if (currentMinute < 10) {
                    sb.append(0);
                }
                sb.append(currentMinute);
                actionView.timeText.setText(sb.toString());
                String lowerCase = actionView.getResources().getConfiguration().locale.getLanguage().toLowerCase();
                // A Chinese month-day-weekday pattern is used when the language is Chinese; every
                // other language gets the short English pattern.
                SimpleDateFormat simpleDateFormat = TextUtils.equals(lowerCase, "zh") || TextUtils.equals(lowerCase, "zh_CN") ? new SimpleDateFormat("M月dd日 EEEE", Locale.CHINA) : new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
                actionView.dateText.setText(simpleDateFormat.format(new Date(System.currentTimeMillis())));
                return;
            case 18:
                SamsungWeatherClockView samsungWeatherClockView = (SamsungWeatherClockView) obj;
                Animator animator = samsungWeatherClockView.animator;
                if (animator != null) {
                    // Ends any running animator before the views are refreshed.
                    animator.end();
                }
                samsungWeatherClockView.updateViews();
                return;
            case 19:
                settings.IconStrokeTask iconStrokeTask = (settings.IconStrokeTask) obj;
                // Asks the grid provider's icon_stroke_name Uri for the current stroke name.
                Cursor query = ((Context) iconStrokeTask.pair.first).getContentResolver().query(((GridUriProvider) iconStrokeTask.pair.second).getUri("icon_stroke_name"), (String[]) null, (String) null, (String[]) null, (String) null);
                if (query != null) {
                    // Only the first column of the first row is read; an empty result or empty
                    // name writes nothing.
                    if (query.getCount() > 0 && query.moveToFirst()) {
                        String string = query.getString(0);
                        if (!TextUtils.isEmpty(string)) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("name", string);
                            ((Context) iconStrokeTask.pair.first).getContentResolver().update(((GridUriProvider) iconStrokeTask.pair.second).getUri("icon_stroke_name_preview"), contentValues, (String) null, (String[]) null);
                        }
                    }
                    // The cursor is closed whether or not an update was made; a null cursor does
                    // nothing.
                    query.close();
                    return;
                }
                return;
            case 20:
                // Hour is the 0–11 field, so each hour adds 30 degrees to the hour hand.
                int clockHour = Calendar.getInstance().get(10);
                int clockMinute = Calendar.getInstance().get(12);
                int clockSecond = Calendar.getInstance().get(13);
                if (ClockView.hideSecondHand) {
                    ClockView clockView = (ClockView) obj;
                    // With no second hand, each minute adds half a degree to the hour hand, so
                    // 3:30 gives 90 + 15 = 105 degrees and a 180-degree minute hand.
                    clockView.hourHand.setRotation(((float) (clockHour * 30)) + (((float) clockMinute) / 2.0f));
                    clockView.minuteHand.setRotation((float) (clockMinute * 6));
                    return;
                }
                ClockView clockView2 = (ClockView) obj;
                // Seconds move the hands smoothly: at 3:30:30 the hour hand is at 105.25, the
                // minute hand at 183 and the second hand at 180 degrees.
                clockView2.hourHand.setRotation(((float) (clockHour * 30)) + (((float) clockMinute) / 2.0f) + (((float) clockSecond) / 120.0f));
                clockView2.minuteHand.setRotation(((float) (clockMinute * 6)) + (((float) clockSecond) / 10.0f));
                clockView2.secondHand.setRotation((float) (clockSecond * 6));
                return;
            case 21:
                widget.clock.VisibilityView visibilityView = (widget.clock.VisibilityView) obj;
                clock.ClockTicker clockTicker = visibilityView.clockTicker;
                // The ticker is posted only when both it and the handler exist.
                if (clockTicker != null) {
                    Handler handler = visibilityView.handler;
                    if (handler != null) {
                        handler.post(clockTicker);
                    }
                }
                try {
                    // Re-posts this runnable after 1000 ms so it repeats every second; if posting
                    // throws, the repetition stops without an error.
                    visibilityView.postDelayed(this, 1000);
                    return;
                } catch (Exception e13) {
                    return;
                }
            case 22:
                ClockIos4x4Widget clockIos4x4Widget = (ClockIos4x4Widget) obj;
                v_2 clockUpdater = clockIos4x4Widget.clockUpdater;
                // Same pattern as action 21: post the updater if present, then reschedule after
                // one second.
                if (clockUpdater != null) {
                    Handler widgetHandler = clockIos4x4Widget.handler;
                    if (widgetHandler != null) {
                        widgetHandler.post(clockUpdater);
                    }
                }
                try {
                    clockIos4x4Widget.postDelayed(this, 1000);
                    return;
                } catch (Exception e14) {
                    return;
                }
            case 23:
                ((searchwidget.DelayedUpdateRunner) obj).update();
                return;
            default:
                ((RippleView) obj).invalidate();
                return;
        }
    }
}
