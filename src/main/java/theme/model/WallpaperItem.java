package theme.model;

import java.io.Serializable;

/** A store wallpaper of the detail pager: its full image, its preview and the name its file is saved under. */
public class WallpaperItem implements Serializable {
    public String url;
    public String previewUrl;
    public String fileName;

    public WallpaperItem(String fileName, String url, String previewUrl) {
        this.fileName = fileName;
        this.url = url;
        this.previewUrl = previewUrl;
    }
}
