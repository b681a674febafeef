package wallpaper.picker;

import android.app.WallpaperInfo;

import java.util.List;

/** What is known of one set wallpaper (home or lock): its credits, action link, collection, live component. */
public final class WallpaperState {
    public final List<String> attributions;
    public final String actionUrl;
    public final int actionLabelRes;
    public final int actionIconRes;
    public final String collectionId;
    public final WallpaperInfo liveInfo;

    public WallpaperState(List<String> attributions, String actionUrl, int actionLabelRes, int actionIconRes,
            String collectionId, WallpaperInfo liveInfo) {
        this.attributions = attributions;
        this.actionUrl = actionUrl;
        this.actionLabelRes = actionLabelRes;
        this.actionIconRes = actionIconRes;
        this.collectionId = collectionId;
        this.liveInfo = liveInfo;
    }
}
