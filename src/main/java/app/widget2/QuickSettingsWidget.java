/*
 * Compact widget with a battery ring and three icon buttons for search, notification center and
 * control center, plus two optional settings buttons. The constructor inflates the layout, fills
 * the ring from the current battery level, picks a background and makes this widget the click
 * listener for the four main views. While attached it is registered with BatteryObserved, and each
 * level update redraws the ring. onClick routes taps by comparing the view with the fields, and
 * onMeasure sizes the ring and buttons from the title icon's width.
 */
package app.widget2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.search.SearchActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import app.blur.BlurDrawable2;
import com.welrovan.os14.launcher.util.BatteryObserved;
import com.welrovan.os14.notificationtoolbar.OverlayService;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.QuickSettingsClickListener;
import com.welrovan.os14.widget.battery.BatteryCircleView;

import intents.IntentStarter;
import com.android.customization.picker.theme.ActionClickListener;

public final class QuickSettingsWidget extends OSBasicWidget implements BatteryObserved.BatteryObserver, View.OnClickListener {
    public final ImageView controlCenterButton;
    public final BatteryCircleView batteryView;
    public final ImageView searchButton;
    public final ImageView notificationButton;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached; the matching removal is in onDetachedFromWindow.
        BatteryObserved.getBatteryObserved(getContext()).addListener(this);
        // Redraws so the ring reflects the current sweep angle as soon as the widget appears.
        this.batteryView.invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BatteryObserved.getBatteryObserved(getContext()).removeListener(this);
    }

    /**
     * Receives level updates while attached; state is not used. A level of 75 gives 0.75 × 360 =
     * 270 degrees.
     */
    @Override
    public final void onBatteryChange(int level, int state) {
        // The circle is drawn as a sweep angle of the battery percentage
        this.batteryView.sweepAngle = level / 100.0F * 360.0F;
        this.batteryView.invalidate();
    }

    @Override
    public final void onClick(View imageView) {
        Launcher launcher;
        int messageId;
        // Taps are routed by comparing the tapped view with the button fields by identity.
        if (imageView == this.searchButton) {
            this.mLauncher.setRecentAppsToSearchPage();
            SearchActivity.startSearchActivity(this.mLauncher, false, false);
        } else if (imageView == this.notificationButton) {
            // The first tap only opens the notification center settings page and records a flag;
            // later taps go on to open the panel.
            boolean notificationPrefWasSet = PreferenceManager.getDefaultSharedPreferences(this.mLauncher).getBoolean("open_notification_setting", false);
            if (!notificationPrefWasSet) {
                LauncherSetting.startLauncherSetting(this.mLauncher, "pref_notification_center");
                PreferenceManager.getDefaultSharedPreferences(this.mLauncher).edit().putBoolean("open_notification_setting", true).apply();
                return;
            }
            // Opening the panel needs draw-over-apps permission; without it a tips dialog is shown
            // and nothing else happens.
            if (!IntentStarter.canDrawOverlays(this.mLauncher)) {
                LauncherSetting.showDrawOverPermissionDialogTips(this.mLauncher);
                return;
            }
            boolean serverRunning = false;
            // The panel opens only on KitKat or later, when the service instance exists and
            // openNotificationCenter reports success.
            if (Utilities.ATLEAST_KITKAT) {
                final OverlayService instance = OverlayService.instance;
                if (instance != null && instance.openNotificationCenter()) {
                    serverRunning = true;
                }
            }
            if (!serverRunning) {
                messageId = R.string.open_notification_service_tips;
                launcher = this.mLauncher;
                // A duration of 1 is Toast.LENGTH_LONG; the toast tells the user to turn the
                // service on.
                Toast.makeText(launcher, messageId, 1).show();
            }
        } else if (imageView == this.controlCenterButton) {
            // Same flow as the notification button, using its own flag and the control center
            // settings page.
            boolean controlCenterPrefWasSet = PreferenceManager.getDefaultSharedPreferences(this.mLauncher).getBoolean("open_control_center_setting", false);
            if (!controlCenterPrefWasSet) {
                LauncherSetting.startLauncherSetting(this.mLauncher, "pref_control_center");
                PreferenceManager.getDefaultSharedPreferences(this.mLauncher).edit().putBoolean("open_control_center_setting", true).apply();
                return;
            }
            if (!IntentStarter.canDrawOverlays(this.mLauncher)) {
                LauncherSetting.showDrawOverPermissionDialogTips(this.mLauncher);
                return;
            }
            boolean serverRunning = false;
            if (Utilities.ATLEAST_KITKAT) {
                final OverlayService instance = OverlayService.instance;
                // Counts as opened only when the service exists and openControlCenter returns
                // true.
                if (instance != null && instance.openControlCenter()) {
                    serverRunning = true;
                }
            }
            if (!serverRunning) {
                messageId = R.string.open_control_center_service_tips;
                launcher = this.mLauncher;
                Toast.makeText(launcher, messageId, 1).show();
            }
        } else if (imageView == this.batteryView) {
            // Tapping the battery ring hands off to Utilities.startBatterySys.
            Utilities.startBatterySys(this.mLauncher);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Container params are read after super.onMeasure so its results can be replaced below.
        final FrameLayout.LayoutParams mWidgetContainerLayoutParams = (FrameLayout.LayoutParams) this.mWidgetContainer.getLayoutParams();
        ViewGroup.LayoutParams batteryImageLayoutParams = this.batteryView.getLayoutParams();
        // The width of the title view's icon sets the square side of the ring and all three
        // buttons.
        int batteryImageSizePx = this.mWidgetTitleView.getIcon().getBounds().width();
        this.batteryView.measure(MeasureSpec.makeMeasureSpec(batteryImageSizePx, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(batteryImageSizePx, MeasureSpec.EXACTLY));
        batteryImageLayoutParams.height = batteryImageSizePx;
        batteryImageLayoutParams.width = batteryImageSizePx;
        // All three buttons get the same LayoutParams object as the battery view, so a change to
        // one of them applies to all four.
        this.controlCenterButton.setLayoutParams(batteryImageLayoutParams);
        final ImageView notificationButton = this.notificationButton;
        final int width = batteryImageLayoutParams.width;
        final ImageView searchButton = this.searchButton;
        notificationButton.setLayoutParams(batteryImageLayoutParams);
        searchButton.setLayoutParams(batteryImageLayoutParams);
        final BatteryCircleView batteryView = this.batteryView;
        // Stroke is 7% of the ring's inner width, e.g. 100 px with 10 px padding on each side
        // gives 80 × 0.07 = 5.6, truncated to 5.
        batteryView.strokeWidth = (int) ((width - batteryView.getPaddingLeft() - this.batteryView.getPaddingRight()) * 0.07f);
        // Container height is the title view's measured height minus twice the top margin, e.g.
        // 120 − 2 × 10 = 100 px.
        mWidgetContainerLayoutParams.height = this.mWidgetTitleView.getMeasuredHeight() - mWidgetContainerLayoutParams.topMargin * 2;
        // Remeasures the container exactly with the new height and its existing width from the
        // layout params.
        this.mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(mWidgetContainerLayoutParams.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mWidgetContainerLayoutParams.height, MeasureSpec.EXACTLY));
    }

    @Override
    public final String getTitle() {
        // An empty title is returned for this widget.
        return "";
    }

    @Override
    public final void updateColorMode() {
        super.updateColorMode();
        if (this.batteryView != null) {
            // The ring gets the dark flag so it can draw in the matching colors.
            this.batteryView.dark = this.mDark;
        }
        if (this.mDark) {
            // -1 is opaque white, used to tint the icons in dark mode.
            this.notificationButton.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
            this.controlCenterButton.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
            this.searchButton.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
            return;
        }
        // -16777216 is opaque black, used in light mode.
        this.notificationButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
        this.controlCenterButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
        this.searchButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
    }

    public QuickSettingsWidget(final Context context) {
        super(context, null);
        // Without this a ViewGroup skips its own drawing.
        this.setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.layout_widget2_quick_settings, this.mWidgetContainer);
        this.batteryView = (BatteryCircleView) this.findViewById(R.id.battery_view);
        this.searchButton = (ImageView) this.findViewById(R.id.search_button);
        this.notificationButton = (ImageView) this.findViewById(R.id.notification_button);
        this.controlCenterButton = (ImageView) this.findViewById(R.id.cc_button);
        final View viewById = this.findViewById(R.id.desktop_settings_button);
        // Both settings buttons are null-checked, so the layout may leave either one out.
        if (viewById != null) {
            viewById.setOnClickListener(new ActionClickListener(context, 14));
        }
        final View viewById2 = this.findViewById(R.id.app_settings_button);
        if (viewById2 != null) {
            viewById2.setOnClickListener(new QuickSettingsClickListener(this, context));
        }
        // Sets the ring from the current level at construction, before any battery callback has
        // arrived.
        final int myBatteryCapacity = BatteryObserved.getBatteryObserved(this.getContext()).getBatteryLevel();
        this.batteryView.sweepAngle = myBatteryCapacity / 100.0F * 360.0F;
        this.batteryView.invalidate();
        // On Android T and later a flat color is used; earlier versions get a blur drawable with
        // the window corner radius, kept in mBlurDrawable.
        if (Utilities.ATLEAST_T) {
            this.mWidgetContainer.setBackgroundColor(822083583);
        }
        else {
            this.mWidgetContainer.setBackgroundDrawable(this.mBlurDrawable = new BlurDrawable2(this.mLauncher.mBlurWallpaperProvider, (float) this.getResources().getDimensionPixelSize(R.dimen.blur_window_corner_radius), 1));
        }
        this.batteryView.setOnClickListener(this);
        this.searchButton.setOnClickListener(this);
        this.notificationButton.setOnClickListener(this);
        this.controlCenterButton.setOnClickListener(this);
    }
}
