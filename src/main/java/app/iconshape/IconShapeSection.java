/*
 * Builds the icon shape picker section. createView inflates the layout and fills a list of shape
 * options from a set chosen by a resource value. It then marks the options named in saved
 * preferences and shows them in a paged grid, with one indicator image per page. When a resource
 * flag allows it, the same view also offers an icon stroke setting, read as JSON from private
 * preferences and shown either as a single switch or as a grid of stroke choices. saveStrokeOption
 * writes the current stroke option back as JSON through a content provider. The fields are shared
 * state handed to the adapters and listeners that receive this section, so createView must run
 * before any of them, or saveStrokeOption, is used.
 */
package app.iconshape;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.holder.TaggedWrapper;
import app.launcher.GridUriProvider;
import wallpaper.picker.RecommendViewModel;
import wallpaper.picker.SectionController;
import app.task.DispatchTask;
import app.decorator.PageIndicatorCallback;
import store.SettingsStore;

import com.android.customization.model.shape.IconShapeOption;
import com.welrovan.os14.launcher.R;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.customization.picker.shape.IconShapeSectionView;
import com.android.wallpaper.picker.SectionView;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * View fields stay null until createView runs, and the stroke fields are only set when the stroke
 * resource flag is on.
 */
public final class IconShapeSection implements SectionController {
    public final RecommendViewModel controller;
    /**
     * createView sets this host's preview flag before running a task with it.
     */
    public final IconShapeNameSaver host;

    /**
     * Every shape choice, each an IconShapeOption, in display order. In all four sets the first
     * entry is the Default option whose shapeString is none, and the title count depends on that.
     */
    public final ArrayList options = new ArrayList<>();
    public IconShapeSectionView sectionView;
    public View container;
    public RecyclerView strokeList;
    public SwitchCompat strokeSwitch;
    public ViewPager2 viewPager;
    public ShapeRowAdapter pagerAdapter;
    /**
     * Fixed column count shared by the stroke choice grid and each shape page. Multiplied by
     * rowCount, it gives the number of shapes on one page.
     */
    public final int columnCount = 4;
    /**
     * Only a placeholder: createView replaces it from a resource before the page count is
     * computed.
     */
    public int rowCount = 2;
    public TextView titleView;
    /**
     * Options whose shapeString appears as a token in the saved preference text, kept in options
     * order.
     */
    public final ArrayList selectedOptions = new ArrayList<>();

    /**
     * Replaced from a resource in createView. A value of 1 switches the title to fixed
     * single-selection text instead of the count.
     */
    public int maxSelection = 4;
    public boolean strokeEnabled = false;

    /**
     * Kept as this default instance when no saved JSON exists or parsing throws. Otherwise it is
     * replaced by the parsed option.
     */
    public IconStrokeOption strokeOption = new IconStrokeOption();
    /**
     * Value from 0 to 4 derived from strokeOption in createView. 0 means stroke off and 4 means
     * any other color. The meaning of 1 to 3 depends on the package name check there.
     */
    public int strokeMode = 0;

    public IconShapeSection(IconShapeNameSaver host, RecommendViewModel controller) {
        this.host = host;
        this.controller = controller;
    }

    /**
     * Serializes the section's stroke option with Gson and stores it in the name column through
     * ContentResolver.update. The store's preview flag picks between the preview and the normal
     * key, and the URI is built from that key. The callback runs only when exactly one row is
     * updated, so zero or several rows skip it silently. It needs section.strokeList for a
     * Context, so it can only be used after createView has run with stroke enabled.
     */
    public static void saveStrokeOption(IconShapeSection section) {
        SettingsStore settings = SettingsStore.getInstance(section.strokeList.getContext());
        IconStrokeOption strokeOption = section.strokeOption;
        TaggedWrapper callback = new TaggedWrapper(section, 27);
        String json = new Gson().toJson(strokeOption);
        boolean preview = settings.preview;
        com.android.billingclient.api.c_2 provider = settings.source;
        ContentValues values = new ContentValues();
        values.put("name", json);
        ContentResolver contentResolver = ((Context) provider.a).getContentResolver();
        // Set to true in createView just before the dispatch task runs, so a save made while the
        // flag is still set goes to the preview key.
        String key = preview ? "icon_stroke_name_preview" : "icon_stroke_name";
        if (contentResolver.update(((GridUriProvider) provider.b).getUri(key), values, null, null) == 1) {
            callback.onSuccess();
        }
    }

    @Override
    public SectionView createView(Context context) {
        // Read first, because both title branches below depend on it.
        maxSelection = context.getResources().getInteger(R.integer.prefs_icon_shape_max_selection);

        sectionView = (IconShapeSectionView) LayoutInflater.from(context).inflate(R.layout.icon_shape_fragment, null);


        container = sectionView.findViewById(R.id.shape_stroke_container);
        strokeSwitch = sectionView.findViewById(R.id.shape_stroke_switch);
        strokeEnabled = context.getResources().getBoolean(R.bool.prefs_icon_stroke_enable);

        titleView = sectionView.findViewById(R.id.shape_select_txt);
        // At this point selectedOptions has not been filled from preferences. The count shown here
        // is replaced once the saved selection is read further down.
        if (titleView != null) {
            if (maxSelection == 1) titleView.setText("Icon shape");
            else titleView.setText(context.getResources().getString(R.string.shape_mode_multi_selection, selectedOptions.size(), maxSelection));
        }

        if(strokeEnabled) {
            container.setVisibility(View.VISIBLE);
            TextView descView = sectionView.findViewById(R.id.shape_stroke_desc_txt);
            // Full-width mode shows only the switch. Otherwise the description text is shown and
            // the choices come from the stroke grid below.
            if (context.getResources().getBoolean(R.bool.prefs_icon_stroke_full_width)) {
                descView.setVisibility(View.GONE);
                strokeSwitch.setVisibility(View.VISIBLE);
            } else {
                descView.setVisibility(View.VISIBLE);
                strokeSwitch.setVisibility(View.GONE);
            }

            // The saved stroke JSON lives in a private preferences file named after the package.
            // The shape selection below is read from the default preferences instead.
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + ".prefs", Context.MODE_PRIVATE);
            String defStrokeStr = context.getString(R.string.national_theme_shape_stroke);
            String strokeOptionStr = prefs.getString("theme_icon_stroke", defStrokeStr);
            SettingsStore settings = SettingsStore.getInstance(context);
            // The flag is set before the task runs, so that work and any later saveStrokeOption
            // call see preview mode.
            settings.preview = true;
            new DispatchTask(settings, 19).run();
            if(!TextUtils.isEmpty(strokeOptionStr)) {
                try {
                    // A parse failure is caught below and leaves strokeOption and strokeMode
                    // unchanged, so the view falls back to the default instance and mode 0.
                    strokeOption = new Gson().fromJson(strokeOptionStr, IconStrokeOption.class);
                    if(context.getPackageName().equals("com.example.homescreen")) {
                        // For this one package, auto-fit maps to mode 1, the first color constant
                        // to 2 and the second to 3. For others the order is first color 1, second
                        // color 2, auto-fit 3. Off is 0 and any other color is 4 in both cases.
                        // For example, stroke on with autoFitColor true gives 1 here and 3
                        // elsewhere.
                        if(!strokeOption.strokeShape)
                            strokeMode = 0;
                        else if(strokeOption.autoFitColor)
                            strokeMode = 1;
                        else if(strokeOption.strokeColor == 0x88ffffff)
                            strokeMode = 2;
                        else if(strokeOption.strokeColor == 0xffffffff)
                            strokeMode = 3;
                        else
                            strokeMode = 4;
                    } else {
                        if (!strokeOption.strokeShape)
                            strokeMode = 0;
                        else if (strokeOption.autoFitColor)
                            strokeMode = 3;
                        else if (strokeOption.strokeColor == 0x88ffffff)
                            strokeMode = 1;
                        else if (strokeOption.strokeColor == 0xffffffff)
                            strokeMode = 2;
                        else
                            strokeMode = 4;
                    }

                } catch (Exception ignored) {
                }
            }

            strokeList = sectionView.findViewById(R.id.shape_stroke_list);
            if (context.getResources().getBoolean(R.bool.prefs_icon_stroke_full_width)) {
                // In switch mode the auto-fit option is turned on, the choice grid is hidden, and
                // the switch starts from the saved strokeShape value.
                strokeOption.autoFitColorOption = true;
                strokeList.setVisibility(View.GONE);
                strokeSwitch.setChecked(strokeOption.strokeShape);
                strokeSwitch.setOnCheckedChangeListener(new StrokeToggleListener(this));
            } else {
                strokeOption.autoFitColorOption = false;
                strokeList = sectionView.findViewById(R.id.shape_stroke_list);

                // The stroke choices use the same columnCount as the shape pages, laid out
                // vertically.
                GridLayoutManager layoutManager = new GridLayoutManager(
                        strokeList.getContext(), columnCount, LinearLayoutManager.VERTICAL, false);
                strokeList.setLayoutManager(layoutManager);

                StrokeOptionAdapter adapter = new StrokeOptionAdapter(this, strokeList.getContext());
                strokeList.setAdapter(adapter);
            }
        }

        // Must be read before the page count is computed further down, since pages hold rowCount
        // times columnCount shapes.
        rowCount = context.getResources().getInteger(R.integer.prefs_icon_shape_grid_row_count);
        // Selects which extra shapes follow the seven common ones. Any value other than 1, 2 or 3
        // leaves only those seven.
        int shapeSet = context.getResources().getInteger(R.integer.prefs_icon_shape_set);

        Resources resources = context.getResources();

        options.add(new IconShapeOption("Default", R.drawable.ic_shape_none, "none"));
        options.add(new IconShapeOption(resources.getString(R.string.icon_shape_square), R.drawable.material_shape_square, "square"));
        options.add(new IconShapeOption(resources.getString(R.string.icon_shape_square_small), R.drawable.material_shape_square_small_corner, "square_small_corner"));
        options.add(new IconShapeOption(resources.getString(R.string.icon_shape_round_square), R.drawable.material_shape_round_square, "round_square"));
        options.add(new IconShapeOption(resources.getString(R.string.icon_shape_squircle), R.drawable.material_shape_squircle, "squircle"));
        options.add(new IconShapeOption(resources.getString(R.string.icon_shape_circle), R.drawable.material_shape_circle, "circle"));
        options.add(new IconShapeOption(resources.getString(R.string.icon_shape_teardrop), R.drawable.material_shape_teardrop, "teardrop"));

        // Set 1 appends 25 shapes after the common seven, for 32 in all.
        if (1 == shapeSet) {
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_hexagon), R.drawable.material_shape_hexagon, "hexagon"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_4), R.drawable.material_shape_4_sides, "shape4"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_amber), R.drawable.material_shape_amber, "amber"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_stamp), R.drawable.material_shape_stamp, "stamp"));

            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_octagon), R.drawable.material_shape_octagon, "octagon"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_lemon), R.drawable.material_shape_lemon, "lemon"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_hive), R.drawable.material_shape_hive, "hive"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_pentagon), R.drawable.material_shape_round_pentagon, "round_pentagon"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_rectangle), R.drawable.material_shape_round_rectangle, "round_rectangle"));

            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_heart), R.drawable.material_shape_heart, "heart"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_star), R.drawable.material_shape_star, "star"));

            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_1), R.drawable.material_shape_1_sides, "shape1"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_2), R.drawable.material_shape_2_sides_4, "shape2"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_3), R.drawable.material_shape_3_sides, "shape3"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_5), R.drawable.material_shape_5_sides, "shape5"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_6), R.drawable.material_shape_6_sides, "shape6"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_7), R.drawable.material_shape_7_sides, "shape7"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_8), R.drawable.material_shape_8_sides, "shape8"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_9), R.drawable.material_shape_9_sides, "shape9"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_10), R.drawable.material_shape_10_sides, "shape10"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_11), R.drawable.material_shape_11_sides, "shape11"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_12), R.drawable.material_shape_12_sides, "shape12"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_13), R.drawable.material_shape_13_sides, "shape13"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_14), R.drawable.material_shape_14_sides, "shape14"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_15), R.drawable.material_shape_15_sides, "shape15"));

        } else if (2 == shapeSet) {
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_butterfly), R.drawable.material_shape_butterfly, "butterfly"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_cloud), R.drawable.material_shape_cloud, "cloud"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_fire), R.drawable.material_shape_fire, "fire"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_fried_egg), R.drawable.material_shape_fried_egg, "fried_egg"));

            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_milk), R.drawable.material_shape_milk, "milk"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_mango), R.drawable.material_shape_mango, "mango"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_sugar), R.drawable.material_shape_sugar, "sugar"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_toast), R.drawable.material_shape_toast, "toast"));

            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_octagon), R.drawable.material_shape_octagon, "octagon"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_lemon), R.drawable.material_shape_lemon, "lemon"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_hive), R.drawable.material_shape_hive, "hive"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_rectangle), R.drawable.material_shape_round_rectangle, "round_rectangle"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_pentagon), R.drawable.material_shape_round_pentagon, "round_pentagon"));

            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_2), R.drawable.material_shape_2_sides_4, "shape2"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_heart), R.drawable.material_shape_heart, "heart"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_3), R.drawable.material_shape_3_sides, "shape3"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_6), R.drawable.material_shape_6_sides, "shape6"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_5), R.drawable.material_shape_5_sides, "shape5"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_8), R.drawable.material_shape_8_sides, "shape8"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_9), R.drawable.material_shape_9_sides, "shape9"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_7), R.drawable.material_shape_7_sides, "shape7"));

        } else if (3 == shapeSet) {
            // Set 3 discards the common seven and rebuilds the list in its own order. Default
            // stays first and there are 21 entries in all.
            options.clear();
            options.add(new IconShapeOption("Default", R.drawable.ic_shape_none, "none"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_squircle), R.drawable.material_shape_squircle, "squircle"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_round_square), R.drawable.material_shape_round_square, "round_square"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_square_small), R.drawable.material_shape_square_small_corner, "square_small_corner"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_circle), R.drawable.material_shape_circle, "circle"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_square), R.drawable.material_shape_square, "square"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_teardrop), R.drawable.material_shape_teardrop, "teardrop"));

            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_hexagon), R.drawable.material_shape_hexagon, "hexagon"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_4), R.drawable.material_shape_4_sides, "shape4"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_stamp), R.drawable.material_shape_stamp, "stamp"));

            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_lemon), R.drawable.material_shape_lemon, "lemon"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_hive), R.drawable.material_shape_hive, "hive"));

            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_rectangle), R.drawable.material_shape_round_rectangle, "round_rectangle"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_heart), R.drawable.material_shape_heart, "heart"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_star), R.drawable.material_shape_star, "star"));

            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_3), R.drawable.material_shape_3_sides, "shape3"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_5), R.drawable.material_shape_5_sides, "shape5"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_7), R.drawable.material_shape_7_sides, "shape7"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_8), R.drawable.material_shape_8_sides, "shape8"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_12), R.drawable.material_shape_12_sides, "shape12"));
            options.add(new IconShapeOption(resources.getString(R.string.icon_shape_15), R.drawable.material_shape_15_sides, "shape15"));
        }

        viewPager = sectionView.findViewById(R.id.shape_pager);

        // The preview flag is set on the host before the task built from it runs.
        host.preview = true;
        new com.facebook.ads.e_2(host, 11).run();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Saved shapes from the default preferences take priority. The group setting is consulted
        // only when this value is missing or empty.
        String shapeSetting = pref.getString("theme_icon_shape", "");
        if (!TextUtils.isEmpty(shapeSetting)) {
            for (IconShapeOption option :
                    (ArrayList<IconShapeOption>) options) {
                // Matching is by whole token. Every option whose shapeString appears as a
                // separate name in the saved text is selected.
                if (containsShapeName(shapeSetting, option.shapeString)) {
                    selectedOptions.add(option);
                }
            }
        } else {
            // Fallback source, read only when no theme shape was saved. If both are empty, nothing
            // is selected.
            String groupShapeSetting = pref.getString("internal_icon_shape_group", "");
            if (!TextUtils.isEmpty(groupShapeSetting)) {
                for (IconShapeOption option :
                        (ArrayList<IconShapeOption>) options) {
                    if (containsShapeName(groupShapeSetting, option.shapeString)) {
                        selectedOptions.add(option);
                    }
                }
            }
        }

        if (titleView != null) {
            if (maxSelection == 1) titleView.setText("Icon shape");
            else {
                // Worked case: a saved value of none selects only Default, so selected becomes 0
                // and the title reports 0 out of maxSelection.
                int selected = selectedOptions.size();
                // A lone "Default" selection counts as nothing selected
                if(selected == 1 && selectedOptions.get(0) == options.get(0))
                    selected = 0;
                titleView.setText(titleView.getContext().getString(R.string.shape_mode_multi_selection,
                        selected, maxSelection));
            }
        }

        // Built after options and selectedOptions are complete, since it receives this section.
        pagerAdapter = new ShapeRowAdapter(this, context);
        viewPager.setAdapter(pagerAdapter);

        // indicator
        int page = options.size() / (rowCount * columnCount);
        int last = options.size() % (rowCount * columnCount);
        if (last > 0) page++;
        LinearLayout indicator = sectionView.findViewById(R.id.shape_indicator_layout);

        int indicatorWidth = (int) context.getResources().getDimension(R.dimen.indicator_size);
        int indicatorHeight = (int) context.getResources().getDimension(R.dimen.indicator_height);

        // One indicator image per page, sized from dimension resources and tinted with the
        // indicator color.
        for (int i = 0; i < page; i++) {
            ImageView imageView = new ImageView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight);

            indicator.addView(imageView, params);
            imageView.setImageResource(R.drawable.indicator_bg_selector);
            imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.icon_shape_indicator_color)));
        }

        // The callback receives the indicator layout filled above, so the images must be added
        // before paging starts.
        viewPager.registerOnPageChangeCallback(new PageIndicatorCallback(indicator));

        return sectionView;
    }

    /**
     * Splits the saved text on every run of characters outside letters, digits and underscore,
     * then compares each token exactly and case-sensitively. For example, "circle,round_square"
     * yields circle and round_square. It matches round_square but not square, because the
     * underscore keeps the name whole. A leading separator yields an empty first token, and that
     * token equals no shape name.
     */
    private static boolean containsShapeName(String setting, String name) {
        for (String part : setting.split("[^A-Za-z0-9_]+")) {
            if (part.equals(name)) return true;
        }
        return false;
    }

    /**
     * The section is offered on every device, whatever the context.
     */
    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    /**
     * Nothing is saved here: createView rebuilds its state from preferences and resources each
     * time.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void release() {

    }
}
