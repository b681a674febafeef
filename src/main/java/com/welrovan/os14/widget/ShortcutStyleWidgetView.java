/*
 * A base for widgets drawn as a single home-screen shortcut icon. The two-argument constructor
 * inflates a shortcut layout, builds a ShortcutInfo that launches the LauncherSetting activity
 * with a blank icon, and applies it to the BubbleTextView. Label visibility and color follow the
 * desktop settings. onMeasure takes the given size exactly, pads the bubble so its content is
 * pushed down by half the height beyond one cell, swaps in the themed icon background once, and
 * measures the bubble to fill the view.
 */
package com.welrovan.os14.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.BubbleTextView;
import com.welrovan.os14.launcher.DeviceProfile;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;

public abstract class ShortcutStyleWidgetView extends LauncherKKWidgetHostView  {
    public BubbleTextView bubbleText;
    public DeviceProfile deviceProfile;
    /**
     * Guards the icon replacement in onMeasure so it runs at most once per view.
     */
    public boolean iconBackgroundApplied = false;
    public Context context;

    public ShortcutStyleWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.home_shortcut, this);
        // Assumes the first child of the inflated layout is a BubbleTextView.
        bubbleText = (BubbleTextView)getChildAt(0);

        ShortcutInfo info = new ShortcutInfo();
        info.title = null;
        // A fully transparent placeholder sized to the icon texture when that size is known, or
        // 1×1 otherwise; onMeasure may replace it.
        info.mIcon = Utilities.sIconTextureWidth > 0? Bitmap.createBitmap(Utilities.sIconTextureWidth,
                Utilities.sIconTextureHeight, Bitmap.Config.ARGB_4444):Bitmap.createBitmap(1,
                1,Bitmap.Config.ARGB_4444);
        info.intent = new Intent(Intent.ACTION_MAIN);
        info.intent.addCategory("android.intent.category.LAUNCHER");
        // Clicking the shortcut targets the LauncherSetting activity inside this app's package.
        info.intent.setComponent(new ComponentName(context, LauncherSetting.class.getName()));
        info.container = -100;
        bubbleText.setTag(info);
        bubbleText.applyFromShortcutInfo(info, null, 1);
        bubbleText.mNoSelectedState = true;
        updateLableColor(context);
    }

    public ShortcutStyleWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    public final void updateLableColor(Context mContext) {
        if (SettingData.getDesktopHideIconLabel(mContext)
                || SettingData.getDesktopIconScale(mContext) >= 1.3f) {
            bubbleText.setTextVisibility(false);
        } else {
            bubbleText.setTextColor(SettingData.getDesktopIconLabelColor(mContext));
            bubbleText.setShadowsEnabled(SettingData.getDesktopEnableFontShadows(mContext));
        }
    }

    @Override
    public final void onMeasure(int width, int height) {
        int widthSize = MeasureSpec.getSize(width);
        int heightSize = MeasureSpec.getSize(height);

        // The view takes exactly the spec sizes, whatever the spec mode.
        setMeasuredDimension(widthSize, heightSize);

        LauncherAppState instance = LauncherAppState.getInstance(getContext());
        DeviceProfile deviceProfile = instance.getDynamicGrid().getDeviceProfile();
        DeviceProfile deviceProfile2 = instance.getDynamicGrid().getDeviceProfile();
        // min caps the used height at one cell. A height of 300 with cellHeightPx 240 gives a top
        // padding of 30, and a height below cellHeightPx gives 0.
        int min = Math.min(getMeasuredHeight(), deviceProfile.cellHeightPx);
        ViewGroup.LayoutParams lp = bubbleText.getLayoutParams();
        lp.width = widthSize;
        lp.height = heightSize;

        int edgeMarginPx = (int)Math.max(0.0f, (heightSize - min) / 2.0f);
        // Horizontal padding on each side is half the profile's edge margin.
        int drawablePadding = (int) (deviceProfile2.edgeMarginPx / 2.0f);
        String brand = Build.BRAND;
        bubbleText.setPadding(drawablePadding, edgeMarginPx, drawablePadding, 0);
        if (!this.iconBackgroundApplied) {
            // The cast assumes the theme returns a BitmapDrawable; a null result keeps the
            // placeholder icon.
            BitmapDrawable bbmDrawable = (BitmapDrawable)LauncherAppState.INSTANCE.getNoCreate().getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
            if (bbmDrawable != null) {
                bubbleText.setIcon(new BitmapDrawable(this.getContext().getResources(), Utilities.createIconBitmap(getContext(), new BitmapDrawable(this.getContext().getResources(), ((BitmapDrawable)bbmDrawable).getBitmap()))), Utilities.getIconSize(this.getContext(), 1));
                if (this.deviceProfile == null) {
                    this.deviceProfile = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
                }
                bubbleText.setDrawablePadding(this.deviceProfile);
            }
            // The flag is set even when no background exists, so later passes do not repeat the
            // lookup.
            this.iconBackgroundApplied = true;
        }
        // The bubble is measured to exactly the view's full size.
        int widthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        this.bubbleText.measure(widthSpec, heightSpec);
    }
}
