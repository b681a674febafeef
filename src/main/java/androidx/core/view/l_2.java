package androidx.core.view;

import android.app.UiModeManager;
import android.app.WallpaperColors;
import android.content.Context;
import android.os.Build;

import androidx.core.util.Consumer;

import app.weather.widget.ContentViewHolder;

import com.android.customization.model.mode.DarkModeSectionController;
import com.android.wallpaper.picker.SectionView;

import picker.LiveWallpaperFragment;

/**
 * Callbacks picked by mode: 3 shows a schedule widget's freshly loaded events, 5 switches dark
 * mode when the dark mode section is toggled, 7 hands a live wallpaper's colors to its fragment.
 */
public final class l_2 implements Runnable, SectionView.SectionViewListener, Consumer<WallpaperColors> {
    public final Object target;
    public final int mode;

    public l_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 3) {
            ContentViewHolder holder = (ContentViewHolder) target;
            if (holder.eventAdapter != null) {
                holder.eventAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewActivated(Context context, boolean viewActivated) {
        DarkModeSectionController controller = (DarkModeSectionController) target;
        if (context == null) {
            return;
        }
        controller.sectionView.darkModeEnabled = viewActivated;
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (Build.VERSION.SDK_INT >= 30) {
            uiModeManager.setNightModeActivated(viewActivated);
        } else {
            uiModeManager.setNightMode(viewActivated ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_NO);
        }
    }

    @Override
    public void accept(WallpaperColors colors) {
        ((LiveWallpaperFragment) target).onWallpaperColorsChanged(colors);
    }
}
