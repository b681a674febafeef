package wallpaper;

/** Receives a text result, such as the path of a file that was saved. */
public interface BackListener {
    void back(String path);
}
