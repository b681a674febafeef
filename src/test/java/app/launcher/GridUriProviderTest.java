package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridUriProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    private final GridUriProvider uris = new GridUriProvider(context);

    private static ContentValues name(String value) {
        ContentValues values = new ContentValues();
        values.put("name", value);
        return values;
    }

    private String read(String key) {
        try (Cursor cursor = resolver.query(uris.getUri(key), null, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("name")) : null;
        }
    }

    @Test
    public void shapeWrittenByPickerIsReadByHomeScreen() {
        assertEquals(1, resolver.update(uris.getUri("icon_shape_name"), name("circle;square"), null, null));
        assertEquals("circle;square", read("icon_shape_name"));
        assertEquals(null, read("icon_shape_name_preview"));
    }

    @Test
    public void updatesWithoutNameOrOfTheGridListAreRefused() {
        assertEquals(0, resolver.update(uris.getUri("icon_back_name"), new ContentValues(), null, null));
        assertEquals(0, resolver.update(uris.getUri("list_options"), name("3x3"), null, null));
        assertEquals(null, read("icon_back_name"));
        Uri list = uris.getUri("list_options");
        try (Cursor cursor = resolver.query(list, null, null, null, null)) {
            assertEquals(4, cursor.getCount());
            while (cursor.moveToNext()) {
                assertFalse("3x3".equals(cursor.getString(0)));
            }
        }
    }
}
