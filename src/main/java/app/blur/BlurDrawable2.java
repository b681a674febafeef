/*
 * Paints the part of a BlurWallpaperLoader's wallpaper bitmap that lies behind a view, then tints
 * it and clips it to a rounded or plain rectangle. The scroll listeners write screenY and
 * onOffsetChanged writes offset, and draw shifts the bitmap by both so the slice matches where the
 * view sits on screen. The mode number picks which preference gates the wallpaper and which tint
 * colors apply, and the preference and wallpaper callbacks update those fields and repaint. When
 * the gate is off, no bitmap exists or the loader reports dark, a flat tint is drawn instead.
 */
package app.blur;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import util.FeatureFlags;

public final class BlurDrawable2
        extends Drawable
        implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        WallpaperOffsetListener {

    /**
     * Only this value keeps the drawable visible, because setAlpha compares against it.
     */
    public final int alpha = 255;
    public final BlurWallpaperLoader source;
    /**
     * Vertical screen position of the host view, written by the scroll listeners; draw moves the
     * wallpaper up by this amount.
     */
    public float screenY;
    /**
     * Horizontal wallpaper offset from onOffsetChanged; draw subtracts it, together with shift,
     * from the bitmap's x.
     */
    public float offset;
    public float shift;
    /**
     * Tint pass over the wallpaper; its blend is SCREEN after refreshSettings and OVERLAY after a
     * dark_mode change turns dark mode on.
     */
    public final Paint tintPaint = new Paint(1);
    public final RectF boundsRect = new RectF();
    public final Path clipPath = new Path();
    /**
     * Draws the wallpaper with SRC_IN, so the bitmap shows only where the canvas already has
     * pixels; its alpha comes from setOpacity.
     */
    public final Paint bitmapPaint = new Paint(3);
    public final Paint maskPaint = new Paint(3);
    /**
     * Modes 1 to 4 are gated by the dock, folder, widget and search preferences; modes 6 and 7
     * draw the wallpaper whenever one exists; mode 5 never does.
     */
    public final int mode;
    public boolean widgetBlur;
    public boolean dockBlur;
    public boolean folderBlur;
    public boolean searchBlur;
    public final SharedPreferences prefs;
    /**
     * Values above zero round all four corners through buildRoundedPath; zero or less draws plain
     * rectangles.
     */
    public final float cornerRadius;
    /**
     * Fills the view shape before the wallpaper so that SRC_IN has pixels to keep; mode 4 skips
     * it.
     */
    public final Paint backgroundPaint;
    /**
     * Plain tint used for the flat fallback fill and, in mode 6, in place of tintPaint.
     */
    public final Paint overlayPaint;
    public ScriptIntrinsicBlur blurScript;
    public boolean darkMode;
    /**
     * Cleared by setAlpha with any value other than 255, which makes draw paint nothing at all.
     */
    public boolean visible;
    public final Rect padding;
    /**
     * Last dark_mode value read; while it and darkMode disagree, a dark_mode change updates only
     * this field.
     */
    public boolean darkModeCached;
    public Context context;
    public int lightTint;
    public int darkTint;

    /**
     * The loader is stored before its context is read for preferences. A failure while building
     * the blur script leaves blurScript null, and onWallpaperChanged checks for that.
     */
    public BlurDrawable2(BlurWallpaperLoader loader, float radius, int mode) {
        new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        visible = true;
        padding = new Rect();
        lightTint = 0x33FFFFFF;
        darkTint = 0x50000000;
        new Canvas();

        source = loader;
        prefs = PreferenceManager.getDefaultSharedPreferences(source.context);
        try {
            prefs.registerOnSharedPreferenceChangeListener(this);
        } catch (Exception ignored) {}

        this.mode = mode;
        cornerRadius = radius;
        // The switch in refreshSettings reads mode and prefs, so this call must stay after both
        // are assigned.
        refreshSettings();

        int color = source.wallpaperColor;
        try {
            if (FeatureFlags.blurSupported) {
                RenderScript rs = RenderScript.create(source.context);
                blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                blurScript.setRadius(source.blurRadius);

            }
        } catch (Exception ignored) {}
    }

    /**
     * Resets all four gates to their defaults, then reads only the gate for this mode, so the
     * other gates keep those defaults (widgetBlur true, the rest false). It also sets darkMode
     * false and ends by restoring SCREEN on tintPaint, so a later call, as from
     * onWallpaperChanged, undoes a dark tint set by onSharedPreferenceChanged.
     */
    public void refreshSettings() {
        dockBlur = false;
        widgetBlur = true;
        searchBlur = false;
        folderBlur = false;

        if (prefs == null) {
            tintPaint.setColor(0x3EFFFFFF);
        } else {
            darkMode = false;
            darkModeCached = false;
            // Mode 1 sets no tint color, and modes 6 and 7 also replace darkTint, which the mode 6
            // overlay and the fallback fill use.
            switch (mode) {
                case 1:
                    darkMode = false;
                    dockBlur = prefs.getBoolean("preference_blur_dock", true);
                    break;
                case 2:
                    lightTint = 0x63B3B3B3;
                    tintPaint.setColor(lightTint);
                    folderBlur = prefs.getBoolean("preference_blur_folder", false);
                    break;
                case 3:
                    darkMode = false;
                    lightTint = 0x5AFFFFFF;
                    tintPaint.setColor(lightTint);
                    widgetBlur = prefs.getBoolean("preference_blur_widget", true);
                    break;
                case 4:
                    darkMode = false;
                    int currentColor;
                    if (source.isDark()) currentColor = darkMode ? darkTint : 0x55EEEEEE;
                    else currentColor = darkMode ? 0xBB222222 : 0x55EEEEEE;
                    tintPaint.setColor(currentColor);
                    searchBlur = prefs.getBoolean("preference_blur_search", true);
                    break;
                case 5:
                    darkMode = false;
                    lightTint = 0x59FFFFFF;
                    tintPaint.setColor(lightTint);
                    break;
                case 6:
                    darkTint = 0x60000000;
                    lightTint = 0x2EFFFFFF;
                    tintPaint.setColor(lightTint);
                    break;
                case 7:
                    darkTint = 0x60000000;
                    lightTint = 0x2EFFFFFF;
                    // Mode 7 tints with its own fixed color, not lightTint, but still stores
                    // lightTint for the fallback fill.
                    tintPaint.setColor(0x40000000);
                    break;
            }
        }

        // Setup paint Xfermodes
        tintPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));


    }

    /**
     * Builds a path with all four corners rounded over the given bounds,
     * narrowed horizontally by the padding and kept centered.
     *
     * @param bounds view bounds
     * @param radius corner radius
     */
    public void buildRoundedPath(RectF bounds, float radius) {
        clipPath.reset();
        // Example: bounds 200 wide starting at 0 with padding left 10 and right 30 give w 160 and
        // centerX 100, so the path runs from 20 to 180; the total padding narrows it, and uneven
        // padding is split evenly between the two sides.
        float w = bounds.width() - padding.left - padding.right;
        float centerX = bounds.left + bounds.width() / 2.0f;
        float left = centerX - w / 2.0f;
        float right = centerX + w / 2.0f;
        float top = bounds.top;
        float bottom = bounds.bottom;
        // Each corner is a quadratic curve whose control point is the corner itself, running from
        // radius away on one edge to radius away on the other.
        clipPath.moveTo(left, top + radius);
        clipPath.quadTo(left, top, left + radius, top);
        clipPath.lineTo(right - radius, top);
        clipPath.quadTo(right, top, right, top + radius);
        clipPath.lineTo(right, bottom - radius);
        clipPath.quadTo(right, bottom, right - radius, bottom);
        clipPath.lineTo(left + radius, bottom);
        clipPath.quadTo(left, bottom, left, bottom - radius);
        clipPath.close();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) return;

        // Falls back to the loader's default bitmap; if both are null, the flat fill at the end is
        // drawn.
        Bitmap wallpaper = source.wallpaperBitmap;
        if (wallpaper == null) wallpaper = source.defaultBitmap;
        final boolean wallpaperDisabled = source.isDark();
        float r = cornerRadius;
        Paint alphaPaint = overlayPaint;

        if (!wallpaperDisabled && wallpaper != null) {
            // Modes 1 to 4 need their gate, modes 6 and 7 need none, and mode 5 or any other value
            // always gets the flat fill.
            if ((mode == 1 && dockBlur) || (mode == 2 && folderBlur) || (mode == 3 && widgetBlur) || (mode == 4 && searchBlur) || (mode == 6) || mode == 7) {
                // Example: offset 120 and screenY 300 draw the bitmap at (-120, -300), so
                // wallpaper pixel (120, 300) lands at the drawable's top-left corner.
                float x = -offset - shift;
                float y = -screenY;
                float maskSpacing = 0;
                boundsRect.isEmpty();
                // The rectangle starts at zero in local canvas coordinates and takes only the size
                // of the bounds, not their position.
                boundsRect.set(maskSpacing, maskSpacing, getBounds().width(), getBounds().height());
                // Mode 4 paints no background, so SRC_IN keeps the wallpaper only where the canvas
                // already holds content under it.
                if (mode != 4) {
                    Paint bgPaint = backgroundPaint;
                    if (r > 0.0f) {
                        buildRoundedPath(boundsRect, r);
                        canvas.drawPath(clipPath, bgPaint);
                    } else {
                        canvas.drawRect(boundsRect, bgPaint);
                    }
                }
                canvas.drawBitmap(wallpaper, x, y, bitmapPaint);
                Paint paint = tintPaint;
                // In mode 6 the tint pass switches to overlayPaint, which has no xfermode set
                // here, instead of the blended tintPaint.
                if (paint.getColor() != 0) {
                    if (mode == 6) {
                        alphaPaint.setColor(darkMode ? darkTint : lightTint);
                        paint = alphaPaint;
                    }
                    if (r > 0.0f) {
                        buildRoundedPath(boundsRect, r);
                        canvas.drawPath(clipPath, paint);
                        return;
                    }
                    canvas.drawRect(boundsRect, paint);
                }
                return;
            }
        }
        // Fallback: one fill of the view shape in the dark or light tint, with no wallpaper.
        alphaPaint.setColor(darkMode ? darkTint : lightTint);
        Paint finalAlphaPaint = alphaPaint;
        float maskSpacing1 = 0;
        boundsRect.isEmpty();
        boundsRect.set(maskSpacing1, maskSpacing1, getBounds().width(), getBounds().height());
        if (!(r > 0.0f)) {
            canvas.drawRect(boundsRect, finalAlphaPaint);
            return;
        }
        buildRoundedPath(boundsRect, r);
        canvas.drawPath(clipPath, finalAlphaPaint);
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Applies the loader's current blur radius to the script when one exists, then rereads
     * settings, which also resets darkMode to false, and repaints.
     */
    @Override
    public void onWallpaperChanged() {
        if (FeatureFlags.blurSupported && blurScript != null) {
            try {
                blurScript.setRadius(source.blurRadius);
            } catch (Exception ignored) {}
        }
        refreshSettings();
        invalidateSelf();
    }

    @Override
    public void onOffsetChanged(float offset) {
        this.offset = offset;
        invalidateSelf();
    }

    /**
     * Any alpha other than 255 hides the drawable completely instead of fading it; fading the
     * wallpaper goes through setOpacity.
     */
    @Override
    public void setAlpha(int alpha) {
        visible = alpha == this.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter filter) {}

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        try {
            super.setBounds(left, top, right, bottom);
        } catch (Throwable ignored) {}
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences changedPrefs, String key) {
        int currentColor;
        switch (key) {
            case "dark_mode":
                // When darkMode and the cache already disagree, only the cache takes the new value
                // and nothing repaints; otherwise both take it and the tint is rebuilt.
                if (darkMode != darkModeCached) {
                    darkModeCached = prefs.getBoolean(key, false);
                    return;
                }
                darkMode = darkModeCached = prefs.getBoolean(key, false);
                // Mode 4 has its own pair of tint colors, while other modes use darkTint or
                // lightTint; dark mode also switches the blend from SCREEN to OVERLAY.
                if (mode == 4) {
                    currentColor = darkMode ? 0x0D000000 : 0x0DFFFFFF;
                } else currentColor = darkMode ? darkTint : lightTint;
                tintPaint.setXfermode(new PorterDuffXfermode(darkMode ? PorterDuff.Mode.OVERLAY : PorterDuff.Mode.SCREEN));
                tintPaint.setColor(currentColor);
                invalidateSelf();
                return;
            // Gate keys use the same defaults as refreshSettings; any other key falls through to a
            // repaint with no change in state.
            case "preference_blur_widget":
                widgetBlur = prefs.getBoolean(key, true);
                break;
            case "preference_blur_dock":
                dockBlur = prefs.getBoolean(key, true);
                break;
            case "preference_blur_search":
                searchBlur = prefs.getBoolean(key, true);
                break;
            case "preference_blur_folder":
                folderBlur = prefs.getBoolean(key, false);
                break;
        }
        invalidateSelf();
    }

    /** The folder's fade sets how opaque the blurred wallpaper draws (0-255). */
    public void setOpacity(int opacity) {
        bitmapPaint.setAlpha(opacity);
    }
}
