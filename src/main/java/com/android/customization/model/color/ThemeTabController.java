package com.android.customization.model.color;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.picker.SectionView;
import com.welrovan.os14.launcher.R;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import app.clicks.DispatchCallbacks;
import picker.OptionGrid;
import wallpaper.picker.IconSettingsViewModel;
import wallpaper.picker.RecommendViewModel;
import wallpaper.picker.SectionController;

/**
 * The color section of the customization picker: holds the preset, group and custom color
 * options, the selected ones, and the views and pagers that show them. The option lists are
 * loaded once the wallpaper colors have arrived (DispatchCallbacks.onOptionsLoaded fills them).
 */
public final class ThemeTabController implements SectionController {
    /** The option whose apply is under way; taps on it are ignored until it is cleared. */
    public static Object pendingOption;
    public static Object cache;

    public final Context context;
    public final FragmentActivity activity;
    public final LifecycleOwner lifecycleOwner;
    public final IconSettingsViewModel iconSettingsViewModel;
    /** Carries the apply result of this section to whoever observes it. */
    public final RecommendViewModel applyState;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public FlowerBehavior flowerBehavior;
    public FlowerBehavior colorManager;
    public Object manager;

    public ColorOption defaultOption;
    public List<ColorOption> presetOptions = new ArrayList<>();
    public List<ColorOption> groupOptions = new ArrayList<>();
    public List<ColorOption> customOptions = new ArrayList<>();
    public final ArrayList<ColorOption> activeOptions = new ArrayList<>();
    public final ArrayList selectedOptions = new ArrayList();
    public List leadingOptions = new ArrayList();
    public List firstSectionOptions = new ArrayList();
    public List secondSectionOptions = new ArrayList();
    public List primaryOptions = new ArrayList();
    public List themeOptions = new ArrayList();
    public final List optionGrids = new ArrayList();
    public final HashMap selectionCache = new HashMap();
    public OptionGrid activeGrid;
    public Object selectedTheme;
    public Object colorOption;

    public boolean combineSections;
    public boolean singleSection;
    public boolean skipTabSetup;
    public boolean separateTabLayouts;
    public boolean applyToAllIcons;
    public long lastApplyTime;
    public Optional<Integer> initialTab = Optional.empty();

    public WallpaperColorWrap wallpaperColors;
    public boolean wallpaperColorsReceived;
    public boolean otherColorsReceived;

    public View rootView;
    public View container;
    public View sectionView;
    public View optionsView;
    public TextView counterView;
    public TextView countLabel;
    public TabLayout primaryTabLayout;
    public TabLayout secondaryTabLayout;
    public ViewPager2 primaryViewPager;
    public ViewPager2 secondaryViewPager;
    public RecyclerView.Adapter primaryAdapter;
    public RecyclerView.Adapter secondaryAdapter;

    public ThemeTabController(FragmentActivity activity, IconSettingsViewModel iconSettingsViewModel,
            RecommendViewModel recommendViewModel, LifecycleOwner lifecycleOwner, Bundle savedInstanceState) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.iconSettingsViewModel = iconSettingsViewModel;
        this.applyState = recommendViewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.colorManager = FlowerBehavior.getInstance(context);
        this.flowerBehavior = colorManager;
        if (savedInstanceState != null && savedInstanceState.containsKey("color_section_tab")) {
            initialTab = Optional.of(savedInstanceState.getInt("color_section_tab"));
        }
        defaultOption = new ColorPresetOption(FlowerBehavior.hex(FlowerBehavior.PRESET_COLORS[0]),
                FlowerBehavior.packagesFor(FlowerBehavior.PRESET_COLORS[0]), 0);
        // The options load once the home and the lock wallpaper's colours are known.
        iconSettingsViewModel.getHomeColors().observe(lifecycleOwner, new CustomThemeStepFragment(this, 0));
        iconSettingsViewModel.lockColors.getValue().observe(lifecycleOwner, new MapleParticle(this));
    }

    /** The wallpaper's colours as the system gives them (which), or none. */
    private WallpaperColorWrap systemColors(int which) {
        android.app.WallpaperColors colors = android.app.WallpaperManager.getInstance(context).getWallpaperColors(which);
        return colors == null ? null : WallpaperColorWrap.fromWallpaperColors(colors);
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public SectionView createView(Context context) {
        SectionView view = new SectionView(context, null);
        // One page of tiles: the presets, then the wallpaper's colours.
        combineSections = true;
        skipTabSetup = true;
        primaryViewPager = new ViewPager2(context);
        primaryAdapter = new ColorTileAdapter(this);
        primaryViewPager.setAdapter(primaryAdapter);
        view.addView(primaryViewPager, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.color_section_height)));
        rootView = view;
        container = view;
        sectionView = view;
        optionsView = primaryViewPager;
        if (iconSettingsViewModel.getHomeColors().getValue() == null) {
            iconSettingsViewModel.getHomeColors().setValue(systemColors(android.app.WallpaperManager.FLAG_SYSTEM));
        }
        if (iconSettingsViewModel.lockColors.getValue().getValue() == null) {
            iconSettingsViewModel.lockColors.getValue().setValue(systemColors(android.app.WallpaperManager.FLAG_LOCK));
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (primaryViewPager != null) {
            outState.putInt("color_section_tab", primaryViewPager.getCurrentItem());
        }
    }

    /** Loads the color options once both the wallpaper colors and the other colors have arrived. */
    public void refreshColorOptions() {
        if (!wallpaperColorsReceived || !otherColorsReceived || colorManager == null) {
            return;
        }
        DispatchCallbacks loaded = new DispatchCallbacks(this, 0);
        colorManager.fetchOptions(new ColorOptionsListener() {
            @Override
            public void onOptionsLoaded(List options) {
                loaded.onOptionsLoaded(options);
                leadingOptions = presetOptions;
                firstSectionOptions = groupOptions;
            }

            @Override
            public void onError(Throwable error) {
            }
        }, wallpaperColors);
    }

    /** Shows one page of options in a section's list, with the selected options marked. */
    public static void bindSection(ThemeTabController controller, RecyclerView recyclerView, int page, int position,
            List options, View sectionView) {
        OptionGrid grid = new OptionGrid(recyclerView, options, controller.selectedOptions);
        grid.setOnOptionClickListener(new MusicParticle(controller, grid));
        controller.optionGrids.add(grid);
        recyclerView.scrollToPosition(page);
    }
}
