package app.settings.icon;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.customization.picker.theme.ActionClickListener;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.WallpaperSetter;
import com.welrovan.os14.launcher.R;

import app.clicks.ClickHandler;

/**
 * Preview page of one wallpaper with a "use the wallpaper's accent colour" switch and a set button;
 * the set button asks for the destination and then applies the wallpaper.
 */
public class AccentColorFragment extends Fragment implements WallpaperSetter.DestinationListener {
    public WallpaperInfo wallpaperInfo;
    public int mode;
    public boolean applied;
    public final AccentState accentState = new AccentState();
    public final WallpaperSetter wallpaperSetter = new WallpaperSetter();
    Button setButton;

    /** Whether the wallpaper's accent colour is applied too. */
    public static final class AccentState {
        public boolean checked;

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static AccentColorFragment newInstance(WallpaperInfo info, int mode, boolean viewAsHome,
            boolean viewFullScreen, boolean testingMode) {
        Bundle args = new Bundle();
        args.putParcelable("wallpaper", info);
        args.putInt("preview_mode", mode);
        args.putBoolean("view_as_home", viewAsHome);
        args.putBoolean("view_full_screen", viewFullScreen);
        args.putBoolean("testing_mode_enabled", testingMode);
        AccentColorFragment fragment = new AccentColorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaperInfo = requireArguments().getParcelable("wallpaper");
        mode = requireArguments().getInt("preview_mode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout accentRow = new LinearLayout(requireContext());
        View swatch = new View(requireContext());
        swatch.setId(R.id.accent_color_swatch);
        swatch.setBackground(new RippleDrawable(ColorStateList.valueOf(0x33000000),
                new LayerDrawable(new Drawable[] {new GradientDrawable()}), null));
        TextView label = new TextView(requireContext());
        label.setText(R.string.use_wallpaper_accent_color);
        accentRow.addView(swatch, new LinearLayout.LayoutParams(48, 48));
        accentRow.addView(label);
        accentRow.setOnClickListener(new ClickHandler(this, 11));
        setButton = new Button(requireContext());
        setButton.setText(R.string.set_wallpaper_title);
        setButton.setOnClickListener(new ActionClickListener(this, 12));
        root.addView(accentRow);
        root.addView(setButton);
        updateState(applied);
        return root;
    }

    /** Records whether the wallpaper is applied; an applied wallpaper's set button is disabled. */
    public void updateState(boolean applied) {
        this.applied = applied;
        if (setButton != null) {
            setButton.setEnabled(!applied);
        }
    }

    @Override
    public void onDestinationSelected(int flags) {
        android.app.WallpaperInfo live = wallpaperInfo.l();
        if (live != null) {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(live.getPackageName(), live.getServiceName()));
            startActivity(intent);
        }
        updateState(true);
    }
}
