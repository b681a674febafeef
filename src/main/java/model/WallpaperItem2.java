package model;

import java.io.Serializable;

/** One store wallpaper: its id and name, image address, like count and the user's favourite mark. */
public class WallpaperItem2 implements Serializable {
    public String id;
    public String name;
    public String imageUrl;
    public boolean favorite;
    public int favoriteCount;
    /** Shows the feed cell's loading-error note on bind. */
    public boolean showLoadingError;

    public WallpaperItem2(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    /** The favourite mark under its other name. */
    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /** The favourite count under its other name. */
    public int getLikeCount() {
        return favoriteCount;
    }

    public void setLikeCount(int likeCount) {
        this.favoriteCount = likeCount;
    }
}
