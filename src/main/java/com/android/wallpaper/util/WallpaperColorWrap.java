package com.android.wallpaper.util;

import android.app.WallpaperColors;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The main colors of a wallpaper and whether dark text reads well on it. Wraps the platform
 * WallpaperColors where there is one, and works them out from the picture on older releases.
 */
public final class WallpaperColorWrap implements Parcelable {
    /** Color hint: the wallpaper is light enough for dark text. */
    public static final int HINT_SUPPORTS_DARK_TEXT = 1;

    /** Last known colors of the home and lock wallpapers, shared by the picker and the launcher. */
    public static WallpaperColorWrap sHomeColors;
    public static WallpaperColorWrap sLockColors;
    public static WallpaperColorWrap f_2;
    public static WallpaperColorWrap h;
    public static WallpaperColorWrap wallpaperColors;
    public static WallpaperColorWrap secondaryWallpaperColors;
    public static WallpaperColorWrap lockColorWrap;
    public static WallpaperColorWrap systemColorWrap;

    public final int primaryColor;
    public final int secondaryColor;
    public final int tertiaryColor;
    public final int colorHints;
    /** The platform colors this was made from, or null. */
    public final WallpaperColors colors;

    public WallpaperColorWrap(int primaryColor, int secondaryColor, int tertiaryColor, int colorHints, WallpaperColors colors) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.colorHints = colorHints;
        this.colors = colors;
    }

    public WallpaperColorWrap(Parcel source) {
        this(source.readInt(), source.readInt(), source.readInt(), source.readInt(), null);
    }

    public int getColorHints() {
        return colorHints;
    }

    public static WallpaperColorWrap fromColors(WallpaperColors colors) {
        return fromWallpaperColors(colors);
    }

    public static WallpaperColorWrap fromWallpaperColors(WallpaperColors colors) {
        int primary = colors.getPrimaryColor().toArgb();
        int secondary = colors.getSecondaryColor() != null ? colors.getSecondaryColor().toArgb() : primary;
        int tertiary = colors.getTertiaryColor() != null ? colors.getTertiaryColor().toArgb() : secondary;
        int hints = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? colors.getColorHints() & HINT_SUPPORTS_DARK_TEXT : hintsFor(primary);
        return new WallpaperColorWrap(primary, secondary, tertiary, hints, colors);
    }

    public static WallpaperColorWrap b(Bitmap bitmap) {
        return fromBitmap(bitmap);
    }

    public static WallpaperColorWrap fromBitmap(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            return fromWallpaperColors(WallpaperColors.fromBitmap(bitmap));
        }
        // The average of the picture stands for all three colors.
        int average = Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0);
        return new WallpaperColorWrap(average, average, average, hintsFor(average), null);
    }

    public static WallpaperColorWrap extract(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return fromBitmap(((BitmapDrawable) drawable).getBitmap());
        }
        int width = Math.max(1, Math.min(drawable.getIntrinsicWidth(), 112));
        int height = Math.max(1, Math.min(drawable.getIntrinsicHeight(), 112));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return fromBitmap(bitmap);
    }

    private static int hintsFor(int color) {
        return Color.luminance(color) > 0.5f ? HINT_SUPPORTS_DARK_TEXT : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WallpaperColorWrap)) return false;
        WallpaperColorWrap other = (WallpaperColorWrap) o;
        return primaryColor == other.primaryColor && secondaryColor == other.secondaryColor
                && tertiaryColor == other.tertiaryColor && colorHints == other.colorHints;
    }

    @Override
    public int hashCode() {
        return Objects.hash(primaryColor, secondaryColor, tertiaryColor, colorHints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(primaryColor);
        dest.writeInt(secondaryColor);
        dest.writeInt(tertiaryColor);
        dest.writeInt(colorHints);
    }
}
