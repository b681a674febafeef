package com.welrovan.os14.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavoritesDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private long[] row(long id) {
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        try (Cursor c = context.getContentResolver().query(LauncherSettings$Favorites.getContentUri(id),
                new String[]{"container", "screen", "cellX", "cellY", "spanX", "spanY"}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            long[] values = new long[6];
            for (int i = 0; i < 6; i++) {
                values[i] = c.getLong(i);
            }
            return values;
        }
    }

    @Test
    public void itemsAreStoredMovedAndDeletedWithTheirFolderContents() {
        // This test's provider is made before ids are handed out; until then an earlier test's provider hands them out.
        context.getContentResolver().getType(LauncherSettings$Favorites.CONTENT_URI);
        FolderInfo folder = new FolderInfo();
        folder.title = "Tools";
        LauncherModel.addItemToDatabase(context, folder, -100L, 3L, 1, 2);
        ShortcutInfo inFolder = new ShortcutInfo(null, folder.user, new Intent("a.b.OPEN"));
        inFolder.title = "Inside";
        LauncherModel.addItemToDatabase(context, inFolder, folder.id, 0L, 0, 0);
        ShortcutInfo wide = new ShortcutInfo(null, folder.user, new Intent("a.b.WIDE"));
        wide.spanX = 2;
        LauncherModel.addItemToDatabase(context, wide, -101L, 0L, 3, 0);

        assertArrayEquals(new long[]{-100, 3, 1, 2, 1, 1}, row(folder.id));
        assertArrayEquals(new long[]{folder.id, 0, 0, 0, 1, 1}, row(inFolder.id));

        wide.container = -100L;
        wide.screenId = 4L;
        wide.cellX = 2;
        wide.cellY = 5;
        LauncherModel.updateItemInDatabase(context, wide);
        assertArrayEquals(new long[]{-100, 4, 2, 5, 2, 1}, row(wide.id));

        folder.add(inFolder);
        LauncherModel.deleteFolderContentsFromDatabase(context, folder);
        assertEquals(null, row(folder.id));
        assertEquals(null, row(inFolder.id));
        assertArrayEquals(new long[]{-100, 4, 2, 5, 2, 1}, row(wide.id));

        LauncherModel.updateWorkspaceScreenOrder(context, new ArrayList<>(Arrays.asList(7L, 3L)));
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        assertEquals(Arrays.asList(7L, 3L), new ArrayList<>(LauncherModel.loadWorkspaceScreensDb(context).values()));
    }
}
