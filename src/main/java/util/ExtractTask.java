package util;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unzips a downloaded theme archive into its folder, off the main thread; entries leaving the folder are skipped. */
public class ExtractTask extends AsyncTask<Void, Void, Boolean> {
    public final Context context;
    public final String zipPath;
    public final String outDir;

    public ExtractTask(Context context, String zipPath, String outDir) {
        this.context = context;
        this.zipPath = zipPath;
        this.outDir = outDir;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if (zipPath == null || outDir == null) {
            return false;
        }
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            File root = new File(outDir);
            String rootPath = root.getCanonicalPath() + File.separator;
            byte[] buf = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                if (!out.getCanonicalPath().startsWith(rootPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zip.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
