package beans;

import java.io.Serializable;

/** A wallpaper of the theme store's search results: its name and the addresses of its picture and thumbnail. */
public class WallpaperBean implements Serializable {
    public String name;
    public String url;
    public String thumbUrl;
}
