/*
 * Runs one of many unrelated jobs on a stored target, chosen by taskId in run. Each id casts
 * target to its own type, so the id and the target type must match, or run throws
 * ClassCastException. Ids 0 to 20 have their own cases, and any other id runs one animation frame
 * of an AnimatedValueDrawable. Tasks 13 and 20 post this same object again after a fixed delay, so
 * each run queues the next, and the default case schedules the drawable's frame runnable while its
 * animation runs.
 */
package app.blur;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingServiceConnection;
import com.android.billingclient.api.BillingLogger;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.s_2;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.customization.model.StickyScrollView;
import com.android.photos.views.TiledImageView;
import com.bumptech.glide.manager.x_2;
import com.da.config.AdMobBean;
import com.example.search.SearchActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.theme.store.RippleView;
import com.welrovan.os14.widget.SamsungWeatherClockView;
import com.welrovan.os14.widget.clock.ClockView;
import com.welrovan.theme.store.util.WallpaperUtils;
import com.liblauncher.launcherguide.GuideSetDefaultActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.tortadex.edit.EffectEditor;
import com.material.widget.FloatingActionButton;
import com.weather.widget.LiuDigtalClock7;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.WeatherData;
import com.weather.widget.DepthComparator;
import com.weather.widget.WeatherLoader;
import com.weather.widget.views.SVGImageView;

import behavior.CustomBehavior;
import behavior.RoseParticle;
import app.billing.BillingManager;
import clock.ClockRunnable;
import app.clicks.AnimatorHolder;
import drawable.AnimatedValueDrawable;
import com.welrovan.os14.launcher.util.FileUtil;
import http.AppHelper;

import java.io.File;
import java.util.ArrayList;

import panel.EditPanel;
import panel.EditPanelHolder;
import selectormodel.ImageEntry;
import selectortask.ImageSelectorTask;
import tiles.BubbleParticle;
import tiles.CosmosParticle;

public final class TaskRunnable
    implements Runnable {
    /**
     * Picks the branch that run takes; it is fixed for the life of the object.
     */
    public final int taskId;
    /**
     * Cast in run to whatever type taskId expects.
     */
    public final Object target;
    public TaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                BlurWallpaperLoader loader = (BlurWallpaperLoader) this.target;
                // A listener is notified only while getWallpaperInfo returns null, which the
                // platform does when the current wallpaper is not a live wallpaper; the check is
                // repeated for every listener.
                for (WallpaperOffsetListener listener : (ArrayList<WallpaperOffsetListener>) loader.listeners) {
                    if (loader.wallpaperManager.getWallpaperInfo() == null) {
                        listener.onWallpaperChanged();
                    }
                }
                return;
            }
            case 1: {
                BillingServiceConnection request = (BillingServiceConnection) this.target;
                request.d.a = 0;
                request.d.g = null;
                // The same result object goes to the logger call and to request.a, so what is
                // logged matches what is delivered.
                final com.android.billingclient.api.BillingResult result = BillingResults.m;
                request.d.l(BillingLogger.a(24, 6, result));
                request.a(result);
                return;
            }
            case 2: {
                x_2 monitor = (x_2) this.target;
                monitor.d = monitor.c();
                try {
                    x_2 registering = (x_2) this.target;
                    // Registers for connectivity broadcasts; the e field ends true on success and
                    // false when a SecurityException is thrown, which does not propagate.
                    registering.a.registerReceiver(registering.f, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    ((x_2) this.target).e = true;
                } catch (SecurityException e) {
                    Log.isLoggable("ConnectivityMonitor", 5);

                    ((x_2) this.target).e = false;
                }
                return;
            }
            case 3: {
                View view;
                view = (View) this.target;
                ((FloatingActionButton) view).f();
                View tag = (View) view.getTag(2131362648);
                return;
            }
            case 4: {
                Drawable drawable = ((SVGImageView) ((LiuDigtalClock7) this.target).weatherIconIv).getDrawable();
                // Only an animated icon is stopped; a static drawable or null is left alone.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                }

                return;
            }
            case 5: {
                DepthComparator task = (DepthComparator) this.target;
                WeatherData weather;

                // A failure while reading or parsing ends the task without sending anything to the
                // handler.
                try {
                    weather = com.bumptech.glide.e_2.C(WidgetWeatherActivity.readData(task.activity.dataKey));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                WidgetWeatherActivity activity = task.activity;

                try {
                    // The saved city name and code replace the parsed location only when a city is
                    // set.
                    if (weather != null && !TextUtils.isEmpty(activity.weatherLoader.city)) {
                        WeatherLoader weatherLoader = activity.weatherLoader;
                        weather.locationName = weatherLoader.city;
                        weather.locationKey = weatherLoader.cityCode;
                    }

                    // Message 105 carries the weather object, which can be null, so the handler
                    // receives a message either way.
                    Message message = Message.obtain();
                    message.what = 105;
                    message.obj = weather;
                    activity.handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }
            case 6: {
                NotificationCenterView centerView = (NotificationCenterView) this.target;

                try {
                    Bitmap wallpaper = WallpaperUtils.getCurrentWallpaper(centerView.getContext());
                    if (wallpaper != null) {
                        // Crops a region the size of the view, centered but one pixel up and left
                        // and clamped at zero. Example: a 1080 by 2400 wallpaper and a 1000 by
                        // 2000 view give x 39, y 199 and a 1000 by 2000 crop; a view wider than
                        // the wallpaper gives x 0 and the full wallpaper width.
                        int x = Math.max(0, (wallpaper.getWidth() - centerView.getWidth()) / 2 - 1);
                        int y = Math.max(0, (wallpaper.getHeight() - centerView.getHeight()) / 2 - 1);
                        int width = Math.min(centerView.getWidth(), wallpaper.getWidth());
                        int height = Math.min(centerView.getHeight(), wallpaper.getHeight());
                        centerView.wallpaperDrawable = new BitmapDrawable(Bitmap.createBitmap(wallpaper, x, y, width, height));
                    }

                    // When no wallpaper is returned, a drawable built by an earlier run is kept;
                    // only with none at all, or after any exception, is the fixed resource used.
                    if (centerView.wallpaperDrawable != null) {
                        centerView.setBackgroundDrawable(centerView.wallpaperDrawable);
                    } else {
                        centerView.setBackgroundResource(2131231547);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    centerView.setBackgroundResource(2131231547);
                }

                return;
            }
            case 7:
                ((CustomBehavior) this.target).apply(RoseParticle.DEFAULT);
                return;
            case 8:
                ((AdMobBean) this.target).loadAd();
                return;
            case 9: {
                ControlCenterPanel controlPanel = (ControlCenterPanel) this.target;
                // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural
                // width, which then becomes the wrapper's width.
                controlPanel.contentLayout.measure(0, 0);
                int measuredWidth = controlPanel.contentLayout.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = controlPanel.wrapperLayout.getLayoutParams();
                layoutParams.width = measuredWidth;
                controlPanel.wrapperLayout.setLayoutParams(layoutParams);
                return;
            }
            case 10:
                ((RippleView) this.target).invalidate();
                return;
            case 11: {
                CosmosParticle renderer = ((TiledImageView) this.target).renderer.tileRenderer;
                // Stops the loader thread first and waits for it, so it cannot add tiles while the
                // queues below are drained; an interrupt during join is ignored and the cleanup
                // still runs.
                renderer.stopped = true;
                Thread thread = renderer.loaderThread;
                thread.interrupt();

                try {
                    thread.join();
                } catch (InterruptedException e) {
                }

                // Under the renderer's lock, the pending and loading queues lose their heads, and
                // the tile queue is popped one tile at a time until it is empty.
                synchronized (renderer.lock) {
                    renderer.pendingQueue.target = null;
                    renderer.loadingQueue.target = null;
                    AnimatorHolder queue = renderer.tileQueue;
                    BubbleParticle tile = (BubbleParticle) queue.target;
                    if (tile != null) {
                        queue.target = tile.next;
                    }
                    // Drain the queue, releasing each tile
                    while (tile != null) {
                        tile.clearState();
                        if (tile.tileBitmap != null) {
                            tile.recycleBitmap();
                        }

                        AnimatorHolder nextQueue = renderer.tileQueue;
                        tile = (BubbleParticle) nextQueue.target;
                        if (tile != null) {
                            nextQueue.target = tile.next;
                        }
                    }
                }

                // Active tiles are released outside the lock, then their map and the tile range
                // are reset.
                int size = renderer.activeTiles.size();
                for (int index = 0; index < size; ++index) {
                    BubbleParticle tile = (BubbleParticle) renderer.activeTiles.valueAt(index);
                    tile.clearState();
                    if (tile.tileBitmap != null) {
                        tile.recycleBitmap();
                    }
                }
                renderer.activeTiles.clear();
                renderer.tileRange.set(0, 0, 0, 0);
                // Acquires from the shared pool until it returns null, discarding every pooled
                // object.
                do {
                } while (CosmosParticle.POOL.acquire() != null);
                return;
            }
            case 12: {
                GuideSetDefaultActivity activity = (GuideSetDefaultActivity) this.target;
                activity.rootView.setAlpha(1.0F);
                activity.showAnimator.start();
                activity.guideAnimator.start();
                GuideSetDefaultView guideView = activity.guideView;
                if (guideView != null) {
                    // remainingRepeats drops by one only when it is nonzero, even if there is no
                    // animator set to start, so it never goes below zero here.
                    if (guideView.remainingRepeats != 0) {
                        AnimatorSet animatorSet = guideView.animatorSet;
                        if (animatorSet != null) {
                            animatorSet.start();
                        }

                        guideView.remainingRepeats = guideView.remainingRepeats + -1;
                    }
                }

                return;
            }
            case 13: {
                StickyScrollView scrollView = (StickyScrollView) this.target;
                if (scrollView.stickyView != null) {
                    // bottom and right are summed over the sticky view and each ancestor up to the
                    // scroll view's first child, so the sticky view must lie inside that child for
                    // the walk to end there.
                    int left = scrollView.getLeftOf(scrollView.stickyView);
                    View view = scrollView.stickyView;
                    int bottom = view.getBottom();
                    while(view.getParent() != scrollView.getChildAt(0)) {
                        view = (View)view.getParent();
                        bottom += view.getBottom();
                    }

                    view = scrollView.stickyView;
                    int right = view.getRight();

                    while(view.getParent() != scrollView.getChildAt(0)) {
                        view = (View)view.getParent();
                        right += view.getRight();
                    }

                    float scrollY = (float)scrollView.getScrollY();
                    scrollView.invalidate(left, bottom, right, (int)((float)scrollView.stickyView.getHeight() + scrollView.stickyOffset + scrollY));
                }

                // Posts itself again every 16 ms whether or not a sticky view exists, so this
                // redraw keeps repeating while the view runs posted work.
                scrollView.postDelayed(this, 16L);
                return;
            }
            case 14: {
                ImageSelectorTask task = (ImageSelectorTask) this.target;
                ArrayList entries = task.activity.imageEntries;
                // A null or empty list does nothing; otherwise the activity is told the entries
                // are loaded and the first entry is selected.
                if (entries != null) {
                    if (!entries.isEmpty()) {
                        ImageSelectorActivity.onEntriesLoaded(task.activity);
                        ImageSelectorActivity activity = task.activity;
                        activity.selectEntry((ImageEntry) activity.imageEntries.get(0));
                    }
                }

                return;
            }
            case 15: {
                EditPanel editPanel = (EditPanel) ((EffectEditor) ((EditPanelHolder) this.target).editor).panel;
                if (editPanel != null) {
                    editPanel.refresh();
                }

                return;
            }
            case 16: {
                BillingManager manager = (BillingManager) this.target;
                // In-app purchases are queried first; the subscription query is sent only when
                // billingClient.a("subscriptions") returns a result whose a is zero, and each
                // query gets its own callback object.
                if (manager.billingClient != null) {
                    QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder();
                    builder.b = "inapp";
                    QueryPurchasesParams params = new QueryPurchasesParams(builder);
                    manager.billingClient.e(params, new s_2(this, 18));
                    if (manager.billingClient.a("subscriptions").a == 0) {
                        builder = new QueryPurchasesParams.Builder();
                        builder.b = "subs";
                        QueryPurchasesParams subsParams = new QueryPurchasesParams(builder);
                        manager.billingClient.e(subsParams, new AnimatorHolder(this, 16));
                    }
                }

                return;
            }
            case 17:
                ((SamsungWeatherClockView) this.target).animator.end();
                return;
            case 18: {
                AppHelper loader = (AppHelper) this.target;
                // A missing or empty HotWord.txt hides the hot word layout (GONE); otherwise the
                // layout is shown (VISIBLE) and the parsed words are displayed.
                File file = FileUtil.getFile((Context) loader.primary, "HotWord.txt");
                String hotWords = null;
                if (file != null) {
                    hotWords = FileUtil.readText(file);
                }

                if (TextUtils.isEmpty(hotWords)) {
                    ((SearchActivity) loader.secondary).binding.hotWordLayout.setVisibility(8);
                } else {
                    ((SearchActivity) loader.secondary).binding.hotWordLayout.setVisibility(0);
                    ((SearchActivity) loader.secondary).hotWords = com.bumptech.glide.g.e0(hotWords);
                    ((SearchActivity) loader.secondary).showHotWords();
                }

                return;
            }
            case 19:
                ((SearchActivity) this.target).finish();
                return;
            case 20: {
                ClockView clockView = (ClockView) this.target;
                ClockRunnable tick = clockView.tickRunnable;
                // The tick is posted only when both it and the handler exist; then this task posts
                // itself again one second later, and an exception from postDelayed ends the repeat
                // silently.
                if (tick != null) {
                    Handler handler = clockView.handler;
                    if (handler != null) {
                        handler.post(tick);
                    }
                }

                try {
                    clockView.postDelayed(this, 1000L);
                } catch (Exception e) {
                }

                return;
            }
            default: {
                AnimatedValueDrawable drawable = (AnimatedValueDrawable) this.target;
                // Progress is elapsed time over duration, capped at 1. Example: start 1000, now
                // 1150 and duration 300 give 0.5, which passes through the interpolator; at 1 the
                // raw value is applied and running is cleared.
                float progress = Math.min(1.0F, (float) (SystemClock.uptimeMillis() - drawable.startTime) / (float) drawable.duration);
                if (progress == 1.0F) {
                    drawable.applyProgress(1.0F, drawable.targetValue);
                    drawable.running = false;
                } else {
                    drawable.applyProgress(drawable.interpolator.getInterpolation(progress), drawable.targetValue);
                }

                // While the animation still runs, the next frame is scheduled 16 ms ahead through
                // the drawable's own frame runnable.
                if (drawable.running) {
                    long now = SystemClock.uptimeMillis();
                    drawable.scheduleSelf(drawable.frameRunnable, now + 16L);
                }
            }
        }
    }
}
