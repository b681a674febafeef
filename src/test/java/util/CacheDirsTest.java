package util;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.graphics.Rect;

import app.launcher.ColorResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CacheDirsTest {
    @Test
    public void deletedWallpaperLeavesTheSavedList() throws IOException {
        CacheDirs.init();
        new File(CacheDirs.dir, "a.jpg").createNewFile();
        new File(CacheDirs.dir, "notes.txt").createNewFile();
        assertEquals(1, CacheDirs.listWallpapers().size());
        CacheDirs.deleteFile("a.jpg");
        assertEquals(0, CacheDirs.listWallpapers().size());
    }

    @Test
    public void cropKeepsTheScreenRatioCentered() {
        assertEquals(new Rect(250, 0, 750, 1000),
                ColorResolver.computeCropRect(new Point(1000, 1000), new Point(500, 1000)));
    }
}
