/*
 * Square widget of four icons: Wi-Fi status, two toggles driven by ImageCycler and StateToggle,
 * and a settings shortcut. The constructor does nothing of its own; init inflates the layout,
 * finds the icons, picks the background, binds the toggle helpers and wires the click listeners,
 * so the view fields are null until init runs. While attached the widget is registered with
 * WifiObserved and sets the Wi-Fi icon to the current status. onMeasure turns the cell spans into
 * one square side and sizes the container, icon row and each icon from it.
 */
package app.widget2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import app.blur.BlurDrawable2;
import com.welrovan.os14.launcher.util.WifiObserved;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.SettingsIconClickListener;
import com.welrovan.os14.widget.WifiIconClickListener;

import app.actions.DispatchClickListener;
import app.actions.ViewClickDispatcher;
import toggles.ImageCycler;
import toggles.StateToggle;

public final class QuickToggleWidget extends OSBasicWidget implements WifiObserved.WifiObserver {
    public ViewGroup iconRow;
    public ImageView wifiStatusIcon;
    public ImageView firstToggleIcon;
    public ImageView secondToggleIcon;
    public ImageView settingsIcon;
    public ImageCycler firstToggleHelper;
    public StateToggle secondToggleHelper;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        WifiObserved.getWifiObserved(mLauncher).addListener(this);
        ImageView target;
        int ico;
        // A status of 3 shows the "on" icon; any other value shows "off".
        if (WifiObserved.getWifiObserved(mLauncher).getWifiStatus() == 3) {
            target = wifiStatusIcon;
            ico = R.drawable.os14_digital_widget_ic_wifi_light_on;
        } else {
            target = wifiStatusIcon;
            ico = R.drawable.os14_digital_widget_ic_wifi_light_off;
        }
        target.setImageResource(ico);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WifiObserved.getWifiObserved(mLauncher).removeListener(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final ViewGroup.LayoutParams mWidgetContainerLayoutParams = this.mWidgetContainer.getLayoutParams();
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        // Starts from the smaller side of the container, used when no span information is found.
        int size = Math.min(mWidgetContainerLayoutParams.width, mWidgetContainerLayoutParams.height);
        View parent = this;
        // Walk up at most six levels looking for the cell layout's params
        for (int i = 0; i < 6 && !(layoutParams instanceof CellLayout.LayoutParams); layoutParams = parent.getLayoutParams(), i++) {
            // Climbing stops when a view has no parent; the loop's update step then reads that
            // parent's params.
            parent = (ViewGroup) parent.getParent();
            if (parent == null) {
                break;
            }
        }
        // The widget's own spans take priority; each side is a per-cell size times two. E.g.
        // height 400 with 2 rows gives 400 / 2 × 2 = 400; width spec 1000 over 4 columns gives
        // 500, minus the 100 px the container is narrower than the spec, gives 400.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            final int heightBased = mWidgetContainerLayoutParams.height / this.mCellVSpan * 2;
            final int widthBased = View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan * 2 - (View.MeasureSpec.getSize(widthMeasureSpec) - mWidgetContainerLayoutParams.width);
            size = Math.min(heightBased, widthBased);
        }
        else if (layoutParams instanceof CellLayout.LayoutParams) {
            final CellLayout.LayoutParams cellParams = (CellLayout.LayoutParams) layoutParams;
            final int heightBased = mWidgetContainerLayoutParams.height / cellParams.cellVSpan * 2;
            final int widthBased = mWidgetContainerLayoutParams.width / cellParams.cellHSpan * 2;
            size = Math.min(heightBased, widthBased);
        }
        // The container is forced square using the smaller of the two sides.
        mWidgetContainerLayoutParams.height = size;
        mWidgetContainerLayoutParams.width = size;
        this.mWidgetContainer.measure(View.MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        // Each icon is half the side minus the row's top padding, e.g. 400 × 0.5 − 20 = 180 px.
        final int iconSize = (int) (size * 0.5f) - this.iconRow.getPaddingTop();
        final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY);
        this.wifiStatusIcon.measure(makeMeasureSpec, makeMeasureSpec);
        this.firstToggleIcon.measure(makeMeasureSpec, makeMeasureSpec);
        this.secondToggleIcon.measure(makeMeasureSpec, makeMeasureSpec);
        this.settingsIcon.measure(makeMeasureSpec, makeMeasureSpec);
        final ViewGroup.LayoutParams wifiParams = this.wifiStatusIcon.getLayoutParams();
        final ViewGroup.LayoutParams firstParams = this.firstToggleIcon.getLayoutParams();
        final ViewGroup.LayoutParams secondParams = this.secondToggleIcon.getLayoutParams();
        final ViewGroup.LayoutParams settingsParams = this.settingsIcon.getLayoutParams();
        // Params are updated after measuring so the next layout pass keeps the same icon size.
        firstParams.height = iconSize;
        wifiParams.height = iconSize;
        settingsParams.height = iconSize;
        secondParams.height = iconSize;
        firstParams.width = iconSize;
        wifiParams.width = iconSize;
        settingsParams.width = iconSize;
        secondParams.width = iconSize;
        // The icon row is measured at the full square side, the same as the container.
        this.iconRow.measure(View.MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        final ViewGroup.LayoutParams iconRowParams = this.iconRow.getLayoutParams();
        iconRowParams.width = size;
        iconRowParams.height = size;
    }

    @Override
    public final String getTitle() {
        // The app's name string is used as the title.
        return this.getResources().getString(R.string.app_name);
    }

    public QuickToggleWidget(final Context context) {
        super(context, null);
    }

    @Override
    public final void init() {
        super.init();
        LayoutInflater.from(this.mLauncher).inflate(R.layout.layout_widget2_quick_toggle, this.mWidgetContainer, true);
        this.iconRow = (ViewGroup) this.findViewById(R.id.icon_row);
        this.wifiStatusIcon = (ImageView) this.findViewById(R.id.wifi_status);
        this.firstToggleIcon = (ImageView) this.findViewById(R.id.first_toggle);
        this.secondToggleIcon = (ImageView) this.findViewById(R.id.second_toggle);
        this.settingsIcon = (ImageView) this.findViewById(R.id.settings_toggle);
        // Same background choice as the quick settings widget: a flat color on Android T and
        // later, otherwise a blur drawable with the window corner radius.
        if (Utilities.ATLEAST_T) {
            this.mWidgetContainer.setBackgroundColor(822083583);
        }
        else {
            this.mWidgetContainer.setBackgroundDrawable(new BlurDrawable2(this.mLauncher.mBlurWallpaperProvider, (float) this.getResources().getDimensionPixelSize(R.dimen.blur_window_corner_radius), 1));
        }
        this.settingsIcon.setOnClickListener(new SettingsIconClickListener(this));
        this.wifiStatusIcon.setOnClickListener(new WifiIconClickListener(this));
        (this.firstToggleHelper = new ImageCycler(this.mLauncher, 1)).bindView(this.firstToggleIcon);
        this.firstToggleIcon.setOnClickListener(new DispatchClickListener(this, 21));
        (this.secondToggleHelper = new StateToggle(this.mLauncher, 0)).bindView(this.secondToggleIcon);
        this.secondToggleIcon.setOnClickListener(new ViewClickDispatcher(this, 21));
    }
}
