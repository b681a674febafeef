package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ExtractTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void themeArchiveUnzipsIntoItsFolderAndNothingLeavesIt() throws Exception {
        File zip = tmp.newFile("theme.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("icons/a.txt"));
            out.write("icon".getBytes());
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write("x".getBytes());
        }
        File dir = new File(tmp.getRoot(), "theme/");
        assertTrue(new ExtractTask(RuntimeEnvironment.getApplication(), zip.getPath(), dir.getPath() + "/").doInBackground());
        assertEquals("icon", new String(Files.readAllBytes(new File(dir, "icons/a.txt").toPath())));
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
    }

    @Test
    public void missingArchiveReportsFailure() {
        assertFalse(new ExtractTask(null, "/nowhere/theme.zip", "/nowhere/theme/").doInBackground());
    }
}
