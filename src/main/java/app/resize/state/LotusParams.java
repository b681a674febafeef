/*
 * Keeps two untyped slots, primary and secondary, whose contents depend on which constructor built
 * the object; the instance methods cast them to the types they need. The pairs used here are a
 * drawable copy with an int array, two sRGB/CIE Lab color-space connectors, an ordered tag list
 * with a map from tag to entry lists, a CropCallback with a Rect, a BitmapPool with a wrapped
 * ResourceEncoder, and a Context with a DelayedUpdateRunner. A method that reads slots filled for
 * a different pair fails with ClassCastException or NullPointerException.
 */
package app.resize.state;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.HapticFeedbackConstants;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import com.android.customization.model.color.BaseThemeBinding;
import com.android.wallpaper.module.CropCallback;
import com.android.wallpaper.module.ThumbnailLoader;
import com.example.search.view.RippleView;
import com.weather.widget.ColorStepFragment;
import com.weather.widget.IconDecorFragment;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import wallpaper.BackListener;

import registry.TypeEntry;

import searchwidget.DelayedUpdateRunner;

import searchbar.CompleteListener;

import app.preview.BitmapCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LotusParams implements BitmapCallback, BackListener, ResourceEncoder, CompleteListener {

    /**
     * Squared Euclidean distance over the first three components, summed in double and skipping
     * the square root, which is enough for comparing distances. Example: (50, 0, 0) and (53, 4, 0)
     * give 9 + 16 = 25.
     */
    public static float colorDistanceSquared(final float[] lab1, final float[] lab2) {
        final double a = lab1[0] - lab2[0];
        final double b = lab1[1] - lab2[1];
        final double c = lab1[2] - lab2[2];
        return (float) (a * a + b * b + c * c);
    }

    /**
     * Untyped slots whose meaning is fixed by the constructor used.
     */
    public Object primary;
    public Object secondary;

    /**
     * Copies the drawable through its ConstantState when one exists. Otherwise it reuses the same
     * instance, so the setCallback below also changes the original's callback. Bounds and level
     * are carried over, and the int array is shared by reference.
     */
    public LotusParams(final LotusParams other, final Drawable.Callback cb) {
        final Drawable drawable = (Drawable) other.primary;
        Drawable clone = null;
        if (drawable != null) {
            final Drawable.ConstantState cs = drawable.getConstantState();
            clone = (cs == null) ? drawable : cs.newDrawable();
            clone.setCallback(cb);
            clone.setBounds(drawable.getBounds());
            clone.setLevel(drawable.getLevel());
        }
        primary = clone;
        secondary = (int[]) other.secondary;
    }

    /**
     * Codes 4, 7 and 8 fill the slots for the methods that need them. Any other code leaves both
     * slots null.
     */
    public LotusParams(final int operation) {
        switch (operation) {
            case 4: {
                primary = new ArrayList();
                secondary = new RectF();
                break;
            }
            case 7: {
                // When f.D() is true, primary converts sRGB to CIE Lab and secondary converts
                // back. Otherwise both stay null, and toLab falls back to ColorUtils.
                if (com.bumptech.glide.f.D()) {
                    ColorSpace.Connector tmpPrimary = ColorSpace.connect(ColorSpace.get(ColorSpace.Named.SRGB), ColorSpace.get(ColorSpace.Named.CIE_LAB));
                    primary = tmpPrimary;
                    secondary = ColorSpace.connect(ColorSpace.get(ColorSpace.Named.CIE_LAB), ColorSpace.get(ColorSpace.Named.SRGB));
                } else {
                    primary = null;
                    secondary = null;
                }
                break;
            }
            case 8: {
                primary = new ArrayList();
                secondary = new HashMap();
                break;
            }
            default: {
                break;
            }
        }
    }

    public LotusParams(final Object field1, final Object field2) {
        primary = field1;
        secondary = field2;
    }

    /**
     * Stores the arguments in the reverse order of the two-argument form: field2 goes into primary
     * and field1 into secondary.
     */
    public LotusParams(final Object field1, final Object field2, boolean field3) {
        primary = field2;
        secondary = field1;
    }

    /**
     * Channels are scaled from 0..255 to 0..1 for the connector, and alpha is dropped. This branch
     * needs primary to hold the connector set up by code 7.
     */
    public float[] toLab(final int color) {
        if (com.bumptech.glide.f.D()) {
            final float[] lab = ((ColorSpace.Connector) primary).transform(
                    Color.red(color) / 255.0f,
                    Color.green(color) / 255.0f,
                    Color.blue(color) / 255.0f
            );
            return lab;
        } else {
            final double[] lab = new double[3];
            ColorUtils.RGBToLAB(Color.red(color), Color.green(color), Color.blue(color), lab);
            final float[] labFloat = new float[3];
            for (int i = 0; i < 3; i++) {
                labFloat[i] = (float) lab[i];
            }
            return labFloat;
        }
    }

    /**
     * Builds a ColorStepFragment from this holder and the Palette[] in primary. It then posts that
     * fragment through the view of the IconDecorFragment in secondary.
     */
    @Override
    public void back(final String path) {
        ((IconDecorFragment) this.secondary).view.post(new ColorStepFragment(LotusParams.this, (Palette[]) this.primary, 0));
    }

    /**
     * Records the tag in the ordered list only once, and creates its entry list on first request.
     * The returned list is the stored one, so callers add entries to it directly. This needs the
     * slots set up by code 8.
     */
    public synchronized List listFor(final String tag) {
        if (!((ArrayList) primary).contains(tag)) {
            ((ArrayList) primary).add(tag);
        }
        List list = (List) ((HashMap) secondary).get(tag);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) secondary).put(tag, list);
        }
        return list;
    }

    /**
     * Walks tags in registration order and collects each entry's valueType when the entry's
     * keyType accepts key and val accepts valueType. Repeated value types are dropped, and no
     * match gives an empty list. Example: key Integer, entry Number to String, val CharSequence
     * matches.
     */
    public synchronized ArrayList findByTypes(final Class key, final Class val) {
        final ArrayList list = new ArrayList();
        for (final String s : (ArrayList<String>) primary) {
            final List<TypeEntry> list2 = (List<TypeEntry>) ((HashMap) secondary).get(s);
            if (list2 != null) {
                for (final TypeEntry TypeEntry : list2) {
                    if (TypeEntry.keyType.isAssignableFrom(key) && val.isAssignableFrom(TypeEntry.valueType) && !list.contains(TypeEntry.valueType)) {
                        list.add(TypeEntry.valueType);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap) {
        final CropCallback callback = (CropCallback) primary;
        // A null bitmap goes to onOutOfMemory. Otherwise the bitmap, Rect and callback are handed
        // to ThumbnailLoader.executor.
        if (bitmap == null) {
            callback.onOutOfMemory(null);
        } else {
            ThumbnailLoader.executor.execute(new BaseThemeBinding(bitmap, (Rect) secondary, 1, callback));
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(final Options options) {
        return ((ResourceEncoder) secondary).getEncodeStrategy(options);
    }

    /**
     * The data must be a Resource holding a BitmapDrawable. Its bitmap is rewrapped with the pool
     * from primary and passed to the encoder in secondary.
     */
    @Override
    public boolean encode(final Object data, final File file, final Options options) {
        final Resource SizedResource = (Resource) data;
        final BitmapResource BitmapHolder = new BitmapResource(((BitmapDrawable) SizedResource.get()).getBitmap(), (BitmapPool) primary);
        return ((ResourceEncoder) secondary).encode(BitmapHolder, file, options);
    }

    @Override
    public void onComplete(final RippleView sender) {
        // Haptic feedback fires before the runner is posted with the Context from primary.
        sender.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        DelayedUpdateRunner.post((DelayedUpdateRunner) secondary, (Context) primary);
    }

}
