package model;

import java.io.Serializable;

/** One store wallpaper: its id and name, image address, like count and the user's favourite mark. */
public class WallpaperItem2 implements Serializable {
    public String id;
    public String name;
    public String imageUrl;
    public boolean favorite;
    public int favoriteCount;

    public WallpaperItem2(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
