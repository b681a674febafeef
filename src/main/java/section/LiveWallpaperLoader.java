package section;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The live wallpapers found on the device, refilled under lock; filter names packages to leave out. */
public class LiveWallpaperLoader {
    public final List wallpapers = new ArrayList();
    public final Set<String> filter;
    public final Object lock = new Object();

    public LiveWallpaperLoader(Set<String> filter) {
        this.filter = filter;
    }
}
