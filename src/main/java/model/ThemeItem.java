package model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One theme of the store or of the installed list; passed between screens as the "theme_data" extra.
 */
public class ThemeItem implements Serializable {
    public int id;
    public String themeId;
    public String name;
    public String themeName;
    public String packageName;
    public String fileName;
    public String themeFile;
    public String themeDir;
    public String themePath;
    public String path;
    public String savePath;
    public String zipUrl;
    public double zipSize;
    public String previewUrl;
    public String category;
    public ArrayList<String> previews = new ArrayList<>();
    public ArrayList<String> previewUrls = new ArrayList<>();
    public ArrayList<String> categories = new ArrayList<>();
    public ArrayList<String> categoryNames = new ArrayList<>();
    public ArrayList<String> tagCategories = new ArrayList<>();
    public ArrayList<String> tags = new ArrayList<>();
    public int likeCount;
    public int nameLikeCount;
    public int packageLikeCount;
    public int newHotTag;
    public int position;
    public long lastModified;
    public boolean online;
    public boolean isPrime;
    public boolean applied;
    public boolean isApplied;
    public boolean isFileTheme;
    public boolean isLocalTheme;
    public boolean isLiked;
    public boolean liked;

    public ThemeItem() {
    }

    public ThemeItem(String name, String previewUrl) {
        this.name = name;
        this.previewUrl = previewUrl;
    }

    /** Whether the user built this theme; custom themes keep their own icon settings in the preview. */
    public boolean isCustom;

    /** The folder the theme archive is downloaded to (ends with a separator). */
    public String getMImgFilePath() {
        return savePath;
    }

    public String getDownloadUrl() {
        return zipUrl;
    }

    /** The archive size in megabytes. */
    public double getSize() {
        return zipSize;
    }

    public String getThemePackage() {
        return packageName;
    }

    /** Marked new by the store feed; the feed shows a badge on it. */
    public boolean isNew;

    /** The theme's text, by which the "mine" grid and the name sort order themes. */
    @Override
    public String toString() {
        return name;
    }
}
