package com.tortadex.wallpaper;

import java.io.Serializable;

/** A wallpaper of the store, passed to the preview screen. */
public final class WallpaperItem implements Serializable {
    public String name;
    public String url;
}
