/*
 * Shows the grid options screen: it loads the options in the background, lets the user pick one,
 * previews it live and applies it. `onCreate` takes the GridViewModel scoped to the activity.
 * `onCreateView` builds the views, shows a spinner and submits a GridLoadTask whose kind-0
 * AnimatorHolder callback fills the list or shows the error view. The choice lives in the view
 * model's SavedStateHandle under "selected_option", and `applySelectedOption` mirrors it into
 * PreviewState by building a new SurfaceView with a PreviewSurfaceCallback. `onDestroy` releases
 * that surface.
 */
package app.clicks;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.v_2;
import com.android.customization.model.grid.GridOption;
import com.android.customization.picker.WallpaperPreviewer;
import com.android.wallpaper.module.BaseModule;
import com.android.wallpaper.module.LauncherPrimeUtil;
import com.android.wallpaper.module.WallpaperModule;
import com.android.wallpaper.widget.BottomActionBar;
import com.welrovan.os14.launcher.R;

import actionbar.ActionBarButton;

import adapters.GridAdapter;

import app.settings.icon.ActionSectionHolder;
import app.settings.icon.InsetsListener;

import gridoptions.GridLoadTask;
import gridoptions.GridSaveTask;
import gridoptions.GridViewModel;

import app.options.CustomOption;

import store.OptionsStore;

/**
 * Fragment that displays and applies the grid settings options.
 */
public class GridPickerHolder extends ActionSectionHolder {

    public ConstraintLayout contentLayout;
    public RecyclerView recyclerView;
    public View emptyView;
    public ContentLoadingProgressBar progressBar;
    public GridAdapter adapter;
    public GridSaveTask optionLoader;
    public BottomActionBar actionBar;
    public OptionsStore themeManager;
    public GridViewModel viewModel;
    public PreviewState previewHolder;

    /**
     * Stores the choice, then reads it back so the preview follows what the view model returns; a
     * null selection leaves the old preview in place. `previewHolder` must already exist, since it
     * is dereferenced unconditionally.
     */
    public static void applySelectedOption(
            final GridPickerHolder holder, final CustomOption selected) {
        GridOption selectedOption = (GridOption) selected;
        // Save the selection in the shared viewmodel.
        holder.viewModel.state.set("selected_option", selectedOption);
        holder.viewModel.getSelectedOption();
        // Update preview
        PreviewState h = holder.previewHolder;
        h.selectedOption = holder.viewModel.getSelectedOption();
        if (h.selectedOption != null) {
            ViewGroup gridPreviewContainer = (ViewGroup) h.container;
            gridPreviewContainer.removeAllViews();
            // The old callback is released, unlinked and removed from the old surface before
            // replacement, so the discarded surface no longer drives it.
            if (h.previewCallback != null) {
                ((PreviewSurfaceCallback) h.previewCallback).releaseSurface();
                ((PreviewSurfaceCallback) h.previewCallback).listener = null;
                if (h.previewView != null) {
                    ((SurfaceView) h.previewView)
                            .getHolder().removeCallback((PreviewSurfaceCallback) h.previewCallback);
                }
            }
            // A fresh SurfaceView is made for each selection rather than reusing the previous one.
            h.previewView = new SurfaceView(gridPreviewContainer.getContext());
            ((SurfaceView) h.previewView)
                    .setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            ((SurfaceView) h.previewView).setZOrderMediaOverlay(true);
            // The callback keeps the PreviewState, so it reads the manager and selected option
            // when rendering, not when it is built.
            h.previewCallback =
                    new PreviewSurfaceCallback(h, (SurfaceView) h.previewView,
                            ((SurfaceView) h.previewView).getContext());
            ((SurfaceView) h.previewView).getHolder().addCallback(
                    (PreviewSurfaceCallback) h.previewCallback);
            gridPreviewContainer.addView((SurfaceView) h.previewView);
        }
    }

    public final ClickHandler actionListener = new ClickHandler(this, 0);

    /** Told whether the chosen grid was written; on success the home screen is shown with it. */
    public final callbacks.SaveResultCallback applyCallback = () -> startActivity(
            new android.content.Intent(android.content.Intent.ACTION_MAIN)
                    .addCategory(android.content.Intent.CATEGORY_HOME)
                    .setPackage(requireContext().getPackageName()));

    @Override
    public final void resetSelection() {
        // Deselect option
        viewModel.state.set("selected_option", null);
        viewModel.state.set("bottom_action_bar_visible", false);
    }

    @Override
    public final void onBottomActionBarReady(BottomActionBar bottomActionBar) {
        super.onBottomActionBarReady(bottomActionBar);
        actionBar = bottomActionBar;
        // Only the apply action is shown, and its click goes to an ApplyClickListener bound to
        // this fragment.
        actionBar.showActions(ActionBarButton.APPLY_TEXT);
        actionBar.setActionClickListener(ActionBarButton.APPLY_TEXT, new ApplyClickListener(this, 0));
        final int anchorId =
                recyclerView.getId();
        android.support.v4.media.session.d.e(anchorId,
                (View) actionBar.actionMap.get(ActionBarButton.APPLY_TEXT));
    }

    @Override
    public final CharSequence getTitle() {
        return getString(2131952340);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the selection state is shared with other fragments of the
        // same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(GridViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        final View view =
                inflater.inflate(
                        2131558749, container, false);

        setUpToolbar(
                view, true
        );

        contentLayout = view.findViewById(R.id.content_section);
        recyclerView = view.findViewById(R.id.options_container);
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Item animations are turned off while accessibility is enabled.
        if (accessibilityManager.isEnabled()) {
            recyclerView.setItemAnimator(null);
        }
        // The preview section takes the display's aspect ratio, so a 1080×2340 display gives the
        // ratio string "1080:2340".
        Point size = v_2.c().i(
                requireActivity().getWindowManager().getDefaultDisplay());
        ConstraintSet set = new ConstraintSet();
        set.clone(contentLayout);
        set.setDimensionRatio(R.id.grid_preview_section, size.x + ":" + size.y);
        set.applyTo(contentLayout);

        progressBar = view.findViewById(R.id.loading_indicator);
        emptyView = view.findViewById(R.id.error_section);
        view.setOnApplyWindowInsetsListener(new InsetsListener());
        // Glide's memory cache is emptied before the options and previews load.
        com.bumptech.glide.Glide.get(getContext()).clearMemory();
        optionLoader = GridSaveTask.getInstance(
                    getContext());
        themeManager = (OptionsStore) LauncherPrimeUtil.getModuleInstance().getOptionsStore(getContext());
        // Starts in the loading state; the kind-0 callback later hides the spinner and either
        // fills the list or shows the error section.
        contentLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        progressBar.show();
        // Kind 0 is the branch `onError` and `onOptionsLoaded` treat as this fragment.
        GridLoadTask loadTask = new GridLoadTask(optionLoader, true,
                new AnimatorHolder(this, 0));
        GridSaveTask.executor.submit(loadTask);

        SurfaceView gridSelectorPreview = view.findViewById(R.id.grid_preview);
        WallpaperPreviewer gridPreviewer = new WallpaperPreviewer(
                getLifecycle(), getActivity(),
                (ImageView) view.findViewById(R.id.grid_mini_preview), gridSelectorPreview);

        WallpaperModule module = LauncherPrimeUtil.getModuleInstance();
        Context applicationContext = getContext().getApplicationContext();
        ((BaseModule) module).getPreferenceStore(applicationContext).loadCurrentWallpaper(new OptionsFetchedListener(this,
                        gridPreviewer), false);


        ViewGroup gridPreviewContainer = view.findViewById(R.id.grid_preview_container);
        // Created after the load task is submitted; the preview path of `onOptionsLoaded`
        // dereferences it, so it must be set by then.
        previewHolder = new PreviewState(optionLoader,
                gridPreviewContainer);

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PreviewState previewHolder = this.previewHolder;
        // The surface is released only if a preview view was made; the container is emptied
        // whenever a PreviewState exists.
        if (previewHolder != null) {
            if (previewHolder.previewView != null) {
                ((PreviewSurfaceCallback) previewHolder.previewCallback).releaseSurface();
                previewHolder.previewView = null;
            }
            ((ViewGroup) previewHolder.container).removeAllViews();
        }
    }
}
