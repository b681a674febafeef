package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.welrovan.os14.launcher.compat.LauncherActivityInfoCompat;
import com.welrovan.os14.launcher.compat.LauncherAppsCompat;
import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.util.ComponentKey;

import java.util.HashMap;

/**
 * Titles and icon bitmaps of the installed apps, loaded once per component and user.
 */
public class IconCache {
    private static class CacheEntry {
        Bitmap icon;
        CharSequence title;
    }

    private final Context mContext;
    private final HashMap<ComponentKey, CacheEntry> mCache = new HashMap<>();
    private final int mIconSize;
    private Bitmap mDefaultIcon;

    public IconCache(Context context) {
        mContext = context;
        mIconSize = (int) (48 * context.getResources().getDisplayMetrics().density);
        readAppliedColor();
    }

    /**
     * The colour applied in the picker's Colours section (color_cfg, its system palette) is the
     * colour behind the icons and the seed of the colour scheme; without one the wallpaper's is used.
     */
    private void readAppliedColor() {
        try {
            String palette = new org.json.JSONArray(setting("color_cfg")).getJSONObject(0)
                    .getString(com.android.customization.model.color.FlowerBehavior.SYSTEM_PALETTE);
            mAppliedColor = 0xff000000 | Integer.parseInt(palette, 16);
            mColorBg = mAppliedColor;
            mColorFg = androidx.core.graphics.ColorUtils.calculateLuminance(mAppliedColor) > 0.5 ? 0xff000000 : 0xffffffff;
        } catch (org.json.JSONException | RuntimeException e) {
            mAppliedColor = 0;
        }
    }

    public Context getContext() {
        return mContext;
    }

    private Bitmap createIconBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(mIconSize, mIconSize, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(0, 0, mIconSize, mIconSize);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    private synchronized Bitmap getDefaultIcon() {
        if (mDefaultIcon == null) {
            mDefaultIcon = createIconBitmap(mContext.getPackageManager().getDefaultActivityIcon());
        }
        return mDefaultIcon;
    }

    public boolean isDefaultIcon(Bitmap icon) {
        return mDefaultIcon == icon;
    }

    private CacheEntry cacheLocked(ComponentName component, LauncherActivityInfoCompat info, UserHandleCompat user) {
        ComponentKey key = new ComponentKey(component, user);
        CacheEntry entry = mCache.get(key);
        if (entry == null) {
            entry = new CacheEntry();
            if (info != null) {
                entry.title = info.getLabel();
                Bitmap changed = changedIcon(component);
                entry.icon = changed != null ? changed : shaped(component, createIconBitmap(info.getIcon()));
                mCache.put(key, entry);
            } else {
                entry.title = component == null ? "" : component.getPackageName();
                entry.icon = getDefaultIcon();
            }
        }
        return entry;
    }

    /**
     * The icon in the styles picked in the customization picker, drawn as its previews draw them
     * (Utilities.createWallpaperAdapterBitmap): the shapes ("icon_shape_name", up to four), the stroke
     * ("icon_stroke_name"), the back plates ("icon_back_name") and the stickers ("icon_decorator_name").
     * Of several shapes, plates or stickers each app takes one by its component's hash.
     */
    private Bitmap shaped(ComponentName component, Bitmap icon) {
        if (mStyles == null) {
            mStyles = new IconStyles();
        }
        String names = mStyles.shapes;
        java.util.ArrayList backs = mStyles.backs;
        java.util.ArrayList decors = mStyles.decors;
        com.android.customization.model.stroke.IconStrokeOption stroke = mStyles.stroke;
        boolean noShape = names == null || names.isEmpty() || "none".equals(names);
        if (noShape && backs.isEmpty()) {
            return icon;
        }
        int pick = Math.abs(component.hashCode());
        app.graphics.IconShape shape = app.graphics.IconShape.NONE;
        if (!noShape) {
            String[] shapes = names.split(";");
            shape = com.android.wallpaper.module.LauncherPrimeUtil.shapeFromName(shapes[pick % shapes.length]);
        }
        return Utilities.createWallpaperAdapterBitmap(icon, null, false, mContext,
                new app.graphics.BitmapProcessor(mContext, mIconSize), mColorBg, mColorFg, shape,
                decors.isEmpty() ? null : (com.android.customization.model.decorator.IconDecOption) decors.get(pick % decors.size()),
                null,
                backs.isEmpty() ? null : (com.android.customization.model.iconback.IconBackOption) backs.get(pick % backs.size()),
                stroke);
    }

    /** The styles picked in the customization picker, read once for all icons until the cache is flushed. */
    private IconStyles mStyles;

    private final class IconStyles {
        final String shapes = setting("icon_shape_name");
        final java.util.ArrayList backs = backs();
        final java.util.ArrayList decors = app.decorator.ImageDecorParser.parseDecorList(setting("icon_decorator_name"));
        final com.android.customization.model.stroke.IconStrokeOption stroke = stroke();

        private java.util.ArrayList backs() {
            try {
                return androidx.core.content.res.a_2.parseBacks(setting("icon_back_name"));
            } catch (org.json.JSONException e) {
                return new java.util.ArrayList();
            }
        }

        private com.android.customization.model.stroke.IconStrokeOption stroke() {
            String stroke = setting("icon_stroke_name");
            return stroke == null ? null : new com.google.gson.Gson().fromJson(stroke, com.android.customization.model.stroke.IconStrokeOption.class);
        }
    }

    /** The value saved under key through GridUriProvider, or null. */
    private String setting(String key) {
        try (android.database.Cursor cursor = mContext.getContentResolver().query(
                new app.launcher.GridUriProvider(mContext).getUri(key), null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The picture the user gave this app's icon (EditItemInfo), kept in IconStore "change_icon" and its file. */
    private Bitmap changedIcon(ComponentName component) {
        String name = app.holder.TaggedWrapper.setValue(component.getPackageName(), component.getClassName());
        if (!prefs.IconStore.getInstance(mContext).prefs("change_icon").contains(name)) {
            return null;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(app.holder.TaggedWrapper.addText(component.getPackageName(), name))) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Fills in the app's title and icon. */
    public synchronized void getTitleAndIcon(AppInfo application, LauncherActivityInfoCompat info) {
        CacheEntry entry = cacheLocked(application.componentName, info, application.user);
        application.title = entry.title;
        application.setIconBitmap(entry.icon);
    }

    /** Fills in the shortcut's title and icon from the activity it starts. */
    public synchronized void getTitleAndIcon(ShortcutInfo shortcutInfo, ComponentName component,
                                             LauncherActivityInfoCompat info, UserHandleCompat user, boolean usePkgIcon) {
        CacheEntry entry = cacheLocked(component, info, user);
        shortcutInfo.title = entry.title;
        shortcutInfo.setIcon(entry.icon);
    }

    public synchronized Bitmap getIcon(Intent intent, UserHandleCompat user) {
        ComponentName component = intent == null ? null : intent.getComponent();
        if (component == null) {
            return getDefaultIcon();
        }
        LauncherActivityInfoCompat info = LauncherAppsCompat.getInstance(mContext).resolveActivity(intent, user);
        return cacheLocked(component, info, user).icon;
    }

    public synchronized void remove(ComponentName component, UserHandleCompat user) {
        mCache.remove(new ComponentKey(component, user));
    }

    public synchronized void flush() {
        mCache.clear();
        mStyles = null;
        // The shape backings are drawn in the stroke and back colours of their first use: drawn again.
        Utilities.tempPathDrawableMap.clear();
    }

    /** The colors made from the home wallpaper's main color; null when the wallpaper gives none. */
    public palette.ColorScheme getColorScheme() {
        if (mAppliedColor != 0) return new palette.ColorScheme(mAppliedColor);
        if (android.os.Build.VERSION.SDK_INT < 27) return null;
        android.app.WallpaperColors colors = android.app.WallpaperManager.getInstance(mContext)
                .getWallpaperColors(android.app.WallpaperManager.FLAG_SYSTEM);
        return colors == null ? null : new palette.ColorScheme(colors.getPrimaryColor().toArgb());
    }

    /** The wallpaper colours changed: the icons are drawn again, with the new colours. */
    public void updateColorAdapter() {
        readAppliedColor();
        flush();
    }

    public String mThemePackage;
    public boolean mHadChangeTheme;
    private int mColorBg = 0xffffffff;
    private int mColorFg = 0xff000000;
    private int mAppliedColor;

    private com.welrovan.os14.launcher.theme.ThemeUtil mThemeUtil;

    /** The icon compositing of the icon theme in use. */
    public com.welrovan.os14.launcher.theme.ThemeUtil getThemeUtil() {
        if (mThemeUtil == null) {
            mThemeUtil = new com.welrovan.os14.launcher.theme.ThemeUtil(mContext, false);
        }
        mThemeUtil.themePackage = mThemePackage;
        return mThemeUtil;
    }

    /** The icon theme the icons are drawn with; the icons cached so far are dropped. */
    public void setThemePackage(String pkg) {
        mThemePackage = pkg;
        flush();
    }

    /** The icons of a preview are made again, under the theme just set. */
    public void setTempIconCache() {
        flush();
    }

    /** Preview colours from the wallpaper colours in WallpaperColorWrap.h: its main colour behind, dark or light glyphs on it. */
    public void updateColorAdapterPreview() {
        com.android.wallpaper.util.WallpaperColorWrap colors = com.android.wallpaper.util.WallpaperColorWrap.h;
        if (colors != null) {
            mColorBg = colors.primaryColor;
            mColorFg = (colors.getColorHints() & com.android.wallpaper.util.WallpaperColorWrap.HINT_SUPPORTS_DARK_TEXT) != 0 ? 0xff000000 : 0xffffffff;
        }
        flush();
    }

    public int getColorBg() {
        return mColorBg;
    }

    public int getColorFg() {
        return mColorFg;
    }

    /** Drops every cached icon, the default one too. */
    public synchronized void clearAndDestroy() {
        mCache.clear();
        mDefaultIcon = null;
    }
}
