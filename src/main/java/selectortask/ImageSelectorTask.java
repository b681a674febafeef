package selectortask;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.blur.TaskRunnable;
import selectormodel.ImageEntry;

/**
 * Reads the device's pictures from the media store off the main thread, newest first, into one
 * entry holding all of them followed by one entry per folder, then hands them to the activity.
 */
public class ImageSelectorTask implements Runnable {
    public final ImageSelectorActivity activity;

    public ImageSelectorTask(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ImageEntry all = new ImageEntry(activity.getString(com.welrovan.os14.launcher.R.string.image_selector_all));
        LinkedHashMap<String, ImageEntry> folders = new LinkedHashMap<>();
        Cursor query = activity.getContentResolver().query(uri,
                new String[]{"_data", "_display_name", "date_added", "_id"}, null, null, "date_added DESC");
        if (query != null) {
            while (query.moveToNext()) {
                String path = query.getString(query.getColumnIndexOrThrow("_data"));
                Image image = new Image(path, query.getLong(query.getColumnIndexOrThrow("date_added")),
                        query.getString(query.getColumnIndexOrThrow("_display_name")), 0L,
                        ContentUris.withAppendedId(uri, query.getLong(query.getColumnIndexOrThrow("_id"))));
                all.images.add(image);
                String folder = path == null ? "" : new File(path).getParentFile().getName();
                ImageEntry entry = folders.get(folder);
                if (entry == null) {
                    entry = new ImageEntry(folder);
                    folders.put(folder, entry);
                }
                entry.images.add(image);
            }
            query.close();
        }
        ArrayList entries = new ArrayList();
        entries.add(all);
        entries.addAll(folders.values());
        activity.imageEntries = entries;
        activity.runOnUiThread(new TaskRunnable(this, 14));
    }
}
