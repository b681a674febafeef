package app.wallpaper;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A list of wallpapers filled as loads arrive; a subclass shows them through its adapter. */
public class WallpaperListFragment extends Fragment {
    public final ArrayList wallpapers = new ArrayList();
    public boolean loaded;
    public ContentLoadingProgressBar progressBar;
    public RecyclerView.Adapter adapter;

    /** Called after wallpapers were added, before the adapter redraws. */
    public void onWallpapersChanged() {
    }
}
