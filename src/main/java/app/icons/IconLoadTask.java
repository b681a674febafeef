/*
 * Loads icon bitmaps off the main thread for an IconSingleListItemView, then applies them to a
 * list of image views. The constructor resolves the view's iconResources from the package named by
 * text, but only while it is still unset. doInBackground turns each key into a bitmap, reusing the
 * view's weak-reference bitmapCache, and returns a key-to-bitmap map. onPostExecute pairs views
 * with keys by index. The task shares the view's lock, bitmapCache, iconResources and context with
 * any other code holding that view.
 */
package app.icons;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.welrovan.editlib.view.IconSingleListItemView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import util.BitmapUtils;

public final class IconLoadTask extends AsyncTask {
    public final IconSingleListItemView view;
    /**
     * Strings parsed as resource ids inside iconResources; the key at position k belongs to the
     * image view at position k in views.
     */
    public final ArrayList keys;
    public final int index;
    /**
     * Weak references to ImageViews; an entry that is null or already cleared is skipped when
     * results are applied.
     */
    public final ArrayList views;

    public IconLoadTask(IconSingleListItemView view, int index, ArrayList keys, ArrayList views, String text) {
        this.view = view;
        this.index = index;
        this.views = views;
        this.keys = keys;
        // Looked up once per view. A NameNotFoundException leaves iconResources null, so any key
        // not already cached gets no bitmap and is stored as an empty cache entry.
        if (view.iconResources == null) {
            PackageManager packageManager = view.context.getPackageManager();
            try {
                view.iconResources = packageManager.getResourcesForApplication(text);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] array) {
        // waits until the view's lock is free
        synchronized (this.view.lock) {
        }
        ArrayList arrayList = this.keys;
        Object o = null;
        // Null keys or an early cancellation return null, which onPostExecute treats as nothing to
        // apply.
        if (arrayList != null && !isCancelled()) {
            HashMap<String, Bitmap> bmpMap = new HashMap<String, Bitmap>(this.keys.size());
            for (int i = 0; i < this.keys.size(); ++i) {
                String text = (String) this.keys.get(i);
                Bitmap drawableBitmap = null;
                // Cache hit: a live, unrecycled bitmap is reused without touching resources. An
                // empty or recycled entry falls through and the icon is reloaded.
                if (this.view.bitmapCache.get(text) != null) {
                    drawableBitmap = (Bitmap) ((WeakReference) this.view.bitmapCache.get(text)).get();
                    if (drawableBitmap != null && drawableBitmap.isRecycled()) {
                        drawableBitmap = null;
                    }
                    if (drawableBitmap != null) {
                        bmpMap.put(text, drawableBitmap);
                        continue;
                    }
                }
                try {
                    if (this.view.iconResources != null && text != null) {
                        this.view.context.getResources().getDimension(2131165327);
                        // The key must be a decimal id. A non-number throws NumberFormatException,
                        // which is caught below, so that key is cached as empty. An id of 0 skips
                        // loading and leaves drawableBitmap null.
                        int resId = Integer.parseInt(text);
                        if (resId != 0) {
                            Resources resources = this.view.iconResources;
                            Drawable drawable = null;
                            try {
                                // When the id is missing in that package, drawable stays null and
                                // that null is still passed to createIconBitmap.
                                drawable = ResourcesCompat.getDrawableForDensity(resources, resId, this.view.iconDensity, null);
                            } catch (Resources.NotFoundException ignored) {
                            }
                            drawableBitmap = BitmapUtils.createIconBitmap(this.view.context, drawable);
                        }
                    }
                } catch (Exception | Error ex) {
                    drawableBitmap = null;
                }
                // A failed key is cached as an empty reference and gets no bitmap, so only its
                // view is cleared while the other views are still updated.
                if (drawableBitmap == null || drawableBitmap.isRecycled()) {
                    this.view.bitmapCache.put(text, new WeakReference(null));
                    continue;
                }
                this.view.bitmapCache.put(text, new WeakReference(drawableBitmap));
                bmpMap.put(text, drawableBitmap);
            }
            o = bmpMap;
        }
        return o;
    }

    @Override
    public final void onPostExecute(Object o) {
        HashMap linkedhashmap = (HashMap) o;
        // After cancellation the map is discarded, so no view is changed.
        if (isCancelled()) {
            linkedhashmap = null;
        }

        if (linkedhashmap != null && views != null) {
            for (int k = 0; k < views.size(); k++) {
                WeakReference weakreference = (WeakReference) views.get(k);
                if (weakreference != null && weakreference.get() != null) {
                    ImageView imageview = (ImageView) weakreference.get();
                    Bitmap bitmap = null;
                    // Views past the end of keys get no bitmap and so fall into the disabled
                    // branch.
                    if (k < keys.size()) {
                        o = keys.get(k);
                        bitmap = (Bitmap) linkedhashmap.get(o);
                    }
                    if (imageview != null && bitmap != null) {
                        imageview.setImageBitmap(bitmap);
                        imageview.setEnabled(true);
                    } else {
                        imageview.setEnabled(false);
                        imageview.setOnClickListener(null);
                        imageview.setImageBitmap(null);
                    }
                }
            }

        }
        super.onPostExecute(linkedhashmap);
    }
}
