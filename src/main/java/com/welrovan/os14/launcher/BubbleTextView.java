package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.welrovan.os14.launcher.notificationbadge.badge.BadgeInfo;

/**
 * An icon with its label under it, for an app or shortcut on the home screen, in the dock or in
 * a folder. Its tag is the item it shows.
 */
public class BubbleTextView extends TextView {
    public boolean mNoSelectedState;
    private final int[] mWindowLocation = new int[2];
    private boolean mBounceShown;
    private boolean mTextVisible = true;
    private int mTextColor;
    private int mIconSize;
    private float mIconScale = 1f;
    private Drawable mIcon;
    private int mBadgeCount;
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        mTextColor = getCurrentTextColor();
        LauncherAppState app = LauncherAppState.getInstanceNoCreate();
        if (app != null && app.getDynamicGrid() != null) {
            DeviceProfile grid = app.getDynamicGrid().getDeviceProfile();
            mIconSize = grid.iconSizePx;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.iconTextSizePx);
        } else {
            mIconSize = (int) (48 * context.getResources().getDisplayMetrics().density);
        }
    }

    public static int[] getWindowLocation(BubbleTextView view) {
        return view.mWindowLocation;
    }

    public static boolean isBounceShown(BubbleTextView view) {
        return view.mBounceShown;
    }

    public static void setBounceShown(BubbleTextView view, boolean shown) {
        view.mBounceShown = shown;
    }

    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache) {
        applyFromShortcutInfo(info, iconCache, 0);
    }

    /** Shows the shortcut's icon (from the cache when one is given) and title. */
    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache, int iconType) {
        Bitmap b = iconCache != null ? info.getIcon(iconCache) : info.mIcon;
        applyIconAndLabel(b, info.title);
        setTag(info);
    }

    public void applyFromApplicationInfo(AppInfo info) {
        applyIconAndLabel(info.iconBitmap, info.title);
        setTag(info);
    }

    private void applyIconAndLabel(Bitmap b, CharSequence title) {
        if (b != null) {
            applyCompoundDrawables(new BitmapDrawable(getResources(), b));
        }
        setText(title);
        setContentDescription(title);
    }

    public void applyCompoundDrawables(Drawable icon) {
        mIcon = icon;
        int size = (int) (mIconSize * mIconScale);
        icon.setBounds(0, 0, size, size);
        setCompoundDrawables(null, icon, null, null);
    }

    public void setIcon(Drawable icon, int iconSize) {
        mIconSize = iconSize;
        applyCompoundDrawables(icon);
    }

    public void updateIconScale(float scale) {
        mIconScale = scale;
        if (mIcon != null) {
            applyCompoundDrawables(mIcon);
        }
    }

    public void setDrawablePadding(DeviceProfile grid) {
        setCompoundDrawablePadding(grid.edgeMarginPx / 4);
    }

    /** Hides the label by making it transparent, so the icon keeps its place. */
    public void setTextVisibility(boolean visible) {
        mTextVisible = visible;
        super.setTextColor(visible ? mTextColor : 0);
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        super.setTextColor(mTextVisible ? color : 0);
    }

    public void setShadowsEnabled(boolean enabled) {
        float density = getResources().getDisplayMetrics().density;
        if (enabled) {
            setShadowLayer(2 * density, 0, density, 0x8a000000);
        } else {
            setShadowLayer(0, 0, 0, 0);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed && !mNoSelectedState);
    }

    /** Shows the item's notification count as a badge over the icon's top right corner. */
    public void applyBadgeState(ItemInfo info, boolean animate) {
        int count = 0;
        LauncherAppState app = LauncherAppState.getInstanceNoCreate();
        if (app != null) {
            BadgeInfo badge = app.getBadgeDataProvider().getBadgeInfoForItem(info);
            count = badge == null ? 0 : badge.getNotificationCount();
        }
        if (count != mBadgeCount) {
            mBadgeCount = count;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeCount > 0) {
            float radius = mIconSize / 6f;
            drawBadge(canvas, mBadgePaint, mBadgeCount, (getWidth() + mIconSize) / 2f - radius, getPaddingTop() + radius, radius);
        }
    }

    /** A red dot with the count, centred on (cx, cy). */
    static void drawBadge(Canvas canvas, Paint paint, int count, float cx, float cy, float radius) {
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius * 1.3f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(count), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
