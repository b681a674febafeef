/*
 * Category for picking an image from the device, with priority fixed at 1. launch opens a content
 * chooser for any image type. loadWallpaperItem finds the newest media-store image, and getIcon
 * uses that result to decide whether to return a fallback drawable.
 */
package wallpaper.picker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import asset.ImageAsset;

public final class GalleryCategory extends WallpaperCategory {
    public GalleryCategory(String key, String identity) {
        super(key, identity, 1);
    }

    @Override
    public final void launch(FragmentActivity activity) {
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.setType("image/*");
        // Request code 0; the chosen image comes back through the activity's onActivityResult.
        activity.startActivityForResult(i, 0);
    }

    // newest image from the media store, if the permission is granted
    @Override
    public final ImageAsset loadWallpaperItem(Context context) {
        ImageAsset result = null;
        // 0 is PackageManager.PERMISSION_GRANTED; without READ_MEDIA_IMAGES the method returns
        // null without querying.
        if (context.getPackageManager().checkPermission("android.permission.READ_MEDIA_IMAGES", context.getPackageName()) == 0) {
            Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = context.getContentResolver();
            // Sorting by datetaken descending makes the first row the most recent image; column 0
            // is _id, and appending it to the content URI gives that image's URI.
            Cursor cursor = resolver.query(imagesUri, new String[]{"_id", "datetaken"}, null, null, "datetaken DESC");
            if (cursor != null) {
                // An empty result leaves null, and the cursor is closed in both cases.
                if (cursor.moveToNext()) {
                    result = new ImageAsset(context, Uri.parse(imagesUri + "/" + cursor.getString(0)));
                }
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public final Drawable getIcon(Context context) {
        // Each call runs the full media query; the fallback icon is returned only when no image
        // was found, otherwise null.
        if (loadWallpaperItem(context) == null) {
            return context.getResources().getDrawable(2131233668);
        }
        return null;
    }

    @Override
    public final int getIconSize() {
        return 128;
    }
}
