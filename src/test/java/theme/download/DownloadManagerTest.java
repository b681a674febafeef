package theme.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        File root = tmp.newFolder("server");
        new File(root, "wallpapers.example").mkdirs();
        Files.write(new File(root, "wallpapers.example/sea.jpg").toPath(), new byte[20000]);
        server = LocalServer.start(root, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static final class Result implements DownloadManager.Listener {
        final File file;
        final CountDownLatch done = new CountDownLatch(1);
        int lastPercent = -1;
        boolean success;

        Result(File file) {
            this.file = file;
        }

        @Override
        public File getFile() {
            return file;
        }

        @Override
        public void onProgress(int percent) {
            lastPercent = percent;
        }

        @Override
        public void onFinish(boolean ok) {
            success = ok;
            done.countDown();
        }
    }

    @Test
    public void wallpaperIsSavedWithItsProgress() throws Exception {
        Result result = new Result(new File(tmp.getRoot(), "wallpaper/sea.jpg"));
        DownloadManager.download("https://wallpapers.example/sea.jpg", result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        assertTrue(result.success);
        assertEquals(100, result.lastPercent);
        assertArrayEquals(new byte[20000], Files.readAllBytes(result.file.toPath()));
    }

    @Test
    public void missingWallpaperLeavesNoFile() throws Exception {
        Result result = new Result(new File(tmp.getRoot(), "wallpaper/none.jpg"));
        DownloadManager.download("https://wallpapers.example/none.jpg", result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        assertFalse(result.success);
        assertFalse(result.file.exists());
        assertFalse(new File(result.file.getPath() + ".part").exists());
    }
}
