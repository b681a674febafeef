/*
 * Shows one picked photo in a rounded card and keeps it across restarts. The constructor reads the
 * saved Uri string for widgetId from shared preferences, stores it in imageUri and its path in
 * imagePath, then calls updateData. updateData decodes imageUri at imageSize square first and
 * falls back to the file at imagePath. setImageUri handles a new pick: it shows the pick, copies
 * it into the external cache with copyUriToCache, and saves the cached file's Uri under the same
 * key prefix GalleryWidget uses. copyUriToCache is static and is shared with GalleryWidget.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.GalleryPickClickListener;
import com.welrovan.theme.store.util.RoundRectImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import device.DeviceSettingsUtil;

public final class PhotoWidget extends OSBasicWidget {
    public Uri imageUri;
    public int imageSize;
    public String imagePath;
    public final long widgetId;
    public View placeholderView;
    public RoundRectImageView photoView;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads the image each time the widget is attached, so a file written since construction
        // is picked up.
        updateData();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (photoView != null) {
            photoView.layoutChanged = true;
        }
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.photo_title);
    }

    @Override
    public final void init() {
        super.init();
        LayoutInflater inflate = LayoutInflater.from(this.mLauncher);
        int i = R.layout.layout_widget2_photo;
        inflate.inflate(i, this.mWidgetContainer, true);
        this.mWidgetContainer.lightBgColor = -1712394514;
        this.mWidgetContainer.darkBgColor = -1712394514;
        placeholderView = this.mWidgetContainer.findViewById(R.id.placeholder_view);
        photoView = (RoundRectImageView) this.mWidgetContainer.findViewById(R.id.image_view);
        photoView.roundPx = 40;
        TextView titleView = (TextView) this.mWidgetContainer.findViewById(R.id.title_view);
        TextView subTitleView = (TextView) this.mWidgetContainer.findViewById(R.id.subtitle_view);
        // Bitmaps are decoded to a square half the screen width, e.g. 540 px on a 1080 px wide
        // screen.
        imageSize = getResources().getDisplayMetrics().widthPixels / 2;
        photoView.setOnClickListener(new GalleryPickClickListener(this));
    }

    @Override
    public final void updateData() {
        // The Uri has priority; when it decodes, the path fallback is skipped by the early return.
        if (this.imageUri != null) {
            Context context = getContext();
            Uri uri = this.imageUri;
            int size = this.imageSize;
            Bitmap bitmap = DeviceSettingsUtil.decodeBitmapFromUri(context, uri, size, size);
            if (bitmap != null) {
                photoView.setImageBitmap(bitmap);
                // Zero clears both background colors to transparent so the photo fills the card.
                this.mWidgetContainer.lightBgColor = 0;
                this.mWidgetContainer.darkBgColor = 0;
                this.mWidgetContainer.useLowerBitmapForBlurWallpaper = true;
                return;
            }
        }
        // Reached when imageUri is null or fails to decode; the path must be non-empty and name an
        // existing file.
        if (!TextUtils.isEmpty(this.imagePath) && new File(this.imagePath).exists()) {
            String path = this.imagePath;
            Bitmap bitmap;
            // On API level 29 the path is turned into a content Uri and decoded through it; on any
            // other version the file is decoded directly.
            if (Build.VERSION.SDK_INT == 29) {
                Uri uriFromFilePath = Utilities.getUriFromFilePath(getContext(), path);
                if (uriFromFilePath != null) {
                    Context context = getContext();
                    int size = this.imageSize;
                    bitmap = DeviceSettingsUtil.decodeBitmapFromUri(context, uriFromFilePath, size, size);
                } else {
                    bitmap = null;
                }
            } else {
                int size = this.imageSize;
                bitmap = DeviceSettingsUtil.decodeBitmapFromFile(size, size, path);
            }
            // Runs whether or not decoding produced a bitmap.
            photoView.setImageBitmap(bitmap);
            this.mWidgetContainer.lightBgColor = 0;
            this.mWidgetContainer.darkBgColor = 0;
            this.mWidgetContainer.useLowerBitmapForBlurWallpaper = true;
        }
    }

    /**
     * A null uri is ignored. The image is cached and persisted only if the picked uri itself
     * decodes to a bitmap, so an unreadable pick is shown nowhere and saved nowhere.
     */
    public final void setImageUri(Uri uri) {
        if (uri != null) {
            this.imageUri = uri;
            // Shows the pick straight away from the original Uri before it is copied.
            updateData();
            // Second decode, used only to test that the pick is readable before caching it.
            Bitmap picked = DeviceSettingsUtil.decodeBitmapFromUri(getContext(), uri, this.imageSize, this.imageSize);
            if (picked != null && !TextUtils.isEmpty(imagePath = copyUriToCache(getContext(), this.imageUri))) {
                // From here on the widget reads the cached copy rather than the picked Uri.
                this.imageUri = Uri.fromFile(new File(this.imagePath));
                // Stores the file Uri string; the constructor parses it back and keeps its path.
                mLauncher.getSharedPrefs().edit().putString("pref_gallery_content_uri_" + this.widgetId, this.imageUri.toString()).commit();
            }
        }
    }

    public PhotoWidget(Context context, long photo) {
        super(context, null);
        this.widgetId = photo;
        // Holds the raw stored Uri string until it is parsed below; an empty default means nothing
        // is shown.
        this.imagePath = mLauncher.getSharedPrefs().getString("pref_gallery_content_uri_" + this.widgetId, "");
        try {
            if (!TextUtils.isEmpty(this.imagePath)) {
                Uri parse = Uri.parse(this.imagePath);
                this.imageUri = parse;
                if (parse != null) {
                    this.imagePath = this.imageUri.getPath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateData();
    }

    public static String copyUriToCache(Context context, Uri uri) {
        Throwable error;
        try {
            // The file is named after the current time in milliseconds with a .png suffix.
            String fileName = new Date().getTime() + ".png";
            File file = new File(context.getExternalCacheDir(), fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            byte[] buffer = new byte[4096];
            OutputStream fileOutputStream = new FileOutputStream(file);
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            int read;
            // Copies in 4 KB chunks until read returns 0 or -1.
            while ((read = openInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            // Success returns the absolute path of the cached copy.
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            error = e;
        } catch (IOException e) {
            error = e;
        } catch (OutOfMemoryError e) {
            // Running out of memory during the copy returns null without logging.
            return null;
        }
        // File-not-found and I/O failures are logged and also return null, so callers test for an
        // empty result.
        error.printStackTrace();
        return null;
    }
}
