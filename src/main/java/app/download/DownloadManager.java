package app.download;

import java.util.HashMap;
import java.util.Map;

/** Progress listeners of running downloads, by url; a listener is dropped once its download reaches 100%. */
public final class DownloadManager {
    public static final Map<String, ProgressListener> listeners = new HashMap<>();

    private DownloadManager() {
    }
}
