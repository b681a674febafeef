/*
 * Runs one of several deferred jobs picked by taskType. Each job casts the stored target to the
 * type that job expects, so the constructor's pairing of target and taskType must match, or run
 * throws a ClassCastException. Launcher$38 posts one with taskType 7 on the window's handler, and
 * job 2 reposts itself, while the other jobs do their work once per run. The jobs cover a loading
 * ripple, a payment-pending check, a periodic icon bounce, fingerprint authentication, a folder's
 * pending task, process shutdown, a blurred wallpaper refresh, a wallpaper picker, a drawable
 * refresh and, for any other value, dismissing a popup.
 */
package com.welrovan.os14.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.store.util.WallpaperUtils;
import com.umeng.analytics.MobclickAgent;

final class Launcher$37 implements Runnable {
    /**
     * Selects the branch in run: values 0 through 8 each have a case, and every other value falls
     * to the popup dismissal.
     */
    public final int taskType;
    final Object target;

    public Launcher$37(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
	public final void run() {
        Object o = target;
        switch (taskType) {
            case 0:
                LauncherLoadingRippleBackground background = (LauncherLoadingRippleBackground) o;
                // The background is initialised before its wave animation starts, and the two
                // calls keep this order.
                background.init();
                background.showWaveAnimation();
                break;
            case 1:
                Folder$1 listener;
                listener = (Folder$1) o;
                // d.x is called only while a payment is still pending, with the activity held by
                // the listener and a fixed event name; otherwise the job does nothing.
                if (ABCPrimeFeaturesPrefActivity.isPayPending((ABCPrimeFeaturesPrefActivity) listener.this$0)) {
                    com.bumptech.glide.d.x((ABCPrimeFeaturesPrefActivity) listener.this$0, "click_pay_not_show_gpui_10s_timeout");
                    break;
                }
                break;
            case 2:
                BubbleTextView view = (BubbleTextView) o;
                // Fills the view's cached location array with its window coordinates, which the
                // range test below reads back.
                view.getLocationInWindow(BubbleTextView.getWindowLocation(view));
                int mUltimateWidth = view.getResources().getDisplayMetrics().widthPixels;
                int mUltimateHeight = view.getResources().getDisplayMetrics().heightPixels;
                // An icon whose left edge lies outside the screen width, or whose top is zero or
                // negative or past the screen height, counts as hidden and clears the shown flag,
                // so it can bounce again once it is back on screen.
                if (BubbleTextView.getWindowLocation(view)[0] < 0 || BubbleTextView.getWindowLocation(view)[0] > mUltimateWidth
                        || BubbleTextView.getWindowLocation(view)[1] <= 0 || BubbleTextView.getWindowLocation(view)[1] > mUltimateHeight) {
                    BubbleTextView.setBounceShown(view, false);
                } else {
                    // The flag stops a visible icon from bouncing on every pass, so it bounces
                    // once per stay on screen.
                    if (!BubbleTextView.isBounceShown(view)) {
                        BubbleTextView.setBounceShown(view, true);
                        // bounce the icon up and down once
                        AnimatorSet set = new AnimatorSet();
                        set.setDuration(1000L);
                        set.setInterpolator(new AccelerateDecelerateInterpolator());
                        // The seven keyframes are spread evenly over the eased progress: the icon
                        // peaks at -30 px on the third keyframe, returns, and peaks at -15 px on
                        // the fifth.
                        set.playTogether(ObjectAnimator.ofFloat(view, "translationY",
                                new float[]{0.0F, 0.0F, -30.0F, 0.0F, -15.0F, 0.0F, 0.0F}));
                        set.start();
                    }
                }
                // Reposts this same runnable, so the visibility check repeats every 5 seconds for
                // as long as the view runs it.
                view.postDelayed(this, 5000);
                break;
            case 3:
                FingerprintCore fCore = (FingerprintCore) o;
                FingerprintCore.startAuthenticate(fCore, FingerprintCore.getCryptoObjectCreator(fCore).getCryptoObject());
                break;
            case 4:
                FolderIcon.runPendingTask((FolderIcon) o);
                break;
            case 5:
                try {
                    // Blocks the running thread for one second before the analytics session is
                    // closed and the process is killed.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                MobclickAgent.onKillProcess(((Launcher$26) o).this$0);
                // Ends the launcher's own process, so nothing after this job runs.
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case 6:
                Launcher$4 launcherCallback = (Launcher$4) o;
                try {
                    WallpaperUtils.buildWallpaperBlur(LauncherApplication.getContext());
                    Intent intent = new Intent("action_change_control_center_background");
                    // Restricting the broadcast to the launcher's package keeps the
                    // background-change action inside the app.
                    intent.setPackage(launcherCallback.this$0.getPackageName());
                    launcherCallback.this$0.sendBroadcast(intent);
                } catch (Exception e) {
                    // Any failure while blurring or broadcasting is reported to analytics, with
                    // its stack trace prefixed by ljh_, instead of being thrown.
                    MobclickAgent.reportError(LauncherApplication.getContext(), "ljh_" + Log.getStackTraceString(e));
                }
                break;
            case 7:
                // Launcher$38 posts this job with itself as the target, so the launcher comes from
                // its field.
                Launcher launcher = ((Launcher$38) o).launcher;
                int setDesktopStyle = SettingData.getDesktopStyleWallpaper(launcher);
                // Style 0 opens the bundled WallpaperPickerActivity and expects a result with
                // request code 10, style 1 opens a system chooser for SET_WALLPAPER, and any other
                // style does nothing.
                if (setDesktopStyle == 0) {
                    Intent it = new Intent("android.intent.action.SET_WALLPAPER");
                    it.setComponent(new ComponentName(launcher.getPackageName(), WallpaperPickerActivity.class.getName()));
                    launcher.startActivityForResult(it, 10);
                } else if (setDesktopStyle == 1) {
                    launcher.startActivity(Intent.createChooser(new Intent("android.intent.action.SET_WALLPAPER"), launcher.getString(R.string.chose_wallpaper)));
                }
                break;
            case 8:
                ((PagedViewIcon) o).refreshDrawableState();
                break;
            default:
                ((PopupWindow) o).dismiss();
                break;
        }
    }
}
