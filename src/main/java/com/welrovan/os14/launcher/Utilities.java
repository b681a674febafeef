/*
 * Static helpers for a launcher: building and restyling icon bitmaps, capturing views as bitmaps,
 * mapping coordinates between views, probing screen and navigation-bar geometry, blurring and
 * compositing bitmaps, and small intent, preference and text utilities. Most icon routines share
 * one static Canvas, sCanvas, and take its lock before pointing it at a new bitmap, so callers do
 * not interleave drawing on it. Icon sizes live in static fields that start at -1 and are filled
 * by initStatics or setIconSize; the Drawable-based builders call initStatics themselves when they
 * still see -1. The analyzers isIOSRuleAndScaleIcon and isS8RuleAndScaleIcon return a four-float
 * array whose shape flags, scale and sampled corner color decide which branch each style method
 * takes. Several results are cached in static state: per-shape masks in tempPathDrawableMap,
 * per-type scales in S_ICON_SIZE_MAP, clip ratios in mNormalInClipScale and mNormalOutClipScale,
 * and the full-screen check.
 */
package com.welrovan.os14.launcher;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TtsSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import app.graphics.BitmapProcessor;
import app.graphics.IconShape;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.graphics.IconNormalizer;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.theme.ThemeUtil;
import com.lib.request.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Utilities {
    /**
     * Each ATLEAST_ flag is computed once in the static block by comparing Build.VERSION.SDK_INT
     * with a platform version code, so callers can branch on API level without repeating the
     * comparison.
     */
    public static final boolean ATLEAST_LOLLIPOP;
    public static final boolean ATLEAST_LOLLIPOP_MR1;
    public static final boolean ATLEAST_MARSHMALLOW;
    public static final boolean ATLEAST_NOUGAT;
    public static final boolean ATLEAST_NOUGAT_MR1;
    public static final boolean ATLEAST_OREO;
    public static final boolean ATLEAST_OREO_1;
    public static final boolean ATLEAST_P;
    public static final boolean ATLEAST_Q;
    public static final boolean ATLEAST_R;
    public static final boolean ATLEAST_S;
    public static final boolean ATLEAST_T;
    public static final boolean ATLEAST_JB;
    public static final boolean ATLEAST_JB_MR1;
    public static final boolean ATLEAST_JB_MR2;
    public static final boolean ATLEAST_KITKAT;
    public static final boolean ATLEAST_U;
    /**
     * Each IS_ flag compares the fixed literal "com.welrovan.os14.launcher" with another literal
     * in the static block, so its value is settled at class load; IS_IOS_LAUNCHER is the only one
     * of them that is not final and can be reassigned later.
     */
    public static final boolean IS_CREATIVE_LAUNCHER;
    public static boolean IS_IOS_LAUNCHER;
    public static final boolean IS_IOS_REAL_LAUNCHER;
    public static final boolean IS_LOVER_LAUNCHER;
    public static final boolean IS_OS14_LAUNCHER;
    public static final boolean IS_S20_LAUNCHER;
    public static final boolean IS_S10_LAUNCHER;
    public static final boolean IS_XDROID_LAUNCHER;
    public static final boolean IS_X_LAUNCHER;
    /**
     * Cache keyed by IconShape that createWallpaperAdapterBitmap fills on first use; once an entry
     * exists, later calls for the same shape reuse its adaptive scale and its mask drawables,
     * including any colors and color filters already applied to them.
     */
    public static final HashMap<IconShape, IconShapeConfig> tempPathDrawableMap;
    /**
     * Pool sized from the CPU count: core size cpuNumber + 1, maximum cpuNumber * 2 + 1,
     * one-second keep-alive. With an unbounded LinkedBlockingQueue, tasks beyond the core threads
     * wait in the queue instead of starting extra threads.
     */
    public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    /**
     * Maps an icon type to the scale returned by resizeIconScale; a missing or zero entry makes
     * that method compute and store a new value.
     */
    public static final SparseArray<Float> S_ICON_SIZE_MAP;
    /**
     * Scratch rectangle used while the sCanvas lock is held to remember a drawable's bounds so
     * they can be put back after drawing.
     */
    private static final Rect sOldBounds;
    private static final Pattern sTrimPattern;
    /**
     * Ratios of the background mask's bounds to the normalizer's maximum size; 0 means not
     * computed yet. Whichever of addIOSStyle or addSquareRoundBitmap runs first fills both fields
     * from the drawable held in Launcher.sBackgroundIconBelow at that moment, and both methods
     * reuse those values afterwards.
     */
    private static float mNormalInClipScale;
    private static float mNormalOutClipScale;
    /**
     * Counts calls to abx; it is reset to 0 each time the check there runs.
     */
    private static int S_COUNT = 0;
    /**
     * Icon size in pixels; -1 until initStatics or setIconSize runs, and the lazy checks in the
     * icon builders test this value against -1.
     */
    private static int sIconHeight;
    /**
     * Size of the output bitmaps the icon builders create; both setters make it equal to the icon
     * size.
     */
    public static int sIconTextureHeight;
    public static int sIconTextureWidth;
    private static int sIconWidth;
    /**
     * These paints are created in the static block and configured in initStatics.
     */
    private static final Paint sBlurPaint;
    /**
     * Shared canvas for icon drawing, also used as the lock object; its draw filter, set in the
     * static block, turns bitmap filtering on and dithering off for every draw through it.
     */
    private static final Canvas sCanvas;
    private static final Paint sDisabledPaint;
    private static final Paint sGlowColorFocusedPaint;
    private static final Paint sGlowColorPressedPaint;
    /**
     * Scratch location arrays for getCenterDeltaInScreenSpace; they are not guarded by a lock, so
     * that method must be called from one thread at a time.
     */
    static final int[] sLoc0;
    static final int[] sLoc1;
    /**
     * Cached result of isAllScreenDevice; volatile so a value written by one thread is seen by
     * others.
     */
    private static volatile boolean mIsAllScreenDevice;
    private static volatile boolean mHasCheckAllScreen;

    /**
     * Restyles an icon into the rounded iOS look. Icons the analyzer rates as fitting the shape
     * are enlarged so their content matches the mask's clip ratios and then cut with
     * ios_icon_mask; other icons are shrunk to 80% and laid over a copy of the translucent mask
     * tinted with the color sampled from their corners. Returns a new bitmap the size of the
     * input.
     */
    public static Bitmap addIOSStyle(Context context, Bitmap bitmap, BitmapProcessor bitmapProcessor) {
        boolean sIsRuleIcon;
        // temp[0] is 1 or -1 for the fill test, temp[1] the scale, temp[2] the shape-match flag
        // and temp[3] the sampled corner color, or -1 when none was found.
        float[] temp = isIOSRuleAndScaleIcon(bitmap);
        // An icon counts as a rule icon when its outline matched the shape (temp[2] == 1) or it
        // filled the box evenly (temp[0] == 1).
        if (temp[2] == 1 || temp[0] == 1) {
            sIsRuleIcon = true;
        } else {
            sIsRuleIcon = false;
        }
        if (sIsRuleIcon) {
            // If the processor returns a replacement, the flags are overwritten so the later test
            // (temp[0] >= 0 and temp[2] != 1) always picks the masking branch; temp[1] = 1 records
            // a neutral scale.
            if (bitmapProcessor != null && Utilities.ATLEAST_LOLLIPOP) {
                Bitmap addWhite = bitmapProcessor.processIosIcon(bitmap);
                if (addWhite != null) {
                    temp[0] = 1;
                    temp[2] = 0;
                    temp[1] = 1;
                    bitmap = addWhite;
                }
            }
        }
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        synchronized (sCanvas) {
            // The masking branch also runs when temp[0] is 0, which only happens when the analyzer
            // got a null or recycled bitmap; temp[0] == -1 or temp[2] == 1 send the icon to the
            // shrink-and-back branch.
            if (temp[0] >= 0 && temp[2] != 1) {
                IconNormalizer normalizer = IconNormalizer.getInstance(context);
                // The background drawable is static and shared with other styling methods; it is
                // loaded only when nothing has set it yet.
                if (Launcher.sBackgroundIconBelow == null) {
                    Launcher.sBackgroundIconBelow = (BitmapDrawable) context.getResources()
                            .getDrawable(R.drawable.ios_icon_mask_white_translucent);
                }
                // SRC_ATOP with white recolors every visible pixel of the shared drawable while
                // keeping its alpha; the filter stays on that drawable for later users.
                Launcher.sBackgroundIconBelow.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                // Computed once per process from the mask bitmap; a later change of
                // Launcher.sBackgroundIconBelow does not refresh these ratios.
                if (mNormalInClipScale == 0) {
                    Rect backRects[] = normalizer.getMinBound(Launcher.sBackgroundIconBelow.getBitmap());
                    // Example: if the inner bound of the mask is 160 px wide and the normalizer's
                    // maximum size is 200 px, mNormalInClipScale is 160 / 200 = 0.8.
                    mNormalInClipScale = (Math.max(backRects[1].width(), backRects[1].height()) * 1.0f) /
                            Math.min(normalizer.getmMaxSize(), Launcher.sBackgroundIconBelow.getBitmap().getWidth());
                    mNormalOutClipScale = (Math.max(backRects[0].width(), backRects[0].height()) * 1.0f) /
                            Math.min(normalizer.getmMaxSize(), Launcher.sBackgroundIconBelow.getBitmap().getWidth());
                }
                // The same two bounds measured on the icon itself, using the smaller side of each
                // rectangle and the larger side of the bitmap.
                Rect rects[] = normalizer.getMinBound(bitmap);
                float inClipScale = (Math.min(rects[1].width(), rects[1].height()) * 1.0f) /
                        Math.min(normalizer.getmMaxSize(),
                                Math.max(bitmap.getWidth(), bitmap.getHeight()));
                float outClipScale = (Math.min(rects[0].width(), rects[0].height()) * 1.0f) /
                        Math.min(normalizer.getmMaxSize(),
                                Math.max(bitmap.getWidth(), bitmap.getHeight()));
                // Takes the larger correction so both bounds reach at least the mask's ratios.
                // Example: mask inner 0.8 against icon inner 0.64 gives 1.25, mask outer 0.9
                // against icon outer 0.9 gives 1.0, so the icon is drawn at 1.25.
                float scale = Math.max(mNormalInClipScale / inClipScale,
                        mNormalOutClipScale / outClipScale);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                bitmapDrawable.setBounds(rect);
                Bitmap bgBitmap = Bitmap.createBitmap(rect.width(), rect.height(),
                        Bitmap.Config.ARGB_8888);
                sCanvas.setBitmap(bgBitmap);
                sCanvas.save();
                // Scaling about the center keeps the icon centered; with a scale above 1 the outer
                // edges fall outside the bitmap and are cropped.
                sCanvas.scale(scale, scale, rect.width() / 2, rect.height() / 2);
                bitmapDrawable.draw(sCanvas);
                sCanvas.restore();
                BitmapDrawable iosMask = (BitmapDrawable) context.getResources()
                        .getDrawable(R.drawable.ios_icon_mask);
                iosMask.setBounds(rect);
                // DST_IN keeps the already drawn icon only where the mask is opaque, cutting it to
                // the mask outline.
                iosMask.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                iosMask.draw(sCanvas);
                return bgBitmap;
            } else {
                // Corner color from the analyzer; -1 when the corners disagreed or could not be
                // read.
                int background_color = (int) temp[3];
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                bitmapDrawable.setBounds(rect);
                Bitmap bgBitmap = Bitmap.createBitmap(rect.width(), rect.height(),
                        Bitmap.Config.ARGB_8888);
                sCanvas.setBitmap(bgBitmap);
                sCanvas.save();
                // Icons that matched the shape keep full size here; others shrink to 80% about the
                // center, so a 192 px icon fills a centered 153.6 px box.
                if (temp[2] != 1) {
                    sCanvas.scale(0.80f, 0.80f, rect.width() / 2, rect.height() / 2);
                }
                bitmapDrawable.draw(sCanvas);
                sCanvas.restore();
                if (Launcher.sBackgroundIconBelow == null) {
                    Launcher.sBackgroundIconBelow = (BitmapDrawable) context.getResources()
                            .getDrawable(R.drawable.ios_icon_mask_white_translucent);
                }
                Launcher.sBackgroundIconBelow.setBounds(rect);
                // Forces full opacity while keeping the sampled RGB; with the default -1 this
                // gives opaque white, and 0x80336699 becomes 0xFF336699.
                int color = Color.argb(255, Color.red(background_color),
                        Color.green(background_color), Color.blue(background_color));
                Launcher.sBackgroundIconBelow.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                // DST_OVER paints the tinted mask only behind existing pixels, so it shows as a
                // background around the shrunken icon. The xfermode and color filter remain set on
                // the shared drawable afterwards.
                Launcher.sBackgroundIconBelow.getPaint()
                        .setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                Launcher.sBackgroundIconBelow.draw(sCanvas);
                return bgBitmap;
            }
        }
    }

    /**
     * Square-rounded variant of addIOSStyle, driven by isS8RuleAndScaleIcon and
     * square_round_icon_mask. Icons that fill the box are enlarged to the mask's clip ratios and
     * cut with DST_IN; the others are shrunk to 80% and drawn over the mask tinted with their
     * corner color.
     */
    public static Bitmap addSquareRoundBitmap(Context mContext, Bitmap originBitmap,
            BitmapProcessor bitmapProcessor) {
        boolean sIsRuleIcon;
        float[] temp = isS8RuleAndScaleIcon(originBitmap);
        Rect rect = new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        Resources res = mContext.getResources();
        // The rule flag is the inverse of the branch test below: anything not headed for the
        // masking branch counts as a rule icon and is offered to the processor first.
        if (temp[0] >= 0 && temp[2] != 1) {
            sIsRuleIcon = false;
        } else {
            sIsRuleIcon = true;
        }
        if (sIsRuleIcon) {
            if (bitmapProcessor != null && Utilities.ATLEAST_LOLLIPOP) {
                // A non-null result replaces the source and forces the masking branch by setting
                // temp[0] to 1 and temp[2] to 0.
                Bitmap addWhite = bitmapProcessor.processIcon(originBitmap);
                if (addWhite != null) {
                    temp[0] = 1;
                    temp[2] = 0;
                    originBitmap = addWhite;
                }
            }
        }
        if (temp[0] >= 0 && temp[2] != 1) {
            IconNormalizer normalizer = IconNormalizer.getInstance(mContext);
            // Only loads its own mask when the shared field is empty; if addIOSStyle filled it
            // earlier, that translucent mask is used here for both the ratios and the cut, and the
            // reverse holds too.
            if (Launcher.sBackgroundIconBelow == null) {
                Launcher.sBackgroundIconBelow = (BitmapDrawable) mContext.getResources()
                        .getDrawable(R.drawable.square_round_icon_mask);
            }
            if (mNormalInClipScale == 0) {
                Rect backRects[] = normalizer.getMinBound(Launcher.sBackgroundIconBelow.getBitmap());
                mNormalInClipScale = (Math.max(backRects[1].width(), backRects[1].height()) * 1.0f) / Math.min(
                        normalizer.getmMaxSize(),
                        Launcher.sBackgroundIconBelow.getBitmap().getWidth());
                mNormalOutClipScale = (Math.max(backRects[0].width(), backRects[0].height()) * 1.0f) / Math.min(
                        normalizer.getmMaxSize(),
                        Launcher.sBackgroundIconBelow.getBitmap().getWidth());
            }
            Rect rects[] = IconNormalizer.getInstance(mContext).getMinBound(originBitmap);
            // Same bound ratios as in addIOSStyle, measured on the source icon, then combined
            // below into the larger of the two corrections.
            float inClipScale = (Math.min(rects[1].width(), rects[1].height()) * 1.0f) / Math.min(
                    normalizer.getmMaxSize(), Math.max(originBitmap.getWidth(), originBitmap.getHeight()));
            float outClipScale = (Math.min(rects[0].width(), rects[0].height()) * 1.0f) / Math.min(
                    normalizer.getmMaxSize(), Math.max(originBitmap.getWidth(), originBitmap.getHeight()));
            float scale = Math.max(mNormalInClipScale / inClipScale,
                    mNormalOutClipScale / outClipScale);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(originBitmap);
            bitmapDrawable.setBounds(rect);
            Bitmap bgBitmap = Bitmap.createBitmap(rect.width(), rect.height(),
                    Bitmap.Config.ARGB_8888);
            synchronized (sCanvas) {
                sCanvas.setBitmap(bgBitmap);
                sCanvas.save();
                // A shift by one equals division by two for these non-negative sizes, giving the
                // center as pivot.
                sCanvas.scale(scale, scale, rect.width() >> 1, rect.height() >> 1);
                bitmapDrawable.draw(sCanvas);
                sCanvas.restore();
                if (Launcher.sBackgroundIconBelow != null) {
                    Launcher.sBackgroundIconBelow.setBounds(rect);
                    Launcher.sBackgroundIconBelow.getPaint()
                            .setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    Launcher.sBackgroundIconBelow.draw(sCanvas);
                }
            }
            return bgBitmap;
        } else {
            // Unlike addIOSStyle, the sampled color is used as is, so its alpha carries into the
            // tint; -1 is already opaque white.
            int background_color = (int) temp[3];
            BitmapDrawable bitmapDrawable = new BitmapDrawable(originBitmap);
            bitmapDrawable.setBounds(rect);
            Bitmap bgBitmap = Bitmap.createBitmap(rect.width(), rect.height(),
                    Bitmap.Config.ARGB_8888);
            synchronized (sCanvas) {
                sCanvas.setBitmap(bgBitmap);
                sCanvas.save();
                // Always shrinks to 80% in this branch, whatever temp[2] says.
                sCanvas.scale(0.80f, 0.80f, rect.width() / 2, rect.height() / 2);
                bitmapDrawable.draw(sCanvas);
                sCanvas.restore();
                if (Launcher.sBackgroundIconBelow == null) {
                    Launcher.sBackgroundIconBelow = (BitmapDrawable) mContext.getResources()
                            .getDrawable(R.drawable.square_round_icon_mask);
                }
                if (Launcher.sBackgroundIconBelow != null) {
                    Launcher.sBackgroundIconBelow.setBounds(rect);
                    // SRC_ATOP recolors the mask's visible pixels with the sampled color, and
                    // DST_OVER below places it behind the shrunken icon.
                    Launcher.sBackgroundIconBelow.setColorFilter(background_color, PorterDuff.Mode.SRC_ATOP);
                    Launcher.sBackgroundIconBelow.getPaint()
                            .setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    Launcher.sBackgroundIconBelow.draw(sCanvas);
                }

            }
            return bgBitmap;
        }
    }

    /**
     * Fits a bitmap to the current texture size. Precondition: sIconTextureWidth and
     * sIconTextureHeight are set by initStatics or setIconSize, since this overload does not call
     * initStatics itself.
     */
    public static Bitmap createIconBitmap(Context context, Bitmap originBitmap) {
        int textureWidth = sIconTextureWidth;
        int textureHeight = sIconTextureHeight;
        int sourceWidth = originBitmap.getWidth();
        int sourceHeight = originBitmap.getHeight();
        // Larger in both dimensions: cut the centered texture-sized region. Example: a 200 x 200
        // source with a 144 px texture is cropped from (28, 28) to (172, 172).
        if (sourceWidth > textureWidth && sourceHeight > textureHeight) {
            final Bitmap bitmap = Bitmap.createBitmap(originBitmap, (sourceWidth - textureWidth) / 2,
                    (sourceHeight - textureHeight) / 2, textureWidth, textureHeight);
            return bitmap;
        } else if (sourceWidth == textureWidth && sourceHeight == textureHeight) {
            return originBitmap;
        } else {
            // Smaller, or larger in only one dimension: redraw through the Drawable overload,
            // which fits the aspect ratio and applies the normalizer's scale.
            Resources resources = context.getResources();
            return createIconBitmap(context, new BitmapDrawable(resources, originBitmap));
        }
    }

    /**
     * Wraps the bitmap with filtering on and sizes its bounds for the given icon type through
     * resizeIconScale.
     */
    public static FastBitmapDrawable createIconDrawable(Context context, Bitmap iconBitmap, int iconType) {
        FastBitmapDrawable drawable = new FastBitmapDrawable(iconBitmap);
        drawable.setFilterBitmap(true);
        resizeIconDrawable(context, iconType, drawable);
        return drawable;
    }

    /**
     * Builds a themed icon from a shape path plus optional decoration, mask, back image and
     * stroke. Three cases: with no mask bitmap and no back images the source is drawn inside the
     * shape's masks; with no mask bitmap but back images the source is merged with a random back
     * image through a mask; with a mask bitmap that bitmap is drawn over the shape, and optionally
     * merged with a back image. Holds the sCanvas lock while drawing.
     */
    public static Bitmap createWallpaperAdapterBitmap(Bitmap originBitmap, Bitmap maskBitmap, boolean forceTint,
            Context context, BitmapProcessor bitmapProcessor, int backColor, int tintColor, IconShape iconShape,
            IconDecOption decOptions, IconMaskOption maskOptions, IconBackOption backOption,
            IconStrokeOption strokeOption) {
        Drawable dec = null;
        Drawable mask = null;
        final IconNormalizer iconNormalizer = IconNormalizer.getInstance(context);
        // A random decoration path is chosen; the data array must be non-empty because
        // Random.nextInt(0) throws IllegalArgumentException.
        if (decOptions != null) {
            String path;
            int index = new Random().nextInt(decOptions.iconMarkBean.data.length);
            path = decOptions.iconMarkBean.data[index];
            // When loading fails, dec stays null and every later decoration step is skipped.
            Bitmap bitmap = Request.Companion.loadBitmap(context, path,
                    decOptions.iconMarkBean.previewUrl);
            if (bitmap != null) {
                dec = new BitmapDrawable(context.getResources(), bitmap);
            }
        }

        if (maskOptions != null) {
            // The mask drawable is later cast to BitmapDrawable, so maskOptions.drawableId must
            // name a bitmap resource.
            mask = context.getResources().getDrawable(maskOptions.drawableId);
        }

        // Per-shape state is created on first use and kept in tempPathDrawableMap for later calls.
        IconShapeConfig config = (IconShapeConfig) tempPathDrawableMap.get(iconShape);
        if (config == null) {
            config = new IconShapeConfig();
            tempPathDrawableMap.put(iconShape, config);
        }

        Path path = iconShape.pathShape.getPath();
        // Shape paths are laid out in a 100-unit square; every transform below starts by scaling
        // 100 units to the target size.
        float sIconsDensity = 100;

        float iconsDensity = sIconsDensity;
        // -1 marks an adaptive scale that has not been computed for this shape.
        if (config.adaptiveScale < 0) {
            synchronized (sCanvas) {
                // The raw path is drawn into a 100 x 100 bitmap and handed to the normalizer,
                // whose scale becomes the shape's adaptive scale for every later call.
                Bitmap bmp = Bitmap.createBitmap((int) iconsDensity, (int) iconsDensity, Bitmap.Config.ARGB_8888);
                sCanvas.setBitmap(bmp);
                sCanvas.drawPath(path, new Paint(Paint.ANTI_ALIAS_FLAG));
                Drawable diff = new BitmapDrawable(bmp);
                config.adaptiveScale = iconNormalizer.getScale(diff, null, null, null);
            }
        }

        Rect iconRect;
        // No mask bitmap: either plain shape masking or a back-image merge, depending on
        // backOption.
        if (maskBitmap == null) {
            // A null backOption or an empty data array means no back image.
            if (backOption == null || backOption.iconMarkBean.data.length <= 0) {
                // IconShape.NONE leaves the source untouched and returns the same object.
                if (iconShape == IconShape.NONE) {
                    return originBitmap;
                }
                iconRect = new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
                float[] temp = isIOSRuleAndScaleIcon(originBitmap);
                Bitmap outBitmap = originBitmap;
                // On API 22 and above the processor's output replaces the source; success sets
                // temp[0] to 1, which sends the icon to the second drawing branch below. This line
                // expects bitmapProcessor to be non-null.
                if (Utilities.ATLEAST_LOLLIPOP_MR1) {
                    outBitmap = bitmapProcessor.processIcon(originBitmap);
                    if (outBitmap != null) {
                        temp[0] = 1;
                    } else {
                        outBitmap = originBitmap;
                    }
                }
                synchronized (sCanvas) {
                    BitmapDrawable dr = new BitmapDrawable(outBitmap);
                    dr.setBounds(iconRect);
                    // The two shape masks are built once per shape and cached in config, so the
                    // color chosen on the first call is kept for later calls.
                    if (config.iconBelow == null) {
                        Bitmap tempBitmap = Bitmap.createBitmap(iconRect.width(), iconRect.height(),
                                Bitmap.Config.ARGB_8888);
                        sCanvas.setBitmap(tempBitmap);
                        final Matrix matrix = new Matrix();
                        // Maps the 100-unit path onto the icon, then shrinks it about the center
                        // by the adaptive scale. Example: a 192 px icon with adaptive scale 0.92
                        // gets a shape spanning about 176.6 px.
                        matrix.setScale(iconRect.width() / 100f, iconRect.height() / 100f);
                        matrix.postScale(config.adaptiveScale, config.adaptiveScale, iconRect.width() / 2, iconRect.height() / 2);
                        final Path drawable = new Path();
                        path.transform(matrix, drawable);
                        final Paint paint = new Paint(1);
                        // Mask color is the back color unless a stroke is enabled, in which case
                        // the stroke color fills the outer mask.
                        paint.setColor((strokeOption == null || !strokeOption.strokeShape) ? backColor : strokeOption.strokeColor);
                        sCanvas.drawPath(drawable, paint);
                        config.iconBelow = new BitmapDrawable(tempBitmap);
                        Bitmap tempBitmapSacle = Bitmap.createBitmap(iconRect.width(), iconRect.height(),
                                Bitmap.Config.ARGB_8888);
                        sCanvas.setBitmap(tempBitmapSacle);
                        // A further 0.95 about the center gives the inner mask; the 5% band
                        // between the two masks is where a stroke shows.
                        matrix.postScale(0.95f, 0.95f, iconRect.width() / 2, iconRect.height() / 2);
                        // Writes the rescaled path into the same Path object, replacing the outer
                        // outline drawn above.
                        path.transform(matrix, drawable);
                        sCanvas.drawPath(drawable, paint);
                        config.iconBelowScale = new BitmapDrawable(tempBitmapSacle);
                    }

                    // SRC_IN recolors the cached outer mask while keeping its alpha, either with
                    // the sampled corner color or the stroke color; the filter stays on the cached
                    // drawable.
                    if (strokeOption != null && strokeOption.strokeShape && config.iconBelow != null) {
                        if (strokeOption.autoFitColor) {
                            config.iconBelow.setColorFilter((int) temp[3], PorterDuff.Mode.SRC_IN);
                        } else {
                            config.iconBelow.setColorFilter(strokeOption.strokeColor, PorterDuff.Mode.SRC_IN);
                        }
                    }

                    // temp[0] is 1, -1, or 0 for a null or recycled source, so this branch takes
                    // every icon that was not rated as filling its box and was not replaced by the
                    // processor.
                    if (temp[0] < 0.83f) {
                        // Such icons are drawn at 75% about the center so they sit inside the
                        // shape with a margin.
                        float scale = 0.75f;
                        Bitmap thumbBitmap = Bitmap.createBitmap(iconRect.width(), iconRect.height(),
                                Bitmap.Config.ARGB_8888);
                        sCanvas.setBitmap(thumbBitmap);
                        sCanvas.save();
                        sCanvas.scale(scale, scale, iconRect.width() / 2, iconRect.height() / 2);
                        dr.draw(sCanvas);
                        sCanvas.restore();
                        if (config.iconBelow != null) {
                            // With a stroke the icon is clipped to the inner mask, then the outer
                            // mask is drawn behind it, leaving a 5% ring in the stroke color
                            // around the icon.
                            if (strokeOption != null && strokeOption.strokeShape) {
                                config.iconBelowScale.setBounds(iconRect);
                                config.iconBelowScale.getPaint()
                                        .setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                                config.iconBelowScale.draw(sCanvas);

                                config.iconBelow.setBounds(iconRect);
                                config.iconBelow.getPaint()
                                        .setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                                config.iconBelow.draw(sCanvas);
                            } else {
                                // Without a stroke the icon is only clipped to the outer shape;
                                // nothing is drawn behind it, so areas the icon leaves empty stay
                                // transparent.
                                config.iconBelow.setBounds(iconRect);
                                config.iconBelow.getPaint()
                                        .setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                                config.iconBelow.draw(sCanvas);
                            }
                        }
                        // The canvas is scaled from its origin, not the center, and then
                        // translated by half the width times the offsets in scaled units. Example:
                        // width 192, decScale 0.5, offsetX 1 translates 96 units, so the
                        // decoration spans 48 to 144 px horizontally.
                        if (dec != null) {
                            final Matrix matrix = new Matrix();
                            matrix.setScale(decOptions.decScale, decOptions.decScale);
                            int centerX = iconRect.width() / 2;
                            dec.setBounds(iconRect);
                            sCanvas.save();
                            sCanvas.scale(decOptions.decScale, decOptions.decScale);
                            sCanvas.translate((float) centerX * (float) decOptions.offsetX, centerX
                                    * (float) decOptions.offsetY);
                            dec.draw(sCanvas);
                            sCanvas.restore();
                        }
                        return thumbBitmap;
                    } else {
                        // Fill-type icons use the analyzer's scale times the shape's adaptive
                        // scale. Example: temp[1] = 1.21 and adaptiveScale 0.92 give 1.11; when
                        // temp[1] is exactly 1 no scaling, including the adaptive one, is applied.
                        float scale = temp[1];
                        Bitmap thumbBitmap = Bitmap.createBitmap(iconRect.width(), iconRect.height(),
                                Bitmap.Config.ARGB_8888);
                        sCanvas.setBitmap(thumbBitmap);
                        sCanvas.save();
                        if (scale != 1) {
                            sCanvas.scale(scale * config.adaptiveScale, scale * config.adaptiveScale, iconRect.width() / 2, iconRect.height() / 2);
                        }
                        dr.draw(sCanvas);
                        sCanvas.restore();
                        // Here both masks are always applied: clip to the inner mask, then the
                        // outer mask behind, so the outer mask's color shows as a 5% border
                        // whether or not a stroke is enabled.
                        config.iconBelowScale.setBounds(iconRect);
                        config.iconBelowScale.getPaint()
                                .setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        config.iconBelowScale.draw(sCanvas);

                        config.iconBelow.setBounds(iconRect);
                        config.iconBelow.getPaint()
                                .setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                        config.iconBelow.draw(sCanvas);
                        if (dec != null) {
                            final Matrix matrix = new Matrix();
                            matrix.setScale(decOptions.decScale, decOptions.decScale);
                            int centerX = iconRect.width() / 2;
                            dec.setBounds(iconRect);
                            sCanvas.save();
                            sCanvas.scale(decOptions.decScale, decOptions.decScale);
                            sCanvas.translate((float) centerX * (float) decOptions.offsetX, centerX
                                    * (float) decOptions.offsetY);
                            dec.draw(sCanvas);
                            sCanvas.restore();
                        }
                        return thumbBitmap;
                    }
                }
            } else {
                // A random back image is picked and loaded; if loading fails the source is
                // returned unchanged.
                String path2 = backOption.iconMarkBean.data[new Random()
                        .nextInt(backOption.iconMarkBean.data.length)];
                Bitmap backBitmap = Request.Companion.loadBitmap(context, path2, backOption.iconMarkBean.previewUrl);
                if (backBitmap == null) {
                    return originBitmap;
                }

                // The back option's own mask is the default; a mask drawable from maskOptions
                // replaces it along with its scale and offsets.
                Bitmap maskBit = Request.Companion.loadBitmap(context, backOption.iconMarkBean.mask,
                        backOption.iconMarkBean.previewUrl);
                float maskScale = backOption.maskScale;
                float maskTransX = 0.0f;
                float maskTransY = 0.0f;
                if (mask != null) {
                    maskBit = ((BitmapDrawable) mask).getBitmap();
                    maskScale = maskOptions.scale;
                    maskTransX = maskOptions.offsetX;
                    maskTransY = maskOptions.offsetY;
                }
                // The mask is first rendered into a temporary bitmap of the mask's own size with
                // its scale and offset applied.
                Bitmap tempBitmap = Bitmap.createBitmap(maskBit.getWidth(), maskBit.getHeight(),
                        Bitmap.Config.ARGB_8888);
                synchronized (sCanvas) {
                    sCanvas.setBitmap(tempBitmap);
                    sCanvas.save();
                    Matrix transMatrix = new Matrix();
                    float width = maskBit.getWidth() / 2;
                    // Below scale 1 the bitmap is filled black and an inset rectangle is cleared.
                    // Example: 200 px and maskScale 0.9 give an inset of 21 px per side on both
                    // axes (the width is used for both), clearing 21 to 179.
                    if (maskScale < 1) {
                        sCanvas.drawColor(Color.BLACK);
                        Paint paint = new Paint();
                        paint.setColor(Color.BLACK);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        Rect pre = new Rect(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight());
                        pre.inset((int) (tempBitmap.getWidth() * (1 - maskScale)) + 1,
                                (int) (tempBitmap.getWidth() * (1 - maskScale)) + 1);
                        sCanvas.drawRect(pre, paint);
                    }
                    // The mask is scaled about its own center and shifted by half its width times
                    // each offset; offsets of 0.1 on a 200 px mask move it 10 px right and down.
                    transMatrix.setScale(maskScale,
                            maskScale, maskBit.getWidth() / 2, maskBit.getHeight() / 2);
                    transMatrix.postTranslate(width * maskTransX, width * maskTransY);
                    sCanvas.drawBitmap(maskBit, transMatrix, null);
                    sCanvas.restore();
                }
                // ThemeUtil.mergeBitmap receives the back image, the source and the prepared mask,
                // and its result is what gets decorated and returned.
                Bitmap outBitmap = ThemeUtil.mergeBitmap(backBitmap, originBitmap, tempBitmap);

                // The decoration is drawn straight onto the merged output, with the same
                // origin-based scale and translation as in the first branch.
                if (dec != null) {
                    synchronized (sCanvas) {
                        sCanvas.setBitmap(outBitmap);
                        final Matrix matrix = new Matrix();
                        matrix.setScale(decOptions.decScale, decOptions.decScale);
                        int xOffset = outBitmap.getWidth() / 2;

                        dec.setBounds(new Rect(0, 0, outBitmap.getWidth(), outBitmap.getHeight()));

                        sCanvas.save();
                        sCanvas.scale(decOptions.decScale, decOptions.decScale);

                        sCanvas.translate((float) xOffset * (float) decOptions.offsetX, xOffset
                                * (float) decOptions.offsetY);

                        dec.draw(sCanvas);

                        sCanvas.restore();

                    }
                }
                return outBitmap;
            }
        } else {
            // A mask bitmap was given: the output takes the mask bitmap's size, and originBitmap
            // is not drawn in this branch at all; it is only returned if the back image fails to
            // load.
            iconRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(iconRect.width(), iconRect.height(),
                    Bitmap.Config.ARGB_8888);
            synchronized (sCanvas) {
                sCanvas.setBitmap(bitmap);
                Matrix matrix = new Matrix();
                // Same 100-unit path transform as the first branch, sized to the mask bitmap.
                matrix.setScale(iconRect.width() / 100f, iconRect.height() / 100f);
                matrix.postScale(config.adaptiveScale, config.adaptiveScale, iconRect.width() / 2, iconRect.height() / 2);
                Path drawable = new Path();
                path.transform(matrix, drawable);
                final Paint paint = new Paint(1);
                // With a stroke, the outer shape is drawn first, in the back color at alpha 128
                // when autoFitColor is set or otherwise in the stroke color; then the 0.95 inner
                // shape is drawn opaque in the back color.
                if (strokeOption != null && strokeOption.strokeShape) {
                    if (strokeOption.autoFitColor) {
                        paint.setColor(backColor);
                        paint.setAlpha(128);
                    } else {
                        paint.setColor(strokeOption.strokeColor);
                    }

                    sCanvas.drawPath(drawable, paint);
                    paint.setAlpha(255);
                    matrix.postScale(0.95f, 0.95f, iconRect.width() / 2, iconRect.height() / 2);
                    path.transform(matrix, drawable);
                    paint.setColor(backColor);
                } else {
                    paint.setColor(backColor);
                }
                // Draws either the inner shape (stroke case) or the full shape in the back color.
                sCanvas.drawPath(drawable, paint);
                // forceTint replaces the color bits of every pixel with non-zero alpha and keeps
                // its alpha. Example: pixel 0x80123456 with tint 0xFFAABBCC becomes 0x80AABBCC;
                // fully transparent pixels stay as they are.
                if (forceTint) {
                    Integer.toHexString(tintColor);
                    int w = maskBitmap.getWidth();
                    int h = maskBitmap.getHeight();
                    int size = w * h;
                    int[] pixels = new int[size];
                    IntBuffer buffer = IntBuffer.wrap(pixels);
                    buffer.rewind();
                    int i;
                    int readyColor = tintColor;
                    // Keeps only the low 24 bits of the tint, so the tint's own alpha never
                    // reaches the pixels.
                    readyColor = (readyColor & 0xff) | ((readyColor >> 8 & 0xff) << 8)
                            | ((readyColor >> 16 & 0xff) << 16);
                    maskBitmap.copyPixelsToBuffer(buffer);
                    for (i = 0; i < size; i++) {
                        int pixel = pixels[i];
                        int alpha = pixel >> 24 & 0xff;
                        if (alpha > 0) {
                            pixel &= ~0x00ffffff;
                            pixels[i] = pixel | readyColor;
                        }
                    }
                    // The recolored pixels become a new bitmap; the caller's mask bitmap is not
                    // modified.
                    maskBitmap = Bitmap.createBitmap(pixels, maskBitmap.getWidth(), maskBitmap.getHeight(),
                            Bitmap.Config.ARGB_8888);
                }
                // The mask bitmap is stretched to the output over the shape; the paint's alpha is
                // 255 at this point, so the bitmap keeps its own alpha.
                sCanvas.drawBitmap(maskBitmap, null, iconRect, paint);
                // In this branch the back-image merge uses the shape-plus-mask bitmap built above
                // instead of the source.
                if (backOption != null && backOption.iconMarkBean.data.length > 0) {
                    String path2 = backOption.iconMarkBean.data[new Random()
                            .nextInt(backOption.iconMarkBean.data.length)];
                    Bitmap backBitmap = Request.Companion.loadBitmap(context, path2,
                            backOption.iconMarkBean.previewUrl);
                    if (backBitmap == null) {
                        return originBitmap;
                    }

                    Bitmap maskBit = Request.Companion.loadBitmap(context, backOption.iconMarkBean.mask,
                            backOption.iconMarkBean.previewUrl);
                    float maskScale = backOption.maskScale;
                    float maskTransX = 0.0f;
                    float maskTransY = 0.0f;
                    if (mask != null) {
                        maskBit = ((BitmapDrawable) mask).getBitmap();
                        maskScale = maskOptions.scale;
                        maskTransX = maskOptions.offsetX;
                        maskTransY = maskOptions.offsetY;
                    }
                    int width = maskBit.getWidth();
                    Bitmap tempBitmap = Bitmap.createBitmap(width, maskBit.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    synchronized (sCanvas) {
                        sCanvas.setBitmap(tempBitmap);
                        sCanvas.save();
                        Matrix transMatrix = new Matrix();
                        // Half the mask width is the unit for the mask offsets, as in the first
                        // back-image branch.
                        float maskTrans = maskBit.getWidth() / 2;
                        if (maskScale < 1) {
                            sCanvas.drawColor(Color.BLACK);
                            Paint paint2 = new Paint();
                            paint2.setColor(Color.BLACK);
                            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                            Rect pre = new Rect(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight());
                            pre.inset((int) (tempBitmap.getWidth() * (1 - maskScale)) + 1,
                                    (int) (tempBitmap.getWidth() * (1 - maskScale)) + 1);
                            sCanvas.drawRect(pre, paint2);
                        }
                        transMatrix.setScale(maskScale,
                                maskScale, maskBit.getWidth() / 2, maskBit.getHeight() / 2);
                        transMatrix.postTranslate(maskTrans * maskTransX, maskTrans * maskTransY);
                        sCanvas.drawBitmap(maskBit, transMatrix, null);
                        sCanvas.restore();
                    }
                    // The finished shape bitmap stands in for the source in the merge.
                    Bitmap outBitmap = ThemeUtil.mergeBitmap(backBitmap, bitmap, tempBitmap);

                    if (dec != null) {
                        synchronized (sCanvas) {
                            sCanvas.setBitmap(outBitmap);
                            final Matrix decMatrix = new Matrix();
                            decMatrix.setScale(decOptions.decScale, decOptions.decScale);
                            int xOffset = outBitmap.getWidth() / 2;
                            dec.setBounds(new Rect(0, 0, outBitmap.getWidth(), outBitmap.getHeight()));

                            sCanvas.save();
                            sCanvas.scale(decOptions.decScale, decOptions.decScale);

                            sCanvas.translate((float) xOffset * (float) decOptions.offsetX, xOffset
                                    * (float) decOptions.offsetY);

                            dec.draw(sCanvas);

                            sCanvas.restore();
                        }
                    }
                    return outBitmap;
                } else {
                    // Without back images the decoration is drawn onto the shape bitmap, which
                    // sCanvas still targets here.
                    if (dec != null) {
                        int xOffset = iconRect.width() / 2;
                        dec.setBounds(iconRect);

                        sCanvas.save();
                        sCanvas.scale(decOptions.decScale, decOptions.decScale);

                        sCanvas.translate((float) xOffset * (float) decOptions.offsetX, xOffset
                                * (float) decOptions.offsetY);

                        dec.draw(sCanvas);

                        sCanvas.restore();
                    }
                    return bitmap;

                }
            }
        }

    }

    /**
     * Renders a calendar icon showing today's day of month, and the weekday where the layout has a
     * field for it, into a bitmap 100 dp square. Returns null if inflating, measuring or drawing
     * throws.
     */
    public static BitmapDrawable getCalendarThemeIcon(Context context, String str) {
        BitmapDrawable drawable = null;
        synchronized (sCanvas) {
            try {
                // The size is 100 dp converted to pixels; at density 3.0 that is 300 px.
                int dp50 = pxFromDp(100, context.getResources().getDisplayMetrics());
                Bitmap createBitmap = Bitmap.createBitmap(dp50, dp50, Bitmap.Config.ARGB_8888);
                // The theme string selects the layout: the ios id, either s8 id, the
                // wallpaper_adapter id, and creative_icon for anything else including null.
                View inflate = TextUtils.equals(str, "com.welrovan.os14.launcher.ios") ?
                        LayoutInflater.from(context).inflate(R.layout.calendar_icon,
                                null)
                        : TextUtils.equals(str,
                        "com.welrovan.os14.launcher.s8")
                        || TextUtils.equals(str, "com.welrovan.os14.launcher.s8.unity")
                                ?
                                LayoutInflater.from(context).inflate(R.layout.square_calendar_icon,
                                        null)
                                : TextUtils.equals(str,
                                        "com.welrovan.os14.launcher.wallpaper_adapter")
                                        ? LayoutInflater.from(context).inflate(
                                                R.layout.wallpaperadapter_icon,
                                        null)
                                        : LayoutInflater.from(context).inflate(
                                                R.layout.creative_icon, null);

                // Calendar.DATE is the day of the month, so the text runs from 1 to 31.
                int curDay = Calendar.getInstance().get(Calendar.DATE);
                TextView tvDate = (TextView) inflate.findViewById(R.id.calendar_date);
                if (tvDate != null) {
                    tvDate.setText(curDay + "");
                    // Only these two launcher flags change the date text's color, and only the
                    // creative one also changes its size.
                    if (Utilities.IS_CREATIVE_LAUNCHER) {
                        tvDate.setTextColor(0xfffaa094);
                        tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
                    } else if (Utilities.IS_XDROID_LAUNCHER) {
                        tvDate.setTextColor(0xFF5FB1FE);
                    }
                }
                TextView tvWeek = (TextView) inflate.findViewById(R.id.calendar_week);
                if (tvWeek != null) {
                    // "EEEE" gives the full weekday name in the device's default language.
                    tvWeek.setText(new SimpleDateFormat("EEEE", Locale.getDefault())
                            .format(new Date()));
                }

                sCanvas.setBitmap(createBitmap);
                // Measuring with EXACTLY forces the view tree to the bitmap size before layout and
                // drawing.
                inflate.measure(View.MeasureSpec.makeMeasureSpec(dp50, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(dp50, View.MeasureSpec.EXACTLY));
                inflate.layout(0, 0,
                        inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                inflate.draw(sCanvas);
                return new BitmapDrawable(context.getResources(), createBitmap);
            } catch (Exception ex) {
            }
        }
        return drawable;
    }

    /**
     * Returns the x and y offset from the center of view1 to the center of view2 in window
     * coordinates, counting each view's scale. Example: view1 at (10, 20), 100 x 100, scale 1 has
     * its center at (60, 70); view2 at (200, 20), 50 x 50, scale 2 at (250, 70); the result is
     * (190, 0).
     */
    public static int[] getCenterDeltaInScreenSpace(View view1, View view2) {
        view1.getLocationInWindow(sLoc0);
        sLoc0[0] = (int) (sLoc0[0] + (view1.getMeasuredWidth() * view1.getScaleX()) / 2);
        sLoc0[1] = (int) (sLoc0[1] + (view1.getMeasuredHeight() * view1.getScaleY()) / 2);
        view2.getLocationInWindow(sLoc1);
        sLoc1[0] = (int) (sLoc1[0] + (view2.getMeasuredWidth() * view2.getScaleX()) / 2);
        sLoc1[1] = (int) (sLoc1[1] + (view2.getMeasuredHeight() * view2.getScaleY()) / 2);
        return new int[] { sLoc1[0] - sLoc0[0], sLoc1[1] - sLoc0[1] };
    }

    /**
     * Draws a measured view into a new bitmap of its measured size. Returns null on any failure,
     * including a zero measured size, which makes Bitmap.createBitmap throw.
     */
    public static Bitmap getViewBitmap(DragLayer dragLayer) {
        try {
            // Lays the view out at its measured size first so drawing uses up-to-date bounds.
            dragLayer.layout(0, 0, dragLayer.getMeasuredWidth(), dragLayer.getMeasuredHeight());
            Bitmap cachedBitmap = Bitmap.createBitmap(dragLayer.getMeasuredWidth(), dragLayer.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(cachedBitmap);

            // 获取原始 LayerType
            int originLayerType = dragLayer.getLayerType();

            // 强制硬件加速绘制
            dragLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            // 绘制背景（如果有）和控件内容
            Drawable background = dragLayer.getBackground();
            // The background is drawn before the view, and View.draw also draws the view's own
            // background.
            if (background != null) {
                background.draw(newCanvas);
            }
            dragLayer.draw(newCanvas);

            // 恢复原始 LayerType
            dragLayer.setLayerType(originLayerType, null);
            return cachedBitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Bitmap getViewBitmapCopy(Window window, DragLayer dragLayer) {
        try {
            Bitmap cachedBitmap = Bitmap.createBitmap(dragLayer.getMeasuredWidth(), dragLayer.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            int[] loc = new int[2];
            dragLayer.getLocationInWindow(loc);
            // PixelCopy takes the source rectangle in window coordinates, so the view's window
            // location is added to its size.
            Rect r = new Rect(loc[0], loc[1], loc[0] + dragLayer.getWidth(), loc[1] + dragLayer.getHeight());
            if (ATLEAST_OREO) {
                final CountDownLatch latch = new CountDownLatch(1);
                final int[] result = new int[1];
                // The completion callback runs on a dedicated thread, so the calling thread, even
                // the main thread, can wait on the latch without blocking the callback.
                HandlerThread thread = new HandlerThread("PixelCopy");
                thread.start();
                try {
                    PixelCopy.request(window, r, cachedBitmap, new PixelCopy.OnPixelCopyFinishedListener() {

                        @Override
                        public void onPixelCopyFinished(int copyResult) {
                            result[0] = copyResult;
                            latch.countDown();
                        }
                    }, new Handler(thread.getLooper()));
                    // Waits with no timeout until the callback counts down.
                    latch.await();
                } finally {
                    // The helper thread is stopped whether the request succeeds or throws.
                    thread.quitSafely();
                }
                // Only a successful copy returns the bitmap; any other result code gives null.
                return result[0] == PixelCopy.SUCCESS ? cachedBitmap : null;
            }
            return getViewBitmap(dragLayer);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns the bitmap unchanged when it already has the icon size, otherwise redraws it through
     * the Drawable overload of createIconBitmap; statics are set up lazily under the canvas lock.
     */
    public static Bitmap resampleIconBitmap(Context context, Bitmap bitmap) {
        synchronized (sCanvas) {
            if (sIconWidth == -1) {
                initStatics(context);
            }
            if (bitmap.getWidth() != sIconWidth || bitmap.getHeight() != sIconHeight) {
                Resources resources = context.getResources();
                return createIconBitmap(context, new BitmapDrawable(resources, bitmap));
            }
            return bitmap;
        }
    }

    /**
     * Sets bounds from the texture size times the type's scale. Example: a 144 px texture at scale
     * 0.9 gives bounds of 129 x 129, the fraction being dropped by the int cast.
     */
    public static void resizeIconDrawable(Context context, int iconType, Drawable drawable) {
        float scale = resizeIconScale(context, iconType);
        int textureWidth = (int) (sIconTextureWidth * scale);
        int textureHeight = (int) (sIconTextureHeight * scale);
        drawable.setBounds(0, 0, textureWidth, textureHeight);
    }

    /**
     * Returns a copy shrunk to 90% about the center with a transparent border; a 192 px icon gets
     * a 172.8 px image and 9.6 px margins.
     */
    public static Bitmap scaleInS8Theme(Bitmap bitmap) {
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        synchronized (sCanvas) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            bitmapDrawable.setBounds(rect);
            Bitmap bgBitmap = Bitmap.createBitmap(rect.width(), rect.height(),
                    Bitmap.Config.ARGB_8888);
            sCanvas.setBitmap(bgBitmap);
            sCanvas.save();
            sCanvas.scale(0.9f, 0.9f, rect.width() / 2, rect.height() / 2);
            bitmapDrawable.draw(sCanvas);
            sCanvas.restore();
            return bgBitmap;
        }
    }

    /**
     * Scales a rectangle in place about its center, rounding by adding 0.5 and truncating toward
     * zero. Example: (0, 0, 100, 50) at 0.5 shifts to (-50, -25, 50, 25), scales to (-24, -12, 25,
     * 13) and shifts back to (26, 13, 75, 38).
     */
    public static void scaleRectAboutCenter(Rect lineBounds, float scaleFactor) {
        int centerX = lineBounds.centerX();
        int centerY = lineBounds.centerY();
        lineBounds.offset(-centerX, -centerY);
        if (scaleFactor != 1.0f) {
            lineBounds.left = (int) ((((float) lineBounds.left) * scaleFactor) + 0.5f);
            lineBounds.top = (int) ((((float) lineBounds.top) * scaleFactor) + 0.5f);
            lineBounds.right = (int) ((((float) lineBounds.right) * scaleFactor) + 0.5f);
            lineBounds.bottom = (int) ((((float) lineBounds.bottom) * scaleFactor) + 0.5f);
        }
        lineBounds.offset(centerX, centerY);
    }

    /**
     * Makes the number picker's text white by setting both the wheel paint and the input EditText
     * to -1, which is opaque white as an ARGB int.
     */
    public static void setNumberPickerTextColor(NumberPicker numberPicker) {
        int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    // The wheel paint is a private field reached by reflection; if it is missing
                    // or not accessible, the exception is printed and the picker keeps its colors.
                    Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(-1);
                    ((EditText) child).setTextColor(-1);
                    numberPicker.invalidate();
                } catch (NoSuchFieldException ex) {
                    ex.printStackTrace();
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Per-shape state for createWallpaperAdapterBitmap: the normalizer scale for the shape (-1
     * until computed), the full-size shape mask and the same mask shrunk to 95%.
     */
    public static class IconShapeConfig {
        public float adaptiveScale = -1;
        BitmapDrawable iconBelow;
        BitmapDrawable iconBelowScale;
    }

    /**
     * Draws any Drawable into a new texture-sized bitmap, fitted to its aspect ratio, centered,
     * and scaled by the normalizer's scale. Returns null if the bitmap cannot be allocated.
     */
    public static Bitmap createIconBitmap(Context context, Drawable icon) {
        Bitmap entry = null;
        synchronized (sCanvas) {
            if (sIconWidth == -1) {
                initStatics(context);
            }
            // The normalizer's scale is taken before the drawable's bounds are changed below.
            float scale = IconNormalizer.getInstance(context).getScale(icon, null, null, null);

            int width = sIconWidth;
            int height = sIconHeight;
            // PaintDrawable has no intrinsic size of its own, so it is given the icon size to make
            // the aspect fit below work.
            if (icon instanceof PaintDrawable) {
                PaintDrawable painter = (PaintDrawable) icon;
                painter.setIntrinsicWidth(width);
                painter.setIntrinsicHeight(height);
            } else if (icon instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // A bitmap with no density is given the display density so its intrinsic size is
                // in device pixels.
                if (bitmap != null && bitmap.getDensity() == Bitmap.DENSITY_NONE) {
                    bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }
            int sourceWidth = icon.getIntrinsicWidth();
            int sourceHeight = icon.getIntrinsicHeight();
            // Fits the icon box to the drawable's aspect ratio. Example: a 200 x 100 drawable with
            // a 144 px icon gives ratio 2, height 72 and width 144, placed at top 36.
            if (sourceWidth > 0 && sourceHeight > 0) {
                // There are intrinsic sizes.
                final float ratio = (float) sourceWidth / sourceHeight;
                if (sourceWidth > sourceHeight) {
                    height = (int) (width / ratio);
                } else if (sourceHeight > sourceWidth) {
                    width = (int) (height * ratio);
                }
            }
            int textureWidth = sIconTextureWidth;
            int textureHeight = sIconTextureHeight;
            // Allocation errors such as OutOfMemoryError are swallowed, leaving entry null; that
            // null is what the method returns.
            try {
                entry = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
            } catch (Error e) {

            }
            final Canvas canvas = sCanvas;
            canvas.setBitmap(entry);

            int left = (textureWidth - width) / 2;
            int top = (textureHeight - height) / 2;
            try {
                // The drawable's bounds are saved and put back so the caller's drawable is
                // unchanged after drawing.
                Rect oldBounds = sOldBounds;
                oldBounds.set(icon.getBounds());
                icon.setBounds(left, top, left + width, top + height);
                canvas.save();
                // Scaling about the texture center keeps the normalized icon centered.
                canvas.scale(scale, scale, textureWidth / 2, textureHeight / 2);
                icon.draw(canvas);
                canvas.restore();
                icon.setBounds(oldBounds);
                // Detaches the result from the shared canvas so later users of sCanvas do not draw
                // into it.
                canvas.setBitmap(null);
            } catch (Exception ex) {

            }
            return entry;
        }
    }

    /**
     * Wraps the bitmap at the plain texture size, with no per-type scaling.
     */
    public static FastBitmapDrawable createIconDrawable(Bitmap iconBitmap) {
        FastBitmapDrawable drawable = new FastBitmapDrawable(iconBitmap);
        drawable.setFilterBitmap(true);
        drawable.setBounds(0, 0, sIconTextureWidth, sIconTextureHeight);
        return drawable;
    }

    /**
     * Same as createIconBitmap(Context, Drawable) except that the caller supplies the scale
     * instead of the normalizer computing it.
     */
    public static Bitmap createIconBitmap(Drawable icon, float scale, Context context) {
        Bitmap entry = null;
        synchronized (sCanvas) {
            if (sIconWidth == -1) {
                initStatics(context);
            }
            IconNormalizer iconNormalizer = IconNormalizer.getInstance(context);

            int width = sIconWidth;
            int height = sIconHeight;
            if (icon instanceof PaintDrawable) {
                PaintDrawable painter = (PaintDrawable) icon;
                painter.setIntrinsicWidth(width);
                painter.setIntrinsicHeight(height);
            } else if (icon instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && bitmap.getDensity() == Bitmap.DENSITY_NONE) {
                    bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }
            int sourceWidth = icon.getIntrinsicWidth();
            int sourceHeight = icon.getIntrinsicHeight();
            if (sourceWidth > 0 && sourceHeight > 0) {
                // There are intrinsic sizes.
                final float ratio = (float) sourceWidth / sourceHeight;
                if (sourceWidth > sourceHeight) {
                    height = (int) (width / ratio);
                } else if (sourceHeight > sourceWidth) {
                    width = (int) (height * ratio);
                }
            }
            int textureWidth = sIconTextureWidth;
            int textureHeight = sIconTextureHeight;
            try {
                entry = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
            } catch (Error e) {

            }
            final Canvas canvas = sCanvas;
            canvas.setBitmap(entry);

            int left = (textureWidth - width) / 2;
            int top = (textureHeight - height) / 2;
            try {
                Rect oldBounds = sOldBounds;
                oldBounds.set(icon.getBounds());
                icon.setBounds(left, top, left + width, top + height);
                canvas.save();
                canvas.scale(scale, scale, textureWidth / 2, textureHeight / 2);
                icon.draw(canvas);
                canvas.restore();
                icon.setBounds(oldBounds);
                canvas.setBitmap(null);
            } catch (Exception ex) {

            }
            return entry;
        }
    }

    /**
     * Every third call, finishes the activity when its package name, with dots removed and
     * reversed, starts with none of the listed prefixes. The counter is not synchronized and is
     * reset after each check.
     */
    public static void abx(Activity activity) {
        // Every third call, finishes the activity unless its package name passes the check below.
        if (++S_COUNT > 2) {
            String packageName = activity.getPackageName().replace(".", "");
            String reversed = new StringBuffer(packageName).reverse().toString();
            if (!reversed.startsWith("lorehc") && !reversed.startsWith("rehcnualxledom")
                    && !reversed.startsWith("rehcnualevitaerc") && !reversed.startsWith("rehcnualkk")
                    && !reversed.startsWith("rehcnualso") && !reversed.startsWith("rehcnual41so")
                    && !reversed.startsWith("rehcnual02s") && !reversed.startsWith("rehcnual01s")
                    && !reversed.startsWith("rehcnualrev") && !reversed.startsWith("rehcnualdiordx")) {
                activity.finish();
            }
            S_COUNT = 0;
        }
    }

    /**
     * Square-style restyling with s8_icon_mask: icons that fill the box, unless forceScale is set,
     * are scaled by the analyzer's factor and cut with the mask; the rest are shrunk to 85% and
     * drawn over the mask tinted with their corner color.
     */
    public static Bitmap addS8Style(Context context, Bitmap originBitmap, boolean forceScale) {
        float[] temp = isS8RuleAndScaleIcon(originBitmap);
        Rect rect = new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        synchronized (sCanvas) {
            if (temp[0] >= 0 && !forceScale) {
                // temp[1] is height over the covered span, plus 0.1 when the outline matched; a
                // 100 px icon covering 90 px along both center lines with a match gives about
                // 1.21.
                float scale = temp[1];
                BitmapDrawable bitmapDrawable = new BitmapDrawable(originBitmap);
                bitmapDrawable.setBounds(rect);
                Bitmap bgBitmap = Bitmap.createBitmap(rect.width(), rect.height(),
                        Bitmap.Config.ARGB_8888);
                sCanvas.setBitmap(bgBitmap);
                sCanvas.save();
                sCanvas.scale(scale, scale, rect.width() / 2, rect.height() / 2);
                bitmapDrawable.draw(sCanvas);
                sCanvas.restore();
                BitmapDrawable iosMask = (BitmapDrawable) context.getResources()
                        .getDrawable(R.drawable.s8_icon_mask);
                iosMask.setBounds(rect);
                iosMask.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                iosMask.draw(sCanvas);
                return bgBitmap;
            } else {
                // -1 (no sampled color) tints the background mask opaque white.
                int background_color = (int) temp[3];
                BitmapDrawable bitmapDrawable = new BitmapDrawable(originBitmap);
                bitmapDrawable.setBounds(rect);
                Bitmap bgBitmap = Bitmap.createBitmap(rect.width(), rect.height(),
                        Bitmap.Config.ARGB_8888);
                sCanvas.setBitmap(bgBitmap);
                sCanvas.save();
                sCanvas.scale(0.85f, 0.85f, rect.width() / 2, rect.height() / 2);
                bitmapDrawable.draw(sCanvas);
                sCanvas.restore();
                BitmapDrawable iosMask = (BitmapDrawable) context.getResources()
                        .getDrawable(R.drawable.s8_icon_mask);
                iosMask.setBounds(rect);
                iosMask.setColorFilter(background_color, PorterDuff.Mode.SRC_ATOP);
                iosMask.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                iosMask.draw(sCanvas);
                return bgBitmap;
            }
        }
    }

    /**
     * Downscales the bitmap by scale and blurs it with RenderScript's intrinsic blur; scales above
     * 1 become 0.3. Example: 1080 x 1920 at 0.3 gives a 324 x 576 result. Returns null for a null
     * bitmap.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float scale,
            float radius) {
        if (bitmap == null)
            return null;
        if (scale > 1)
            scale = 0.3f;

        try {
            int scaledWidth = Math.round(bitmap.getWidth() * scale);
            int scaledHeight = Math.round(bitmap.getHeight() * scale);
            bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);

            final Bitmap out = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

            final RenderScript rs = RenderScript.create(context);
            final Allocation input = Allocation.createFromBitmap(rs, bitmap);
            final Allocation output = Allocation.createTyped(rs, input.getType());
            // The blur script only runs on API 17 and above; below that the output allocation is
            // copied without running it.
            if (Utilities.ATLEAST_JB_MR1) {
                final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                // ScriptIntrinsicBlur accepts radii above 0 and up to 25; a value outside that
                // throws and leads to the fallback below.
                script.setRadius(radius);
                script.setInput(input);
                script.forEach(output);
            }
            output.copyTo(out);
            return out;
        } catch (Throwable e) {
            // If anything above throws, the fallback call's result is returned, or null if it also
            // throws; bitmap may already be the downscaled copy at that point.
            try {
                return com.bumptech.glide.d.j(bitmap, 4);
            } catch (Throwable e2) {
                return null;
            }
        }
    }

    /**
     * Returns a new bitmap the size of target: the rect region of src stretched to fill it, target
     * drawn on top, then tintColor washed over the whole image unless it is 0. Returns target
     * itself on any failure.
     */
    public static Bitmap composeBitmap(Bitmap src, Rect rect, Bitmap target,
            int tintColor) {
        Bitmap cachedBitmap;
        try {
            int width = target.getWidth();
            int height = target.getHeight();
            cachedBitmap = Bitmap.createBitmap(width, height, target.getConfig());
            Canvas newCanvas = new Canvas(cachedBitmap);

            if (src != null) {
                newCanvas.drawBitmap(src, rect, new RectF(0f, 0f, width, height), null);
            }
            newCanvas.drawBitmap(target, 0f, 0f, null);
            if (tintColor != 0) {
                // drawColor blends with the default source-over mode, so a translucent tint only
                // tints, while an opaque one hides everything.
                newCanvas.drawColor(tintColor);
            }
            return cachedBitmap;
        } catch (Throwable e) {
            return target;
        }
    }

    /**
     * Encodes the bitmap as PNG. The initial buffer capacity is the raw ARGB_8888 size, and the
     * quality value has no effect on lossless PNG. Returns null if flushing or closing the stream
     * throws.
     */
    public static byte[] flattenBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int byteCount = w * h * 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream(byteCount);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public static MaterialAlertDialogBuilder generateMDBuilder(Activity activity) {
        MaterialAlertDialogBuilder builder;
        TypedValue typedValue = new TypedValue();
        // resolveAttribute reports whether isLightTheme resolves in the activity's theme, not the
        // attribute's boolean value, so the branch depends only on whether the theme defines it.
        boolean dark = activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme,
                typedValue, true);
        if (dark) {
            builder = new MaterialAlertDialogBuilder(activity);
        } else {
            builder = new MaterialAlertDialogBuilder(activity, R.style.DialogLightTheme);
        }
        return builder;
    }

    /**
     * Maps a point from the descendant's coordinates up through each parent, including the
     * ancestor's own position and transform, and returns the product of the scaleX values on the
     * way. Example: a descendant at left 10, top 20 in an unscrolled ancestor at (0, 0) maps (5,
     * 5) to (15, 25).
     */
    public static float getDescendantCoordRelativeToParent(View descendant, View ancestor,
            int[] coord,
            boolean includeRootScroll) {
        ArrayList<View> ancestorChain = new ArrayList<View>();
        float[] pt = { (float) coord[0], (float) coord[1] };
        View v = descendant;
        // A parent that is not a View makes the cast throw, which ends the walk; if the ancestor
        // is never met, the ancestor is still appended and applied.
        while (v != ancestor && v != null) {
            ancestorChain.add(v);
            try {
                v = (View) v.getParent();
            } catch (Exception ex) {
                v = null;
            }
        }
        ancestorChain.add(ancestor);
        final int count = ancestorChain.size();
        float scale = 1.0f;
        for (int i = 0; i < count; i++) {
            View v0 = ancestorChain.get(i);
            // The descendant's own scroll is left out unless includeRootScroll is set; every other
            // view's scroll is subtracted before its transform.
            boolean handleScroll = v0 == descendant && !includeRootScroll;
            if (!handleScroll) {
                pt[0] -= v0.getScrollX();
                pt[1] -= v0.getScrollY();
            }
            v0.getMatrix().mapPoints(pt);
            pt[0] += v0.getLeft();
            pt[1] += v0.getTop();
            scale *= v0.getScaleX();
        }
        coord[0] = Math.round(pt[0]);
        coord[1] = Math.round(pt[1]);
        return scale;
    }

    /**
     * Icon size in pixels for a type: texture width times the type's scale, truncated; 144 px at
     * 1.1 gives 158.
     */
    public static int getIconSize(Context context, int iconType) {
        return (int) (sIconTextureWidth * resizeIconScale(context, iconType));
    }

    /**
     * Returns the system navigation bar height in pixels, or 0 on Meizu brand devices, when the
     * dimension is missing, when hasNavBar says there is no bar, or on any exception.
     */
    public static int getNavBarHeight(Resources res) {
        int navBarHeight = 0;
        try {
            if (TextUtils.equals("Meizu", Build.BRAND)) {
                return navBarHeight;
            }
            int id = res.getIdentifier("navigation_bar_height", "dimen",
                    "android");
            if (id > 0 && hasNavBar(res)) {
                navBarHeight = res.getDimensionPixelSize(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return navBarHeight;
    }

    /**
     * Every caller gets the same private preferences file, so keys written by one feature are
     * visible to the others.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(
                "com.welrovan.os14.launcher.prefs", Context.MODE_PRIVATE);
    }

    /**
     * Writes the display size into screenSize with the shorter side as x in portrait and the
     * longer side as x otherwise; a null context leaves the point unchanged.
     */
    public static void getScreenSize(Context context, Point screenSize) {
        if (context == null) {
            return;
        }
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        if (res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenSize.x = Math.min(dm.widthPixels, dm.heightPixels);
            screenSize.y = Math.max(dm.widthPixels, dm.heightPixels);
        } else {
            screenSize.x = Math.max(dm.widthPixels, dm.heightPixels);
            screenSize.y = Math.min(dm.widthPixels, dm.heightPixels);
        }
    }

    /**
     * Screen diagonal in inches from the real pixel size and the horizontal and vertical dpi.
     * Example: 1080 x 2340 at 400 dpi gives 2.7 and 5.85 inches, about 6.44 diagonal.
     */
    public static double getScreenSizeOfDevice(Context context) {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealSize(point);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double x = Math.pow(point.x / dm.xdpi, 2);
        double y = Math.pow(point.y / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        return screenInches;
    }

    /**
     * Reads the platform status bar height dimension; 0 when the resource is not found.
     */
    public static int getStatusBarHezight(Context context) {
        int result = 0;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (id > 0) {
            result = context.getResources().getDimensionPixelSize(id);
        }
        return result;
    }

    /**
     * Looks up the MediaStore image whose DATA column equals filePath and returns its content URI,
     * or null when there is no match or the query returns no cursor. The cursor is closed in every
     * path that opened one.
     */
    public static Uri getUriFromFilePath(Context context, String filePath) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor query = resolver.query(uri,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + " = ? ",
                new String[] { filePath }, null);
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    int id = query.getInt(0);
                    return ContentUris.withAppendedId(uri, id);
                }
            } finally {
                query.close();
            }
        }
        return null;
    }

    /**
     * Starts from the platform config_showNavigationBar flag, returns false on Meizu brand
     * devices, and lets the qemu.hw.mainkeys system property override it: "1" means no bar, "0"
     * means a bar. If reading the property fails, the config value stands.
     */
    public static boolean hasNavBar(Resources res) {
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean ret = false;
        if (resourceId > 0) {
            ret = res.getBoolean(resourceId);
        }
        boolean ismeizu = TextUtils.equals("Meizu", Build.BRAND);
        if (ismeizu) {
            return false;
        }
        try {
            Class localClass = Class.forName("android.os.SystemProperties");
            Method m = localClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(localClass,
                    "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                ret = false;
            } else if ("0".equals(navBarOverride)) {
                ret = true;
            }
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * Sets every icon and texture size from app_icon_size and configures the shared paints: a blur
     * of 5 dp, two glow colors, and a disabled paint at saturation 0.2 and alpha 0x88. Any call
     * makes sIconWidth differ from -1, so the builders do not call it again.
     */
    public static void initStatics(Context context) {
        Resources resources = context.getResources();
        final float blurPx = 5 * (resources.getDisplayMetrics().density);

        int iconSize = (int) resources.getDimension(R.dimen.app_icon_size);
        sIconWidth = sIconHeight = iconSize;

        sIconTextureWidth = sIconTextureHeight = iconSize;

        sBlurPaint.setMaskFilter(new BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL));
        sGlowColorPressedPaint.setColor(0xffffc300);
        sGlowColorFocusedPaint.setColor(0xffff8e00);
        // create a ColorMatrix that desaturates all colors.
        final ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0.2f);
        sDisabledPaint.setColorFilter(new ColorMatrixColorFilter(cm));
        sDisabledPaint.setAlpha(0x88);
    }

    /**
     * Treats a device as full-screen when its long side is at least 1.97 times its short side,
     * measured on the real display size. Example: 1080 x 2160 gives 2.0, true; 1080 x 1920 gives
     * about 1.78, false. The result is computed once and cached.
     */
    public static boolean isAllScreenDevice(Context context) {
        if (Utilities.mHasCheckAllScreen) {
            return Utilities.mIsAllScreenDevice;
        }
        Utilities.mHasCheckAllScreen = true;
        Utilities.mIsAllScreenDevice = false;
        // Below API 21 the answer stays false and is cached as such.
        if (Build.VERSION.SDK_INT < 21) {
            return Utilities.mIsAllScreenDevice;
        }
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float width, height;
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            float ratio = height / width;
            if (ratio >= 1.97f) {
                Utilities.mIsAllScreenDevice = true;
            }
        }
        return Utilities.mIsAllScreenDevice;
    }

    /**
     * Resolves the HOME intent and returns true only when the resolved activity belongs to the
     * package "com.welrovan.os14.launcher"; any exception or missing resolution gives false.
     */
    public static boolean isDefaultLauncher(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
            if (resolveInfo == null || resolveInfo.activityInfo == null) {
                return false;
            }
            if (TextUtils.equals(resolveInfo.activityInfo.packageName, "com.welrovan.os14.launcher")) {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
        return false;
    }

    /**
     * Compares the usable display size with the real size to tell whether a navigation bar takes
     * space. Example: real height 2340, usable 2214, status bar 63 and bar height 126 give 2277 !=
     * 2340 and a 126 px gap, so true.
     */
    public static boolean isHasNavigationBar(Activity activity) {
        Point navigationContentPoint = new Point();
        Point navigationTotalPoint = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(navigationContentPoint);
        activity.getWindowManager().getDefaultDisplay().getRealSize(navigationTotalPoint);
        if (navigationTotalPoint.equals(navigationContentPoint))
            return false;
        int navBarHeight = getNavBarHeight(activity.getResources());
        int statusBarHezight = getStatusBarHezight(activity);
        // A gap equal to the status bar height is counted as the status bar, not a navigation bar.
        if (navigationContentPoint.y + statusBarHezight == navigationTotalPoint.y) {
            return false;
        }
        return navigationTotalPoint.y - navigationContentPoint.y >= navBarHeight;
    }

    /**
     * Samples the bitmap along its horizontal and vertical center lines and its main diagonal to
     * judge whether the visible shape fills the box and matches the rounded outline. Returns {fill
     * flag, scale, shape flag, corner color}; a null or recycled bitmap yields {0, 0, 0, 0}.
     */
    public static float[] isIOSRuleAndScaleIcon(Bitmap bitmap) {
        float[] temp = new float[4];
        int centerX = 0;
        int centerY = 0;
        int left = 0;
        double lineScale = 0;
        boolean isHaveLine = false;
        int backGroundColor = -1;
        if (bitmap == null || bitmap.isRecycled()) {
            return temp;
        }
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        boolean isHaveTrimLeft = false;
        // Runs to the shorter side so every center-line and diagonal sample stays inside the
        // bitmap.
        for (int x = 0; x < width && x < height; x++) {

            // Counts strongly opaque pixels (alpha 200 or more) across the middle row and, below,
            // down the middle column.
            int pixel = bitmap.getPixel(x, height / 2);
            if (pixel != 0x00000000 && Color.alpha(pixel) >= 200) {
                centerX++;
            }

            pixel = bitmap.getPixel(width / 2, x);
            if (pixel != 0x00000000 && Color.alpha(pixel) >= 200) {
                centerY++;
            }

            // pixel now holds the middle-column sample, so left counts the transparent pixels from
            // the top down the middle column until the first visible one.
            if (x < width / 2) {
                if (isHaveTrimLeft) {
                } else if (Color.alpha(pixel) == 0) {
                    left++;
                } else {
                    isHaveTrimLeft = true;
                }
            }

            int linePixel = bitmap.getPixel(x, x);

            if (linePixel != 0x00000000) {
                int alpha = Color.alpha(linePixel);
            }

            // Along the diagonal, lineScale records the diagonal distance of each faint pixel
            // (alpha under 10) as x divided by cos 45 degrees, until the first visible one within
            // the left half.
            if (x < width / 2) {
                if (isHaveLine) {
                } else if (Color.alpha(linePixel) < 10) {
                    lineScale = x / Math.cos(Math.PI / 4);
                } else {
                    // At the first visible diagonal pixel, the four corner points 4 px further
                    // inside are sampled once; an out-of-range point makes getPixel throw and
                    // skips the color check.
                    isHaveLine = true;

                    boolean isValidateColor = true;
                    int leftTop = 0, rightTop = 0, rightBottom = 0, leftBottom = 0;
                    try {
                        leftTop = bitmap.getPixel(x + 4, x + 4);
                        rightTop = bitmap.getPixel(width - x - 4, x + 4);
                        rightBottom = bitmap.getPixel(width - x - 4, height - x - 4);
                        leftBottom = bitmap.getPixel(x + 4, height - x - 4);

                    } catch (Exception ex) {
                        isValidateColor = false;
                    }
                    if (isValidateColor) {
                        try {
                            int maxR = Math.max(Color.red(leftTop), Color.red(leftBottom));
                            maxR = Math.max(maxR, Color.red(rightTop));
                            maxR = Math.max(maxR, Color.red(rightBottom));

                            int minR = Math.min(Color.red(leftTop), Color.red(leftBottom));
                            minR = Math.min(minR, Color.red(rightTop));
                            minR = Math.min(minR, Color.red(rightBottom));

                            int maxB = Math.max(Color.blue(leftTop), Color.blue(leftBottom));
                            maxB = Math.max(maxB, Color.blue(rightTop));
                            maxB = Math.max(maxB, Color.blue(rightBottom));

                            int minB = Math.min(Color.blue(leftTop), Color.blue(leftBottom));
                            minB = Math.min(minB, Color.blue(rightTop));
                            minB = Math.min(minB, Color.blue(rightBottom));

                            int maxG = Math.max(Color.green(leftTop), Color.green(leftBottom));
                            maxG = Math.max(maxG, Color.green(rightTop));
                            maxG = Math.max(maxG, Color.green(rightBottom));

                            int minG = Math.min(Color.green(leftTop), Color.green(leftBottom));
                            minG = Math.min(minG, Color.green(rightTop));
                            minG = Math.min(minG, Color.green(rightBottom));

                            // If all four corners agree within 5 on red, green and blue, the
                            // top-left color is taken as the background color; otherwise it stays
                            // -1.
                            if (Math.abs(maxR - minR) <= 5 && Math.abs(maxB - minB) <= 5 && Math.abs(maxG - minG) <= 5) {
                                backGroundColor = leftTop;
                            }
                        } catch (Exception ex) {

                        }
                    }

                }
            }
        }

        // halfTrim is the distance from the top edge of the shape to the center along the middle
        // column, and lineHalf the same along the diagonal.
        int halfTrim = width / 2 - left;
        double lineHalf = width / Math.cos(Math.PI / 4) / 2 - lineScale;

        // A shape matches when both distances agree within 4 px. Example: a disc filling 100 px
        // has left 0 and first diagonal hit at x 15, so lineScale is about 19.8, lineHalf about
        // 50.9 and halfTrim 50, a match; a full square gives about 57.98 against 50, no match.
        if (Math.abs(halfTrim - (int) lineHalf) < 4) {
            temp[2] = 1;
        } else {
            temp[2] = -1;
        }

        int minValue = Math.min(centerX, centerY);

        float sParam = 0.66f;

        // The fill test needs the middle row and column covered in nearly the same proportion
        // (within 1%) and both above 66%.
        float parallelRate = (centerX * 1.0f) / width - (centerY * 1.0f) / height;
        boolean isParallelWithLiuBian = Math.abs(parallelRate) < 0.01f;
        // isTrimLine is true when the diagonal distance exceeds the straight one by more than 4
        // px, as for shapes with square-ish corners.
        boolean isTrimLine = (int) (lineHalf - halfTrim) > 4;

        if ((isParallelWithLiuBian && isTrimLine && Math.min(centerX * 1.0f / width, centerY * 1.0f / height) > sParam)) {
            temp[0] = 1;
        } else if (temp[2] > 0 && isParallelWithLiuBian &&
                Math.min(centerX * 1.0f / width, centerY * 1.0f / height) > sParam) {
            temp[0] = 1;
        } else {
            temp[0] = -1;
        }

        // Scale is height over the smaller covered count: 90 covered pixels in a 100 px icon give
        // about 1.11. A count of 0 makes this infinite.
        temp[1] = 1 / (minValue * 1.0f / height);
        if (temp[2] == 1) {
            temp[1] = temp[1] + 0.1f;
        }

        temp[3] = backGroundColor;
        return temp;
    }

    /**
     * True when a live wallpaper is set, since getWallpaperInfo returns null for static
     * wallpapers.
     */
    public static boolean isLiveWallpaper(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context
                .getApplicationContext());
        return wallpaperManager != null && wallpaperManager.getWallpaperInfo() != null;
    }

    public static boolean isLmpOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Returns true when the time h:k is strictly later than i:j. Example: (8, 0, 22, 0) is true;
     * (22, 0, 6, 30) and equal times are false.
     */
    private static boolean isLogger(int i, int j, int h, int k) {
        boolean result = false;
        if (h > i) {
            result = true;
        } else if (i == h) {
            if (k > j) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Runtime check guards the API 17 call, so older devices always get false.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isRtl(Resources res) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) &&
                (res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * S8 variant of isIOSRuleAndScaleIcon. The diagonal stops at the first pixel with non-zero
     * alpha, and the loop stops at the shorter side so every sample stays inside the bitmap.
     */
    public static float[] isS8RuleAndScaleIcon(Bitmap bitmap) {
        float[] temp = new float[4];
        int centerX = 0;
        int centerY = 0;
        int left = 0;
        double lineScale = 0;
        boolean isHaveLine = false;
        int backGroundColor = -1;
        if (bitmap == null || bitmap.isRecycled()) {
            return temp;
        }
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        boolean isHaveTrimLeft = false;
        for (int x = 0; x < width && x < height; x++) {

            int pixel = bitmap.getPixel(x, height / 2);
            if (pixel != 0x00000000 && Color.alpha(pixel) >= 200) {
                centerX++;
            }

            pixel = bitmap.getPixel(width / 2, x);
            if (pixel != 0x00000000 && Color.alpha(pixel) >= 200) {
                centerY++;
            }

            if (x < width / 2) {
                if (isHaveTrimLeft) {
                } else if (Color.alpha(pixel) == 0) {
                    left++;
                } else {
                    isHaveTrimLeft = true;
                }
            }

            int linePixel = bitmap.getPixel(x, x);

            if (linePixel != 0x00000000) {
                int alpha = Color.alpha(linePixel);
            }

            if (x < width / 2) {
                if (isHaveLine) {
                } else if (Color.alpha(linePixel) == 0) {
                    lineScale = x / Math.cos(Math.PI / 4);
                } else {
                    isHaveLine = true;

                    boolean isValidateColor = true;
                    int leftTop = 0, rightTop = 0, rightBottom = 0, leftBottom = 0;
                    try {
                        leftTop = bitmap.getPixel(x + 4, x + 4);
                        rightTop = bitmap.getPixel(width - x - 4, x + 4);
                        rightBottom = bitmap.getPixel(width - x - 4, height - x - 4);
                        leftBottom = bitmap.getPixel(x + 4, height - x - 4);

                    } catch (Exception ex) {
                        isValidateColor = false;
                    }
                    if (isValidateColor) {
                        try {
                            int maxR = Math.max(Color.red(leftTop), Color.red(leftBottom));
                            maxR = Math.max(maxR, Color.red(rightTop));
                            maxR = Math.max(maxR, Color.red(rightBottom));

                            int minR = Math.min(Color.red(leftTop), Color.red(leftBottom));
                            minR = Math.min(minR, Color.red(rightTop));
                            minR = Math.min(minR, Color.red(rightBottom));

                            int maxB = Math.max(Color.blue(leftTop), Color.blue(leftBottom));
                            maxB = Math.max(maxB, Color.blue(rightTop));
                            maxB = Math.max(maxB, Color.blue(rightBottom));

                            int minB = Math.min(Color.blue(leftTop), Color.blue(leftBottom));
                            minB = Math.min(minB, Color.blue(rightTop));
                            minB = Math.min(minB, Color.blue(rightBottom));

                            int maxG = Math.max(Color.green(leftTop), Color.green(leftBottom));
                            maxG = Math.max(maxG, Color.green(rightTop));
                            maxG = Math.max(maxG, Color.green(rightBottom));

                            int minG = Math.min(Color.green(leftTop), Color.green(leftBottom));
                            minG = Math.min(minG, Color.green(rightTop));
                            minG = Math.min(minG, Color.green(rightBottom));

                            if (Math.abs(maxR - minR) <= 5 && Math.abs(maxB - minB) <= 5 && Math.abs(maxG - minG) <= 5) {
                                backGroundColor = leftTop;
                            }
                        } catch (Exception ex) {

                        }
                    }

                }
            }
        }

        int halfTrim = width / 2 - left;
        double lineHalf = width / Math.cos(Math.PI / 4) / 2 - lineScale;

        // When the distances differ by more than 4 px, the shape still matches if halfTrim is
        // within 0.02 of 0.894 times lineHalf, except on the creative launcher. Example: halfTrim
        // 50 and lineHalf 55.9 give a rate of about 0.8945, a match.
        if (Math.abs(halfTrim - (int) lineHalf) > 4) {
            if (!Utilities.IS_CREATIVE_LAUNCHER) {
                double rate = (width / 2f - left) / lineHalf;
                double sBaseValue = 0.894;
                float sRadius = 0.02f;
                if (Math.abs(sBaseValue - rate) < sRadius) {
                    temp[2] = 1;
                } else {
                    temp[2] = -1;
                }
            } else {
                temp[2] = -1;
            }
        } else {
            temp[2] = 1;
        }

        int minValue = Math.min(centerX, centerY);

        float sParam = 0.66f;

        float parallelRate = (centerX * 1.0f) / width - (centerY * 1.0f) / height;
        boolean isParallelWithLiuBian = Math.abs(parallelRate) < 0.01f;
        boolean isTrimLine = (int) (lineHalf - halfTrim) > 4;

        if ((isParallelWithLiuBian && isTrimLine && Math.min(centerX * 1.0f / width, centerY * 1.0f / height) > sParam)) {
            temp[0] = 1;
        } else if (temp[2] > 0 &&
                isParallelWithLiuBian && Math.min(centerX * 1.0f / width, centerY * 1.0f / height) > sParam) {
            temp[0] = 1;
        } else {
            temp[0] = -1;
        }

        temp[1] = 1 / (minValue * 1.0f / height);
        if (temp[2] == 1) {
            temp[1] = temp[1] + 0.1f;
        }

        temp[3] = backGroundColor;
        return temp;
    }

    /**
     * Returns false whenever the forceInch6 resource is set; otherwise true when the computed
     * diagonal is at least 6.0 inches, and false if that computation throws.
     */
    public static boolean isSixInChPhone(Context context) {
        if (context.getResources().getBoolean(R.bool.forceInch6)) {
            return false;
        }
        boolean isSixInChPhone = false;
        try {
            if (Utilities.getScreenSizeOfDevice(context) >= 6.0)
                isSixInChPhone = true;
        } catch (Exception ex) {

        }
        return isSixInChPhone;
    }

    /**
     * The context must be an Activity; otherwise the cast throws and the result is false. Screens
     * at 320 dpi or below count as small.
     */
    public static boolean isSmallPhone(Context context) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (dm.densityDpi <= 320) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    /**
     * Tells whether the current time lies in the night-mode window stored as "HH:mm" start and end
     * strings; strings without a colon or with non-numeric parts throw.
     */
    public static boolean isTime(Context context) {
        // 获取系统当前时间
        String startTime = SettingData.getNightModeStartTime(context);
        String endTime = SettingData.getNightModeEndTime(context);
        Calendar cal = Calendar.getInstance();
        // loggerMin holds the current hour and loggerMax the current minute.
        int loggerMin = cal.get(Calendar.HOUR_OF_DAY);
        int loggerMax = cal.get(Calendar.MINUTE);
        String[] startStrs = startTime.split(":");
        int startHour = Integer.valueOf(startStrs[0]);
        int startMinutes = Integer.valueOf(startStrs[1]);

        String[] endStrs = endTime.split(":");
        int endHour = Integer.valueOf(endStrs[0]);
        int endMinutes = Integer.valueOf(endStrs[1]);

        // Same-day window: true when start <= now < end. Example: 08:00 to 22:00 gives true at
        // 12:30 and false at exactly 22:00.
        if (isLogger(startHour, startMinutes, endHour, endMinutes)) {
            if (isLogger(loggerMin, loggerMax, startHour, startMinutes)) {
                return false;
            } else if (!isLogger(loggerMin, loggerMax, endHour, endMinutes)) {
                return false;
            } else {
                return true;
            }
        } else if (startHour == endHour && startMinutes == endMinutes) {
            return false;
        } else {
            // Overnight window: true when now >= start or now < end. Example: 22:00 to 06:30 gives
            // true at 23:00 and 03:00, false at 12:00.
            if (isLogger(loggerMin, loggerMax, startHour, startMinutes)) {
                if (!isLogger(loggerMin, loggerMax, endHour, endMinutes)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Inverse of getDescendantCoordRelativeToParent: walks from root down to the descendant,
     * adding each view's scroll, subtracting the child's position and applying the inverse of the
     * child's matrix. Returns the product of scaleX for the views below root.
     */
    public static float mapCoordInSelfToDescendent(View descendant, View root,
            int[] coord) {
        ArrayList<View> ancestorChain = new ArrayList<View>();
        float[] pt = { (float) coord[0], (float) coord[1] };
        View v = descendant;
        while (true) {
            if (v == root) {
                ancestorChain.add(root);
                break;
            }
            // If root is not an ancestor, the walk ends at the top of the hierarchy and the
            // mapping starts from that topmost view instead.
            if (v == null)
                break;
            ancestorChain.add(v);
            v = (View) v.getParent();
        }
        float scale = 1.0f;
        Matrix inverse = new Matrix();
        for (int i = ancestorChain.size() - 1; i >= 0; i--) {
            final View ancestor = ancestorChain.get(i);
            final View next = i > 0 ? ancestorChain.get(i - 1) : null;
            pt[0] += ancestor.getScrollX();
            pt[1] += ancestor.getScrollY();
            if (next != null) {
                pt[0] -= next.getLeft();
                pt[1] -= next.getTop();
                next.getMatrix().invert(inverse);
                inverse.mapPoints(pt);
                scale *= next.getScaleX();
            }
        }
        coord[0] = Math.round(pt[0]);
        coord[1] = Math.round(pt[1]);
        return scale;
    }

    /**
     * Rounds the dp value to whole pixels; 100 dp at density 2.75 gives 275.
     */
    public static int pxFromDp(float size, DisplayMetrics metrics) {
        return (int) Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                size, metrics));
    }

    /**
     * Returns the cached scale for an icon type, or computes it from settings: type 1 desktop, 4
     * folder, 2 drawer by orientation, 5 fixed 0.9, any other 1.0. The entry for type 2 is keyed
     * only by type, so it keeps the orientation seen when it was stored.
     */
    public static float resizeIconScale(Context context, int iconType) {
        Float scale = (Float) S_ICON_SIZE_MAP.get(iconType);
        // A stored 0 is treated like a missing entry.
        if (scale == null || scale == 0)
            scale = 1.0f;
        else
            return scale;

        switch (iconType) {
            case 1: {
                scale = SettingData.getDesktopIconScale(context);
                break;
            }
            case 4: {
                scale = SettingData.getFolderIconScale(context);
                // With forceInch6 the folder scale shrinks by a further 20%; a setting of 1.0
                // becomes 0.8.
                if (LauncherApplication.getContext().getResources().getBoolean(R.bool.forceInch6)) {
                    scale *= 0.8f;
                }

                break;
            }
            case 2: {
                scale *= (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? SettingData.getDrawerIconScaleLand(context)
                        : SettingData.getDrawerIconScalePort(context));
                break;
            }
            case 5: {
                scale = 0.9f;
                break;
            }
        }
        // The computed value is cached until an entry is removed from S_ICON_SIZE_MAP.
        S_ICON_SIZE_MAP.put(iconType, scale);
        return scale;
    }

    static {
        ATLEAST_U = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
        ATLEAST_T = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        ATLEAST_S = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        ATLEAST_R = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        ATLEAST_Q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        ATLEAST_P = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        ATLEAST_OREO_1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
        ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        ATLEAST_NOUGAT_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
        ATLEAST_NOUGAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        ATLEAST_MARSHMALLOW = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        ATLEAST_LOLLIPOP_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
        ATLEAST_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        ATLEAST_KITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        ATLEAST_JB = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        ATLEAST_JB_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
        ATLEAST_JB_MR2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;

        // -1 marks sizes that are not set yet; the icon builders test sIconWidth for it.
        sIconWidth = -1;
        sIconHeight = -1;
        sIconTextureWidth = sIconTextureHeight = -1;
        sBlurPaint = new Paint();
        sGlowColorPressedPaint = new Paint();
        sGlowColorFocusedPaint = new Paint();
        sDisabledPaint = new Paint();
        sOldBounds = new Rect();
        sCanvas = new Canvas();

        // Each flag compares two fixed literals, so its value never changes between runs of the
        // same build.
        IS_X_LAUNCHER = TextUtils.equals("com.welrovan.os14.launcher", "com.model.x.launcher");
        IS_IOS_LAUNCHER = TextUtils.equals("com.welrovan.os14.launcher", "com.welrovan.os.launcher")
                || TextUtils.equals("com.welrovan.os14.launcher", "com.welrovan.os14.launcher");
        IS_IOS_REAL_LAUNCHER = TextUtils.equals("com.welrovan.os14.launcher", "com.welrovan.os.launcher");
        IS_S10_LAUNCHER = TextUtils.equals("com.welrovan.os14.launcher", "com.model.s10.launcher");
        IS_S20_LAUNCHER = IS_S10_LAUNCHER || TextUtils.equals("com.welrovan.os14.launcher", "com.one.s20.launcher");
        IS_CREATIVE_LAUNCHER = TextUtils.equals("com.welrovan.os14.launcher", "com.model.creative.launcher");
        IS_OS14_LAUNCHER = TextUtils.equals("com.welrovan.os14.launcher", "com.welrovan.os14.launcher");
        IS_XDROID_LAUNCHER = TextUtils.equals("com.welrovan.os14.launcher", "com.xdroid.launcher");
        IS_LOVER_LAUNCHER = TextUtils.equals("com.welrovan.os14.launcher", "com.lover.launcher");

        // Captures everything after any leading run of whitespace, space separators or "|"
        // characters, for trim to return.
        sTrimPattern = Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*)[\\s|\\p{javaSpaceChar}]*$");

        // PaintFlagsDrawFilter clears DITHER_FLAG and sets FILTER_BITMAP_FLAG on every paint used
        // with sCanvas.
        sCanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));

        int cpuNumber = Runtime.getRuntime().availableProcessors();
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor((cpuNumber + 1), (cpuNumber * 2 + 1),
                1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        S_ICON_SIZE_MAP = new SparseArray<Float>();
        sLoc0 = new int[2];
        sLoc1 = new int[2];

        // The full-screen check starts unresolved and is computed on the first isAllScreenDevice
        // call.
        mIsAllScreenDevice = false;
        mHasCheckAllScreen = false;
        tempPathDrawableMap = new HashMap<>();
    }

    /**
     * Sets all four icon sizes to one value; because sIconWidth is no longer -1 afterwards, the
     * builders skip their lazy initStatics call, so the paints stay as they were. S_ICON_SIZE_MAP
     * is not cleared here.
     */
    public static void setIconSize(int iconSize) {
        sIconWidth = sIconHeight = iconSize;
        sIconTextureHeight = sIconTextureWidth = iconSize;
    }

    /**
     * Starts an activity for a result and turns failures into a "not found" toast instead of a
     * crash; permission failures are also logged with the intent.
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e("Launcher.Utilities", "Launcher does not have the permission to launch " + intent +
                    ". Make sure to create a MAIN intent-filter for the corresponding activity " +
                    "or use the exported attribute for this activity.", e);
        } catch (RuntimeException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the system battery usage screen; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
     * start it, and a missing screen is silently ignored.
     */
    public static void startBatterySys(Context context) {
        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns "" for null; otherwise the first group of sTrimPattern from each match.
     */
    public static String trim(CharSequence s) {
        if (s == null) {
            return "";
        }

        // Just strip any sequence of whitespace or java space characters from the beginning and end
        Matcher m = sTrimPattern.matcher(s);
        return m.replaceAll("$1");
    }

    /**
     * Attaches a TtsSpan over the whole text so screen readers speak ttsText while the visible
     * text stays the same; below API 21 the text is returned unchanged.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static CharSequence wrapForTts(CharSequence text, String ttsText) {
        if (ATLEAST_LOLLIPOP) {
            SpannableString spanned = new SpannableString(text);
            TtsSpan span = new TtsSpan.TextBuilder(ttsText).build();
            spanned.setSpan(span, 0, spanned.length(), 0x12 /*
                                                             * SPAN_INCLUSIVE_INCLUSIVE
                                                             */);
            return spanned;
        }
        return text;
    }

}
