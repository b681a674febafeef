package video;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.android.billingclient.api.k0_2;

import java.util.concurrent.ExecutorService;

import app.holder.TaggedWrapper;
import tasks.Size;

/** What one video export (TaskRunnable 15) reads: the source, the clip range, the output and its look. */
public final class VideoExportConfig {
    public final String inputPath;
    public final String outputPath;
    public Uri inputUri;
    public ContentResolver contentResolver;
    public Context context;
    public Size outputResolution;
    public int fillMode;
    public int timeScale = 1;
    public int rotation;
    public int bitrate = -1;
    public int frameRate;
    public long startMs;
    public long endMs;
    public boolean mute;
    public boolean flipVertical;
    public boolean flipHorizontal;
    public filters.GlFilter filter;
    public TaggedWrapper tagged;
    public k0_2 callback;
    public ExecutorService executor;

    public VideoExportConfig(String inputPath, String outputPath) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }
}
