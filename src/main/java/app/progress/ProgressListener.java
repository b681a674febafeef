package app.progress;

/** Told a new level, as a percentage 0..100. */
public interface ProgressListener {
    void onProgressChanged(int progress);
}
