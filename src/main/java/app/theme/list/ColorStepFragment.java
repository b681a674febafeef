package app.theme.list;

/** The helper a saved-wallpapers adapter keeps; it holds only its adapter. */
public final class ColorStepFragment {
    public final MineWallpaperAdapter adapter;

    public ColorStepFragment(MineWallpaperAdapter adapter) {
        this.adapter = adapter;
    }
}
