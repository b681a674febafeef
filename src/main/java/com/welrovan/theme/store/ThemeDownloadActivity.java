/*
 * Shows the detail screen for one theme passed in the intent as "theme_data". It fills the title,
 * like count and heart icon, sizes a preview pager from the screen dimensions and gives it up to
 * three preview URLs. The download button reports to this activity as its listener, and
 * startDownload runs a FileDownloadTask that calls back here as its DownloadCallback. A receiver
 * for the package's prime-unlock broadcast is registered in onCreate and unregistered in
 * onDestroy. For a prime theme shown to a non-prime user, an ad dialog opens when an ad unit is
 * available.
 */
package com.welrovan.theme.store;

import android.app.Application;
import android.app.Dialog;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.ui.ClickHandler;

import app.icon.MultiActionReceiver;

import ads.AdHelper;
import ads.AdUnit;

import com.welrovan.theme.ThemeStoreUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import themestore.AdSupportApplication;
import app.theme.list.DownloadCallback;
import app.theme.list.DownloadClickListener;
import app.theme.list.FileDownloadTask;
import app.theme.list.DialogHolder;

import model.ThemeItem;

import pager.PreviewPagerAdapter;

import preview.PreviewPage;

import device.DeviceSettingsUtil;

import util.FlowerBehavior;
import util.ThemeSettings;
import util.CacheDirs;

public class ThemeDownloadActivity extends AppCompatActivity implements View.OnClickListener, DownloadCallback {

    public static final int DEFAULT_STATE = 0;
    /**
     * The Handler is bound to the thread that creates the activity; its pending callbacks are
     * cleared in onDestroy and, when offline, in onCreate.
     */
    public final Handler handler = new Handler();
    /**
     * Set from the "back_to_store" extra; when true, leaving through the back button or the back
     * key first relaunches the store tab host.
     */
    public boolean backToStore;
    public TextView countView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView favoriteIcon;
    public FlowerBehavior applyDialog;
    public DownLoadButton downloadButton;
    public LinearLayout applyButton;
    public LinearLayout backButton;
    public LinearLayout indicatorLayout;
    public ThemeItem themeData;
    /**
     * Filled in onCreate with up to three preview URLs; slots beyond the available previews stay
     * null.
     */
    public String[] previewUrls;
    /**
     * After onCreate this is either the server count or one more than it.
     */
    public int likeCount;
    public boolean liked;
    public MultiActionReceiver unlockReceiver;
    public ThemeDownloadActivity activity;
    public final ArrayList pageViews = new ArrayList();
    public boolean pendingDownload = false;

    /**
     * Closes the apply dialog only if it is showing; the toast still appears when dismiss throws,
     * because that exception is swallowed first.
     */
    public final void dismissApplyDialog() {
        Dialog dialog = applyDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                applyDialog.dismiss();
            }
            catch (Exception ignored) {
            }
            Toast.makeText(this, "Theme applied, go back to desktop to use", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offline it shows a toast and returns without touching the button. A download starts only in
     * button state 0, with the theme's zip URL, save path and this activity as callback. It runs
     * on the thread-pool executor so it does not queue behind other AsyncTasks on the default
     * serial executor.
     */
    public final void startDownload() {
        if (!ThemeSettings.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(this, R.string.no_network_connection_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        if (downloadButton.state == 0) {
            new FileDownloadTask(this, themeData.zipUrl, themeData.savePath, this)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            MobclickThemeReceiver.onEvent(getApplicationContext(), "theme_click_download");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // CacheDirs.init runs before super.onCreate, so it is done before any layout is inflated
        // in this method.
        CacheDirs.init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_each_theme);

        //透明状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Offline the screen still loads; only pending handler messages are dropped and a toast is
        // shown.
        if (!ThemeSettings.isNetworkAvailable(getApplicationContext())) {
            handler.removeCallbacksAndMessages(null);
            Toast.makeText(this, ( int )R.string.no_network_connection_toast, Toast.LENGTH_SHORT).show();
        }
        activity = this;
        LinearLayout layout = (LinearLayout) findViewById(2131364518);
        ImageView icon = (ImageView) findViewById(2131364519);
        titleView = (TextView) findViewById(R.id.theme_detail_title);
        LinearLayout innerLayout = (LinearLayout) findViewById(2131364283);
        subtitleView = (TextView) findViewById(R.id.favorite_text);
        favoriteIcon = (ImageView) findViewById(2131362879);
        countView = (TextView) findViewById(R.id.like_count_text);
        downloadButton = (DownLoadButton) findViewById(R.id.download_theme_button);
        backButton = (LinearLayout) findViewById(R.id.back_button);
        applyButton = (LinearLayout) findViewById(R.id.apply_theme_button);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        backToStore = getIntent().getBooleanExtra("back_to_store", false);
        // The intent must carry a ThemeItem under "theme_data"; the next line dereferences it, so
        // a missing extra ends onCreate with a NullPointerException.
        themeData = (ThemeItem) getIntent().getSerializableExtra("theme_data");
        titleView.setText(themeData.name);
        subtitleView.setText(themeData.name);
        downloadButton.fileSize = (long) themeData.zipSize;
        previewUrls = new String[3];
        // Copying the list keeps the removal below from touching themeData.previews. With three or
        // more previews the second is dropped: [a, b, c, d] becomes [a, c, d] and fills all three
        // slots. With [a, b] nothing is removed and the third slot stays null.
        ArrayList previewList = new ArrayList(themeData.previews);
        if (previewList.size() >= 3) {
            previewList.remove(1);
        }
        for (int i = 0; i < 3 && i < previewList.size(); i++) {
            previewUrls[i] = ( String ) previewList.get(i);
        }
        String name = themeData.name;
        likeCount = ThemeStoreUtils.getLikeNum(this, themeData.likeCount, name);
        liked = ThemeStoreUtils.isLiked(this, themeData.name);
        // The stored count may be at most one above the server count. Example: server 10 and
        // stored 12 differ by 2, so the count resets to 10 and is saved; a stored 11 is kept.
        if (likeCount - themeData.likeCount > 1 || likeCount - themeData.likeCount < 0) {
            likeCount = themeData.likeCount;
            ThemeStoreUtils.setLikeNum(this, themeData.likeCount, themeData.name);
        }
        countView.setText("" + likeCount);
        themeData.liked = liked;
        favoriteIcon.setImageResource(themeData.liked ? R.drawable.theme_heart_on : R.drawable.theme_heart);
        applyButton.setOnClickListener(new ClickHandler(this, 8));
        ThemeSettings.getScreenHeight(getResources());
        ThemeSettings.getStatusBarHeight(this);
        ThemeSettings.dpToPx(this, 74.0F);
        ThemeSettings.dpToPx(this, 43.0F);

        unlockReceiver = new MultiActionReceiver(this, 4);
        ViewPager previewPager = (ViewPager) findViewById(R.id.preview_view_pager);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeightPx = metrics.heightPixels;
        // Height-to-width ratio of the whole display, used below to pick the page margin.
        float aspectRatio = (float) screenHeightPx / screenWidth;

        ThemeSettings.getScreenHeight(getResources());

        // Screen height minus the status bar and three fixed dp bands. Example with a 1920-pixel
        // screen, a 72-pixel status bar and dpToPx giving 129, 222 and 123 pixels: 1920 - 72 - 129
        // - 222 - 123 = 1374.
        int pagerHeight = screenHeightPx - ThemeSettings.getStatusBarHeight(this)
                - ThemeSettings.dpToPx(this, 43.0F)
                - ThemeSettings.dpToPx(this, 74.0F)
                - ThemeSettings.dpToPx(this, 41.0F);

        // keep a 720x1280 preview aspect ratio
        int pagerWidth = (( int )((((float)720 * pagerHeight)/1280))) + ThemeSettings.dpToPx(this,14.0F);
        // Adding the 41 dp band back gives, in the example, 1374 + 123 = 1497 pixels of height,
        // while the width is 720 * 1374 / 1280 = 772 plus 14 dp.
        int pagerHeightTotal = pagerHeight + ThemeSettings.dpToPx(this,41.0F);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(pagerWidth,pagerHeightTotal);
        // Equal side margins center the pager: on a 1080-pixel-wide screen with an 814-pixel
        // pager, each side is 133.
        int side = (screenWidth - pagerWidth) / 2;
        lp.setMargins(side, 0, side, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        previewPager.setLayoutParams(lp);

        PreviewPage sharedPage = new PreviewPage(this);
        pageViews.add(sharedPage);
        pageViews.add(sharedPage);
        pageViews.add(sharedPage);

        PreviewPagerAdapter pagerAdapter = new PreviewPagerAdapter(this, previewUrls);
        previewPager.setAdapter(pagerAdapter);
        // The adapter gets the indicator layout as a field after construction, not through its
        // constructor.
        pagerAdapter.indicator = indicatorLayout;

        // Taller screens get a narrower gap between pages: 1920/1080 ≈ 1.78 uses 13 dp, while
        // 2340/1080 ≈ 2.17 uses 10 dp.
        if (aspectRatio <= 1.8f) {
            previewPager.setPageMargin(( int ) (13.0F * getResources().getDisplayMetrics().density));
        } else {
            previewPager.setPageMargin(( int ) (10.0F * getResources().getDisplayMetrics().density));
        }
        previewPager.setCurrentItem(0);
        // Registration failures are swallowed, and onDestroy likewise ignores a failed unregister,
        // so teardown goes on without the receiver.
        try {
            ContextCompat.registerReceiver(this,
                    unlockReceiver,
                    new IntentFilter(getPackageName() + ".PRIME_THEME_UNLOCK_ACTION"),
                    4);
        }
        catch (Exception ignored) {
        }
        backButton.setOnClickListener(this);
        downloadButton.listener = this;
        // The ad dialog needs all four conditions: a non-prime user, a prime theme, an
        // AdSupportApplication and a non-null ad unit from AdHelper.
        if (!KKStoreTabHostActivity.isPrimeUser(getApplicationContext())) {
            if (themeData.isPrime) {
                Application app = getApplication();
                if (app instanceof AdSupportApplication) {
                    AdUnit slot = AdHelper.getInstance(this).getAd(this, true);
                    if (slot != null) {
                        DialogHolder holder = new DialogHolder(this);
                        holder.clickListener = new DownloadClickListener(
                                this, app, slot, holder);
                        holder.show();
                    }
                }
            }
        }
        MobclickThemeReceiver.onEvent(getApplicationContext(), "theme_click_theme_to_detail");
        MobclickThemeReceiver.onEvent(getApplicationContext(), "theme_store_click_theme_item");
    }

    @Override
    public final void onBackPressed() {
        // Relaunches the store tab host before the default back handling finishes this activity.
        if (backToStore) {
            KKStoreTabHostActivity.launch(null, activity, false, 0);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_button) {
            if (backToStore) {
                KKStoreTabHostActivity.launch(null, activity, false, 0);
            }
            // Same store relaunch as onBackPressed, then the activity finishes itself directly.
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (unlockReceiver != null) {
            try {
                unregisterReceiver(unlockReceiver);
            }
            catch (Exception ignored) {
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        DeviceSettingsUtil.release(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The analytics session is paused here and resumed in onResume, so the two calls stay
        // paired.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public boolean rewarded;
}
