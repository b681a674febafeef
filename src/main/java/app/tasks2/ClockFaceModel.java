package app.tasks2;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/** The lock screen clock faces the system's clock provider offers, and the one in use. */
public final class ClockFaceModel {
    public static final String AUTHORITY = "com.android.keyguard.clock";
    public final Context context;
    public final ProviderInfo provider;
    public final boolean available;
    /** Each face as {id, title}; null when the provider could not be read. */
    public final List<String[]> clockFaces;

    public ClockFaceModel(Context context) {
        this.context = context;
        provider = context.getPackageManager().resolveContentProvider(AUTHORITY, 0);
        available = provider != null;
        clockFaces = available ? query() : null;
    }

    private List<String[]> query() {
        Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath("list_options").build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null) return null;
            List<String[]> faces = new ArrayList<>();
            while (cursor.moveToNext()) {
                faces.add(new String[]{cursor.getString(cursor.getColumnIndexOrThrow("id")), cursor.getString(cursor.getColumnIndexOrThrow("title"))});
            }
            return faces;
        } catch (Exception e) {
            return null;
        }
    }

    /** Makes the face the lock screen's clock. */
    public void apply(String id) {
        Settings.Secure.putString(context.getContentResolver(), "lock_screen_custom_clock_face", "{\"clock\":\"" + id + "\"}");
    }
}
