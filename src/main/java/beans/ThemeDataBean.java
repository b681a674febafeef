package beans;

import java.io.Serializable;
import java.util.ArrayList;

/** One theme of the theme-store list, as parsed from the server's config. */
public class ThemeDataBean implements Serializable {
    public String themeName;
    public String themeDir;
    public int themeId;
    public int likeCount;
    public double zipSize;
    public boolean isPrime;
    public String previewUrl;
    public String category;
    public String zipUrl;
    public boolean isOnline;
    public String packageName;
    public int position;
    public final ArrayList<String> tagCategories = new ArrayList<>();
    public final ArrayList<String> categoryNames = new ArrayList<>();
    public final ArrayList<String> previewUrls = new ArrayList<>();
}
