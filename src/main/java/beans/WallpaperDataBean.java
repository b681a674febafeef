package beans;

import java.io.Serializable;

/**
 * One wallpaper category of the wallpaper store config: its name, preview url, how many
 * wallpapers it holds and their data; checked marks it as saved by the user.
 */
public final class WallpaperDataBean implements Serializable {
    public String name;
    public String title;
    public String url;
    public String data;
    public int count;
    public boolean isAvailable = true;
    public boolean checked;
}
