package com.tortadex.preview;

/** Starts the live wallpaper from a preview screen (host, a PreviewActivity) once its preview is ready. */
public final class PreviewHelper {
    public final Object host;

    public PreviewHelper(Object host) {
        this.host = host;
    }
}
