package com.welrovan.os14.launcher.theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.graphics.IconShape;
import app.ui2.ScaleState;

/**
 * Icon style of a theme being previewed (scale, padding, shape) on top of the picker's ScaleState, and the
 * icon-pack compositing the launcher uses: an icon cut by its mask and laid over the theme's icon back.
 */
public class ThemeUtil extends ScaleState {
    /** The area the last mask left clear; emptied when a preview theme starts loading. */
    public static final Rect maskOutRect = new Rect();
    public final Context context;
    public final boolean preview;
    public float iconScale = 1f;
    public int iconPadding;
    public boolean applyShape;
    public final boolean[] options;

    public ThemeUtil(Context context, boolean preview) {
        this.context = context;
        this.preview = preview;
        this.options = getFlags();
    }

    /** The icon theme's package (none: the system icons). */
    public String themePackage;

    /** The theme's icon back (its drawable "iconback", or the one named), or null with no theme or none in it. */
    public Drawable getIconBackgroundDrawable(String name) {
        if (themePackage == null) {
            return null;
        }
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(themePackage);
            int id = res.getIdentifier(name != null ? name : "iconback", "drawable", themePackage);
            return id != 0 ? res.getDrawable(id, null) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void setShape(IconShape shape) {
        setIconShape(shape);
    }

    /** Draws origin scaled to back's size, erases it where mask is opaque, and puts back behind it. */
    public static Bitmap mergeBitmap(Bitmap back, Bitmap origin, Bitmap mask) {
        int w = back != null ? back.getWidth() : origin.getWidth();
        int h = back != null ? back.getHeight() : origin.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(origin, null, new Rect(0, 0, w, h), paint);
        if (mask != null) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(mask, null, new Rect(0, 0, w, h), paint);
        }
        if (back != null) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            canvas.drawBitmap(back, null, new Rect(0, 0, w, h), paint);
        }
        return out;
    }
}
