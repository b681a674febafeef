/*
 * Hosts the icon settings page: it builds section controllers from the wallpaper module, keeps
 * them in releasables, and gives them its views, saved state and view models. onDestroyView writes
 * the scroll position and each controller's state into savedState. The next onCreateView consumes
 * that bundle ahead of the framework's one, so refresh's detach and attach keep the page where it
 * was. onCreateView also sizes the collapsing header from the display width and requests themed
 * icon data for the section view model. applyIconSettings turns off preview on each settings store
 * and saves the selected icon back, decoration, stroke, shape and color options.
 */
package app.settings.icon;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.BuildCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.clicks.SwitchPredicate;

import app.holder.TaggedWrapper;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.model.WallpaperSectionController;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.android.wallpaper.picker.WallpaperRecommendSimpleSectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;

import config.IconConstants;

import app.decorator.IconDecorWriter;

import app.iconback.IconBackPresenter;
import app.iconback.IconBackStorage;

import java.util.function.Consumer;
import java.util.stream.Collectors;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.launcher.GridUriProvider;

import app.iconshape.IconShapeNameSaver;
import app.iconshape.IconShapeSection;

import store.SettingsStore;

import app.tasks.TaskRunnable2;

import util.FeatureFlags;

import wallpaper.picker.IconHostActivity;
import wallpaper.picker.IconHostListener;
import wallpaper.picker.IconSettingsViewModel;
import wallpaper.picker.RecommendViewModel;
import wallpaper.picker.SectionViewModel;

public class HostFragment extends ActionSectionHolder implements wallpaper.picker.SectionContainer {
    public WallpaperSectionController sectionController;
    /**
     * Section controllers bound to the current view. Each one is released and the list is cleared
     * before a rebuild and in onDestroyView.
     */
    public final ArrayList releasables = new ArrayList<>();
    public wallpaper.picker.RecommendSectionController stateModel;
    public WallpaperSectionView sectionView = null;
    public NestedScrollView scrollView;
    /**
     * State written by onDestroyView. The next onCreateView uses it instead of its bundle argument
     * and then sets it back to null.
     */
    public Bundle savedState;
    public boolean isConfigChanging;
    public com.android.customization.model.color.ThemeTabController colorModel;
    public WallpaperRecommendSectionView recommendSection;
    public IconBackPresenter dataLoader;
    public app.decorator.ViewState wallpaperLoader;
    public IconShapeSection settingsProvider;
    public WallpaperRecommendSimpleSectionView recommendSimpleSection;

    /**
     * The sheet is shown first and only then given its value and listener. show commits a fragment
     * transaction that runs later on the main thread, so these fields are set before the sheet
     * builds its views.
     */
    public static void showIconEditSheet(FragmentManager fragmentManager, int value, ScaleHolder scaleHolder) {
        ValueHost editBottomSheet = new ValueHost();
        editBottomSheet.show(fragmentManager, "IconEditBottomSheet");
        editBottomSheet.value = value;
        editBottomSheet.listener = scaleHolder;
    }

    @Override
    public final void onLaunchIntent() {
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.hasExtra(":settings:fragment_args_key")) {
            this.releasables.forEach(new BaseThemeBinding(0));
        }
    }

    @Override
    public CharSequence getTitle() {
        return getString(2131952022);
    }

    @Override
    public final int getLayoutId() {
        return 2131361857;
    }

    @Override
    public final int getStatusBarColor() {
        return android.R.color.transparent;
    }

    /**
     * Each store has its preview flag cleared before it writes, so the options go to the
     * non-preview entries. Icon back and decoration options are saved only when the resource flag
     * checked first is true. Stroke, shape and color are always saved, and the color list is saved
     * by a task submitted to FlowerBehavior's executor rather than inline.
     */
    public final void applyIconSettings() {
        if (getResources().getBoolean(2131034134)) {
            IconBackStorage instance = IconBackStorage.getInstance(getContext());
            instance.mPreviewMode = false;
            instance.saveOptions(dataLoader.selectedOptions, new com.android.wallpaper.module.p_2());
            IconDecorWriter instance2 = IconDecorWriter.getInstance(getContext());
            instance2.preview = false;
            instance2.saveDecorations(wallpaperLoader.decOptions, new com.android.wallpaper.module.WallpaperSectionsFactory(11));
        }
        SettingsStore instance3 = SettingsStore.getInstance(getContext());
        instance3.preview = false;
        IconStrokeOption option = settingsProvider.strokeOption;
        // The stroke option is stored as Gson JSON in the name column.
        String json = new Gson().toJson(option);
        // preview was set to false just above, so isPreview is false here and the update targets
        // the icon_stroke_name URI, not icon_stroke_name_preview.
        boolean isPreview = instance3.preview;
        com.android.billingclient.api.c_2 source = instance3.source;
        source.getClass();
        // Stores the stroke option through the settings content provider
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", json);
        ((Context) source.a).getContentResolver().update(((GridUriProvider) source.b).getUri(isPreview ? "icon_stroke_name_preview" : "icon_stroke_name"), contentValues, null, null);
        IconShapeNameSaver instance4 = IconShapeNameSaver.getInstance(getContext());
        instance4.preview = false;
        instance4.saveShapes(settingsProvider.selectedOptions, new app.graphics.SettingsChangeListener());
        Context activity = getActivity();
        // Lazily creates the shared FlowerBehavior with the application context and its content
        // resolver, so the singleton does not hold this activity.
        if (com.android.customization.model.color.FlowerBehavior.instance == null) {
            Context applicationContext = activity.getApplicationContext();
            com.android.customization.model.color.FlowerBehavior.instance = new com.android.customization.model.color.FlowerBehavior(applicationContext, applicationContext.getContentResolver());
        }
        com.android.customization.model.color.FlowerBehavior colorManager = com.android.customization.model.color.FlowerBehavior.instance;
        colorManager.isPreview = false;
        ArrayList list = colorModel.selectedOptions;
        TaggedWrapper callback = new TaggedWrapper(this, 28);
        TaskRunnable2 task = new TaskRunnable2(colorManager, list, callback);
        com.android.customization.model.color.FlowerBehavior.executor.submit(task);
    }

    /**
     * Does nothing when colorModel is null. If a recommended wallpaper is selected, it starts the
     * wallpaper picker flow with a v_2 callback carrying this fragment and the launcher, and
     * returns without applying. Otherwise it applies the icon settings at once.
     */
    public final void openThemePicker() {
        if (colorModel != null) {
            wallpaper.picker.RecommendSectionController recommendController = this.stateModel;
            if (recommendController != null && recommendController.selectedWallpaper != null) {
                com.android.wallpaper.module.WallpaperModule moduleInstance = com.android.wallpaper.module.LauncherPrimeUtil.getModuleInstance();
                FragmentActivity activity = getActivity();
                final com.android.wallpaper.module.BaseModule baseModule = (com.android.wallpaper.module.BaseModule) moduleInstance;
                com.android.wallpaper.module.l0_2 wallpaperPickerLauncher = new com.android.wallpaper.module.l0_2(baseModule.getWallpaperStore(activity), baseModule.getPreferenceStore(getActivity()), null, false);
                wallpaperPickerLauncher.c(requireActivity(), getParentFragmentManager(), new com.android.billingclient.api.v_2(9, this, wallpaperPickerLauncher), false);
                return;
            }
            applyIconSettings();
        }
    }

    /**
     * Returns a new list of the controllers that pass SwitchPredicate(this, 1). The input list is
     * not changed.
     */
    public List filterVisible(List list) {
        return (List) list.stream().filter(new SwitchPredicate(this, 1)).collect(Collectors.toList());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle bundle2;
        View inflate = layoutInflater.inflate(2131558603, viewGroup, false);
        ViewGroup viewGroup2 = inflate.findViewById(2131362314);
        // The section container is emptied before the sections layout is inflated into it, so that
        // layout replaces whatever the page layout placed there.
        if (viewGroup2 != null) {
            viewGroup2.removeAllViews();
        }
        LayoutInflater.from(inflate.getContext()).inflate(2131558745, viewGroup2);
        Intent intent = getActivity().getIntent();
        // Pages opened from app settings, or with the settings fragment args extra, get the header
        // set up with true and no toolbar menu. Other launches get the menu and a click listener
        // on its action view.
        if ((intent != null && TextUtils.equals("app_launched_settings", intent.getStringExtra("com.android.wallpaper.LAUNCH_SOURCE"))) || (intent != null && intent.hasExtra(":settings:fragment_args_key"))) {
            Context context = getActivity();
            if (BuildCompat.isAtLeastT()) {
                String string = Settings.Global.getString(context.getContentResolver(), "settings_hide_second_layer_page_navigate_up_button_in_two_pane");
                if (!TextUtils.isEmpty(string)) {
                    Boolean.parseBoolean(string);
                }
            }
            setupHeader(inflate, true);
        } else {
            setupHeader(inflate, false);
            inflateToolbarMenu(2131689481);
            toolbar.getMenu().findItem(2131361855).getActionView().setOnClickListener(new com.weather.widget.WeatherTask(this, 15));
        }
        ViewGroup viewGroup3 = inflate.findViewById(2131363862);
        viewGroup3.setOnApplyWindowInsetsListener(new CustomBehavior(1));
        this.scrollView = inflate.findViewById(2131363777);
        // When this resource flag is true, the sections group gets a divider drawable and a card
        // container gets a fixed background color.
        if (getActivity().getResources().getBoolean(2131034200)) {
            ((LinearLayout) viewGroup3).setDividerDrawable(ResourcesCompat.getDrawable(getResources(), 2131233208, null));
            View findViewById = inflate.findViewById(2131362314);
            if (findViewById instanceof CardView) {
                ((CardView) findViewById).setCardBackgroundColor(-789506);
            }
        }
        // savedState from onDestroyView wins over the framework bundle and is consumed once. A
        // later rebuild without a new onDestroyView therefore falls back to the bundle argument.
        if (this.savedState != null) {
            bundle2 = this.savedState;
            this.savedState = null;
        } else {
            bundle2 = bundle;
        }
        View findViewById2 = inflate.findViewById(2131362314);
        if (findViewById2 != null) {
            // The section container is hidden with INVISIBLE, which keeps its layout space, while
            // the controllers are rebuilt. It is passed to each controller below.
            findViewById2.setVisibility(View.INVISIBLE);
        }
        // Controllers from an earlier view are released before new ones are built, so none stays
        // bound to a destroyed view.
        this.releasables.forEach((Consumer<wallpaper.picker.SectionController>) wallpaper.picker.SectionController::release);
        this.releasables.clear();
        // These view models are scoped to the activity, so they outlive this view and are shared
        // with other fragments of the same activity.
        IconSettingsViewModel iconSettingsViewModel = new ViewModelProvider(getActivity()).get(IconSettingsViewModel.class);
        RecommendViewModel recommendViewModel = new ViewModelProvider(getActivity()).get(RecommendViewModel.class);
        SectionViewModel sectionViewModel = new ViewModelProvider(getActivity()).get(SectionViewModel.class);
        // The hosting activity is cast to IconHostActivity and IconHostListener, so it must
        // implement both or this throws ClassCastException. Only the controllers that pass
        // filterVisible are kept.
        ArrayList sectionControllers = com.android.wallpaper.module.LauncherPrimeUtil.getModuleInstance().getShapeProvider().g(getActivity(), getViewLifecycleOwner(), iconSettingsViewModel, recommendViewModel, sectionViewModel, (IconHostActivity) this.getActivity(), (IconHostListener) this.getActivity(), this, bundle2);
        this.releasables.addAll(filterVisible(sectionControllers));
        // Requests themed icon data typed as IconMarkBean. The results reach sectionViewModel
        // through ThemedIconCallback.
        TypeToken<?> parameterized = TypeToken.get(IconMarkBean.class);
        Request.Companion companion = Request.Companion;
        Context context3 = getContext();
        String str = IconConstants.requestUrl;
        ThemedIconCallback themedIconCallback = new ThemedIconCallback(sectionViewModel);
        Type type = parameterized.getType();
        companion.getClass();
        Request.Companion.requestConfig(context3, str, "themed_icon", "themed_icon", themedIconCallback, type);
        // Each kept controller is given the hidden container, the root view and the sections
        // group.
        this.releasables.forEach(new MusicParticle(this, findViewById2, inflate, viewGroup3));
        // Posting to the scroll view defers this step to a later main-thread pass, and it receives
        // the bundle chosen above.
        this.scrollView.post(new androidx.window.layout.adapter.sidecar.b_2(12, this, bundle2));
        Point point = com.android.billingclient.api.v_2.c().i(requireActivity().getWindowManager().getDefaultDisplay());
        float scale = com.android.billingclient.api.v_2.c().g(getContext());
        // dimension is the display width minus a margin dimension, truncated to an int. For a
        // width of 1080 and a 96 px margin, dimension is 984. With scale 1 the header is 492 plus
        // 64 dp, and the scrims show once less than 492 px of the header is visible.
        float dimension = (int) (point.x - getResources().getDimension(2131167236));
        int sectionConstant = WallpaperSectionView.e;
        int headerHeight = (int) (scale * (dimension * 0.5f) + FeatureFlags.dpToPx(64.0F, getResources().getDisplayMetrics()));
        CollapsingToolbarLayout toolbarLayout = inflate.findViewById(2131362255);
        ViewGroup.LayoutParams layoutParams = toolbarLayout.getLayoutParams();
        layoutParams.height = headerHeight;
        toolbarLayout.setScrimVisibleHeightTrigger((int) (dimension * 0.5f));
        // With this flag the header drops the 64 dp added above, one view is hidden with GONE and
        // another is shown with a click listener. Insets go to the toolbar layout's listener and
        // to an InsetsListener.
        if (getContext().getResources().getBoolean(2131034201)) {
            layoutParams.height -= FeatureFlags.dpToPx(64.0F, getResources().getDisplayMetrics());
            View findViewById3 = inflate.findViewById(2131361857);
            if (findViewById3 != null) {
                findViewById3.setVisibility(8);
            }
            toolbarLayout.setOnApplyWindowInsetsListener(new DepthComparator());
            View findViewById4 = inflate.findViewById(2131363182);
            if (findViewById4 != null) {
                findViewById4.setOnApplyWindowInsetsListener(new InsetsListener(this));
            }
            View findViewById5 = inflate.findViewById(2131362037);
            if (findViewById5 != null) {
                findViewById5.setVisibility(View.VISIBLE);
                findViewById5.setOnClickListener(new com.android.customization.picker.theme.MultiActionClickListener(this, 3));
            }
        }
        AppBarLayout appBarLayout = inflate.findViewById(2131361963);
        // App bar offset changes are forwarded to sectionController. The bar starts collapsed,
        // without animation.
        appBarLayout.addOnOffsetChangedListener(this.sectionController);
        appBarLayout.setExpanded(false, false);
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        // State is written before the controllers are released and cleared, and the next
        // onCreateView reads this bundle in place of its own argument.
        this.savedState = new Bundle();
        if (this.scrollView != null) {
            this.savedState.putInt("SCROLL_POSITION_Y", this.scrollView.getScrollY());
        }
        this.releasables.forEach(new MapleParticle(this.savedState));
        this.releasables.forEach((Consumer<wallpaper.picker.SectionController>) wallpaper.picker.SectionController::release);
        this.releasables.clear();
        // Outside a configuration change, the section controller's current colors, if there are
        // any, are copied to the static WallpaperColorWrap.f_2, where they outlive this view.
        if (!this.isConfigChanging) {
            WallpaperSectionController wallpaperSectionController = this.sectionController;
            if (wallpaperSectionController != null) {
                WallpaperColorWrap currentColors = wallpaperSectionController.mCurrentColors;
                if (currentColors != null) {
                    WallpaperColorWrap.f_2 = currentColors;
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        if (this.scrollView != null) {
            bundle.putInt("SCROLL_POSITION_Y", this.scrollView.getScrollY());
        }
        this.releasables.forEach(new MapleParticle(bundle));
        super.onSaveInstanceState(bundle);
    }

    /**
     * Replaces the content container with the given fragment and adds the change to the back
     * stack. executePendingTransactions runs the commit before this method returns.
     */
    public final void navigateTo(ActionSectionHolder fragment) {
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        supportFragmentManager.beginTransaction().replace(2131362739, fragment).addToBackStack(null).commit();
        supportFragmentManager.executePendingTransactions();
    }
    /** Rebuilds the page's views, so every section shows the settings just saved. */
    public final void refresh() {
        // Detach runs onDestroyView, which fills savedState, and attach runs onCreateView, which
        // reads it, so the scroll position and section state carry over. commitNow makes each step
        // finish before the next one starts.
        getParentFragmentManager().beginTransaction().detach(this).commitNow();
        getParentFragmentManager().beginTransaction().attach(this).commitNow();
    }

    /** A section changed what it shows: every section is rebuilt. */
    public final void dispatchEvent(wallpaperpicker.SectionUpdateEvent event) {
        refresh();
    }
}
