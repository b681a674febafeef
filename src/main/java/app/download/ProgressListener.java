package app.download;

/** Told how far a download has got, in whole percent. */
public interface ProgressListener {
    void onProgress(int percent);
}
