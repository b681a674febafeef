package picker;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.dispatch.DispatchRunnable;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.WallpaperSetter;

import java.io.IOException;

/** Full-screen preview of one wallpaper (argument "wallpaper"); its colours tint the preview once read. */
public class LiveWallpaperFragment extends Fragment implements WallpaperSetter.DestinationListener {
    public WallpaperInfo wallpaper;
    public final WallpaperSetter wallpaperSetter = new WallpaperSetter();
    public Binding binding;
    public boolean animateLoad = true;
    WallpaperColors mColors;

    public static final class Binding {
        public final FrameLayout root;
        public final ImageView previewImage;

        Binding(FrameLayout root, ImageView previewImage) {
            this.root = root;
            this.previewImage = previewImage;
        }
    }

    /** The preview's placeholder colour: the wallpaper's main colour once known, else null. */
    public static final class PreviewColors {
        public final Integer backgroundColor;

        PreviewColors(Integer backgroundColor) {
            this.backgroundColor = backgroundColor;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaper = requireArguments().getParcelable("wallpaper");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        ImageView previewImage = new ImageView(requireContext());
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(previewImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        binding = new Binding(root, previewImage);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Loads the preview and then reads the wallpaper's colours.
        view.post(new DispatchRunnable(this, 14));
    }

    public PreviewColors resolveColors() {
        return new PreviewColors(mColors == null ? null : mColors.getPrimaryColor().toArgb());
    }

    public void onWallpaperColorsChanged(WallpaperColors colors) {
        mColors = colors;
        if (colors != null && binding != null) {
            binding.root.setBackgroundColor(colors.getPrimaryColor().toArgb());
        }
    }

    /** A live wallpaper goes through the system's live-wallpaper screen; a still one is set from the preview. */
    @Override
    public void onDestinationSelected(int flags) {
        android.app.WallpaperInfo live = wallpaper.l();
        if (live != null) {
            startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(live.getPackageName(), live.getServiceName())));
            return;
        }
        Drawable drawable = binding == null ? null : binding.previewImage.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            try {
                WallpaperManager.getInstance(requireContext())
                        .setBitmap(((BitmapDrawable) drawable).getBitmap(), null, true, flags);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
