/*
 * Builds and drives a section that previews the home and lock wallpapers on two cards. createView
 * inflates the layout, attaches a surface callback to each card's SurfaceView, starts the card
 * fade-ins and registers the controller as a lifecycle observer. Each resume then loads both
 * wallpapers, stores them in fields and binds each one: thumbnail, then a click listener on its
 * card. Colour updates skip values equal to the view model's current value and also write static
 * fields on WallpaperColorWrap. App bar offset changes animate the home card's width ratio, and
 * release() tears down the previewer, callbacks, effect renderer and observer registration.
 */
package com.android.wallpaper.model;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.customization.picker.theme.ActionClickListener;
import com.android.wallpaper.R;
import com.android.wallpaper.module.BaseModule;
import com.android.wallpaper.module.LauncherPrimeUtil;
import com.android.wallpaper.module.WallpaperModule;
import com.android.wallpaper.module.WallpaperSectionsFactory;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.android.wallpaper.widget.LockScreenPreviewer;
import com.bumptech.glide.f;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tortadex.edit.EffectEventReceiver;

import app.notifications.AnimatorEndListener;
import app.notifications.AnimatorListener;

import behavior.CustomBehavior;
import tasks.SnowParticle;

import effects.CloverParticle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.preview.FlowerBehavior;
import asset.RainParticle;

import wallpaper.picker.WallpaperApplyClickListener;
import wallpaper.picker.CallableValue;
import wallpaper.picker.SectionContainer;
import wallpaper.picker.SectionController;
import wallpaper.picker.RecommendViewModel;
import wallpaper.picker.IconHostActivity;
import wallpaper.picker.IconSettingsViewModel;
import section.BaseThemeBinding;
import wallpaper.picker.IconHostListener;

import workspace.WorkspaceController;

import app.launcher.ColorResolver;
import preview.CustomThemeStepFragment;

public class WallpaperSectionController implements SectionController, LifecycleObserver,
        AppBarLayout.OnOffsetChangedListener {

    /**
     * Kept for isActivityAlive checks and theme colour lookups; mAppContext is used for resources
     * and module lookups.
     */
    public final Activity mActivity;
    public final Context mAppContext;
    public final SectionContainer mPreferencesSource;
    public final IconHostListener mLoaderSource;
    public final IconSettingsViewModel mViewModel;
    /**
     * Fixed at construction, so every resume computes the same firstLoad flag from it.
     */
    public final Bundle mSavedInstanceState;
    public final RecommendViewModel mColorModel;
    public final LifecycleOwner mLifecycleOwner;

    /**
     * View fields below stay null until createView runs, which is why setSurfacesVisibility and
     * fadeOutSurfaces null-check them.
     */
    public CardView mHomeCard;
    public CardView mLockCard;
    public SurfaceView mHomeWallpaperSurface;
    public SurfaceView mLockWallpaperSurface;
    public ContentLoadingProgressBar mHomeProgressBar;
    public ContentLoadingProgressBar mLockProgressBar;
    public ViewGroup mHomeContainer;
    public ViewGroup mLockContainer;
    public SurfaceView mHomeEffectSurface;
    /**
     * Only the home card gets an effect renderer; the lock card's effect surface is hidden
     * instead.
     */
    public WorkspaceController mHomeEffectRenderer;
    public CustomThemeStepFragment mHomeSurfaceCallback;
    public CustomThemeStepFragment mLockSurfaceCallback;
    /**
     * Set to null by release(), so later colour updates skip it.
     */
    public LockScreenPreviewer mLockScreenPreviewer;
    public WallpaperColorWrap mCurrentColors;
    /**
     * Each animator field holds the animation it started, and a non-null value stops
     * onOffsetChanged from starting another in the same direction.
     */
    public ValueAnimator mFadeInAnimator;
    public ValueAnimator mFadeOutAnimator;

    /**
     * Both wallpapers are written by the load callback in onResume and read by the surface
     * callbacks' bind lambdas.
     */
    public WallpaperInfo mHomeWallpaper;
    public WallpaperInfo mLockWallpaper;

    public WallpaperSectionController(FragmentActivity activity,
            LifecycleOwner lifecycleOwner, IconHostActivity wallpaperActivity,
            IconSettingsViewModel viewModel, RecommendViewModel colorModel,
            SectionContainer preferencesSource,
            IconHostListener loaderSource, Bundle savedInstanceState) {
        mActivity = activity;
        mLifecycleOwner = lifecycleOwner;
        mAppContext = activity.getApplicationContext();
        mViewModel = viewModel;
        mColorModel = colorModel;
        mPreferencesSource = preferencesSource;
        mLoaderSource = loaderSource;
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public final SectionView createView(Context context) {
        // Inflated without a parent; the caller attaches the returned view.
        WallpaperSectionView sourceView = (WallpaperSectionView) LayoutInflater.from(context).inflate(
                R.layout.fragment_wallpaper_section, null);
        mHomeCard = sourceView.findViewById(R.id.home_preview);
        mHomeContainer = mHomeCard.findViewById(R.id.container);
        mHomeCard.setContentDescription(mAppContext.getString(R.string.config_home_card_title));
        mHomeEffectSurface = mHomeCard.findViewById(R.id.effect_surface);
        mHomeProgressBar = mHomeCard.findViewById(R.id.progress_bar);
        mHomeEffectRenderer = new WorkspaceController(mHomeEffectSurface, mAppContext);
        mHomeWallpaperSurface = mHomeCard.findViewById(R.id.wallpaper_surface);
        Integer defaultColor = ColorResolver.resolveColor(mActivity, android.R.attr.colorSecondary);
        BaseThemeBinding baseThemeBinding = new BaseThemeBinding(null, defaultColor);
        // Both surface callbacks receive this same future.
        Future<BaseThemeBinding> thumbnailFuture;
        // When f.C() is true the binding is wrapped as an already completed future; otherwise it
        // is wrapped in an unstarted FutureTask around a CallableValue.
        if (f.C()) {
            thumbnailFuture = CompletableFuture.completedFuture(baseThemeBinding);
        } else {
            CallableValue callable = new CallableValue(baseThemeBinding);
            thumbnailFuture = new FutureTask<>(callable);
        }
        // The lambda reads mHomeWallpaper when it runs, not now, so it binds nothing until
        // onResume's load has stored a wallpaper; bindWallpaper returns early on null.
        mHomeSurfaceCallback = new CustomThemeStepFragment(mActivity, mHomeCard,
                mHomeWallpaperSurface, thumbnailFuture,
                () -> bindWallpaper(mHomeWallpaper, true));
        mLockCard = sourceView.findViewById(R.id.lock_preview);
        mLockCard.setContentDescription(mAppContext.getString(R.string.config_lock_card_title));
        mLockProgressBar = mLockCard.findViewById(R.id.progress_bar);
        // The lock card reuses the same layout but has no effect renderer, so its effect surface
        // is removed from layout.
        mLockCard.findViewById(R.id.effect_surface).setVisibility(View.GONE);
        mLockWallpaperSurface = mLockCard.findViewById(R.id.wallpaper_surface);
        mLockSurfaceCallback = new CustomThemeStepFragment(mActivity, mLockCard,
                mLockWallpaperSurface, thumbnailFuture,
                () -> bindWallpaper(mLockWallpaper, false));
        mLockContainer = mLockCard.findViewById(R.id.preview_snapshot);
        // Stays invisible until setSurfacesVisibility makes it VISIBLE after wallpapers load or
        // colours arrive.
        mLockContainer.setVisibility(View.INVISIBLE);
        mLockScreenPreviewer = new LockScreenPreviewer(
                mLifecycleOwner.getLifecycle(), context, mLockContainer);
        // Leaves only the home card showing; lock_preview and preview_hint become GONE.
        showHomeCardOnly(sourceView);
        // For example, a short animation time of 200 makes each card fade in over 200 ms and its
        // progress bar over 400 ms after a 200 ms delay.
        int fadeInDuration = mAppContext.getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        fadeInCard(mHomeCard, mHomeProgressBar, fadeInDuration);
        fadeInCard(mLockCard, mLockProgressBar, fadeInDuration);
        // Registering here ties onResume to an existing view; if the owner is already resumed,
        // Lifecycle dispatches ON_RESUME to the new observer right away.
        mLifecycleOwner.getLifecycle().addObserver(this);
        mHomeWallpaperSurface.getHolder().addCallback(mHomeSurfaceCallback);
        // When f.D() is true, each surface is placed in the media overlay layer above other media
        // surfaces.
        if (f.D()) {
            mHomeWallpaperSurface.setZOrderMediaOverlay(true);
        }
        mLockWallpaperSurface.getHolder().addCallback(mLockSurfaceCallback);
        if (f.D()) {
            mLockWallpaperSurface.setZOrderMediaOverlay(true);
        }
        if (f.D()) {
            mHomeEffectSurface.setZOrderMediaOverlay(true);
        }
        mHomeEffectSurface.getHolder().addCallback(mHomeEffectRenderer);
        Button openViewMorePage = sourceView.findViewById(R.id.view_more);
        int color = ColorResolver.resolveColor(context, R.attr.cusTitleColor);
        openViewMorePage.setTextColor(color);
        openViewMorePage.setCompoundDrawableTintList(ColorStateList.valueOf(color));
        openViewMorePage.setOnClickListener(new ActionClickListener(this, 10));
        // Every emission from the colour model, whatever its value, makes all preview surfaces
        // visible; the observer is bound to mLifecycleOwner.
        mColorModel.getLiveData().observe(mLifecycleOwner,
                wallpapers -> setSurfacesVisibility(this, View.VISIBLE));
        return sourceView;
    }

    /**
     * Static and null-checked per view, so it is harmless before createView has assigned the
     * views.
     */
    public static void setSurfacesVisibility(WallpaperSectionController that, int visibility) {
        if (that.mHomeWallpaperSurface != null) {
            that.mHomeWallpaperSurface.setVisibility(visibility);
        }
        if (that.mLockWallpaperSurface != null) {
            that.mLockWallpaperSurface.setVisibility(visibility);
        }
        if (that.mHomeEffectSurface != null) {
            that.mHomeEffectSurface.setVisibility(visibility);
        }
        View view = that.mLockContainer;
        if (view != null) {
            that.mLockContainer.setVisibility(visibility);
        }
    }

    @Override
    public final boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public final void fadeOutSurfaces() {
        // Fade out all surfaces.
        if (mHomeWallpaperSurface != null) {
            // Alpha mode is switched on before each surface is made transparent; only alpha
            // changes, visibility is left as it is.
            enableSurfaceAlpha(mHomeWallpaperSurface);
            mHomeWallpaperSurface.setAlpha(0.f);
        }
        if (mLockWallpaperSurface != null) {
            enableSurfaceAlpha(mLockWallpaperSurface);
            mLockWallpaperSurface.setAlpha(0.f);
        }
        if (mHomeEffectSurface != null) {
            enableSurfaceAlpha(mHomeEffectSurface);
            mHomeEffectSurface.setAlpha(0.f);
        }
        if (mLockContainer != null) {
            mLockContainer.setAlpha(0.0f);
        }
    }

    // Calls the hidden SurfaceView#setUseAlpha through reflection.
    public static void enableSurfaceAlpha(SurfaceView surfaceView) {
        // Any reflection failure is only printed, so a missing method leaves fadeOutSurfaces
        // running.
        try {
            // getMethod finds only public methods, including inherited ones, with no parameters.
            Method setUseAlphaMethod = surfaceView.getClass().getMethod("setUseAlpha");
            setUseAlphaMethod.setAccessible(true);
            setUseAlphaMethod.invoke(surfaceView);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asynchronous callbacks use this to avoid touching views after the activity is finishing or
     * destroyed.
     */
    public final boolean isActivityAlive() {
        return !mActivity.isDestroyed() && !mActivity.isFinishing();
    }

    /**
     * Loads the wallpaper's thumbnail asset into the callback's image view, passing the theme's
     * colorSecondary as the default colour.
     */
    public final void loadThumbnail(
            WallpaperInfo wallpaperInfo, CustomThemeStepFragment callback) {
        ImageView surfaceView = callback.mThumbnailView;
        FlowerBehavior wallpaperThumbnailLoader = new RainParticle(mAppContext,
                wallpaperInfo.getThumbAsset(mAppContext));
        // Skips loading when the view is absent or already shows a drawable, so repeated binds on
        // resume do not reload a thumbnail already shown.
        if (surfaceView != null && surfaceView.getDrawable() == null) {
            Integer defaultColor = ColorResolver.resolveColor(mActivity,
                    android.R.attr.colorSecondary);
            wallpaperThumbnailLoader.loadDrawable(mActivity, surfaceView, defaultColor, callback);
        }
    }

    public final void updateHomeColors(WallpaperColorWrap colors) {
        // An equal value returns before the view model, static field or mCurrentColors change.
        if (colors.equals(mViewModel.getHomeColors().getValue())) {
            // Don't proceed to set and process the same colors again.
            return;
        }
        mViewModel.getHomeColors().setValue(colors);
        WallpaperColorWrap themeWallpaperColors;
        // From Android P on, when the wrapper carries a colors value, a fresh wrapper is rebuilt
        // from it; otherwise the given object is stored as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && colors.colors != null) {
            themeWallpaperColors = WallpaperColorWrap.fromColors(colors.colors);
        } else {
            themeWallpaperColors = colors;
        }
        // Stored in a static field, so it is shared by every user of WallpaperColorWrap in the
        // process, and mirrored in mCurrentColors.
        WallpaperColorWrap.sHomeColors = themeWallpaperColors;
        mCurrentColors = WallpaperColorWrap.sHomeColors;
    }

    public final void updateLockColors(WallpaperColorWrap colors) {
        // Compares against the value nested inside lockColors, the same holder that is updated
        // below.
        if (colors.equals(mViewModel.lockColors.getValue().getValue())) {
            // Don't proceed to set and process the same colors again.
            return;
        }

        mViewModel.lockColors.getValue().setValue(colors);
        if (mLockScreenPreviewer != null) {
            mLockScreenPreviewer.setColor(colors);
        }
        // When f.F() is true the static lock colours are rebuilt from colors.colors; otherwise the
        // given wrapper is stored.
        if (f.F()) {
            WallpaperColorWrap.sLockColors = WallpaperColorWrap.fromColors(colors.colors);
        } else {
            WallpaperColorWrap.sLockColors = colors;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public final void release() {
        // The previewer is detached from its lifecycle first, then its renderer release is handed
        // to LockScreenPreviewer.sExecutor instead of running inline.
        if (mLockScreenPreviewer != null) {
            mLockScreenPreviewer.mLifecycle.removeObserver(mLockScreenPreviewer);
            if (mLockScreenPreviewer.mPreviewRenderer != null) {
                androidx.core.app.a_2 releaseTask = new androidx.core.app.a_2(mLockScreenPreviewer, 14);
                LockScreenPreviewer.sExecutor.submit(releaseTask);
            }
            mLockScreenPreviewer = null;
        }
        if (mHomeSurfaceCallback != null) {
            mHomeSurfaceCallback.cleanUp();
        }
        if (mLockSurfaceCallback != null) {
            mLockSurfaceCallback.cleanUp();
        }
        // Receiver unregistering is wrapped so that a failure is only printed and
        // mHomeEffectRenderer.release() still runs.
        if (mHomeEffectRenderer != null) {
            EffectEventReceiver linker = mHomeEffectRenderer.mEffectReceiver;
            if (linker != null) {
                try {
                    mHomeEffectRenderer.mSurfaceView.getContext().unregisterReceiver(linker);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mHomeEffectRenderer.release();
        }
        // Removed last so no lifecycle callback arrives during teardown.
        mLifecycleOwner.getLifecycle().removeObserver(this);
    }

    public final void fadeInCard(CardView card, ContentLoadingProgressBar progressBar,
            int duration) {
        // Alpha is reset to 0 first so the card always fades in from fully transparent.
        card.setAlpha(0f);
        card.animate()
                .alpha(1f)
                .setDuration(duration)
                .setListener(new AnimatorListener(this, 1));
        // The progress bar starts after the card finishes and takes twice as long.
        progressBar.animate()
                .alpha(1f)
                .setDuration(duration * 2)
                .setStartDelay(duration)
                .withStartAction(new a_2(progressBar, 1))
                .start();
        // Made visible immediately; its alpha animation is already scheduled above.
        progressBar.setVisibility(View.VISIBLE);
    }

    public static void showHomeCardOnly(View rootView) {
        rootView.findViewById(R.id.home_preview).setVisibility(
                View.VISIBLE);
        rootView.findViewById(R.id.lock_preview).setVisibility(
                View.GONE);
        rootView.findViewById(R.id.preview_hint).setVisibility(
                View.GONE);
    }

    /**
     * Binds one wallpaper to the home card when isHome is true, otherwise to the lock card.
     */
    public final void bindWallpaper(WallpaperInfo wallpaperInfo, boolean isHome) {
        // Null occurs when a surface callback fires before onResume's load has stored a wallpaper.
        if (wallpaperInfo == null) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        WallpaperSectionsFactory wallpaperSectionsFactory =
                LauncherPrimeUtil.getModule().getSectionsFactory(mAppContext);
        // Loads the thumbnail into the callback belonging to the chosen card.
        loadThumbnail(wallpaperInfo, isHome ? mHomeSurfaceCallback : mLockSurfaceCallback);
        if (isHome && wallpaperInfo instanceof LiveWallpaperInfo) {
            if (isActivityAlive()) {
            }
        }
        // The card's click listener is replaced on each bind, so a click always carries the
        // wallpaper most recently bound.
        View cardView = isHome ? mHomeCard : mLockCard;
        cardView.setOnClickListener(new WallpaperApplyClickListener(this,
                wallpaperInfo, isHome, wallpaperSectionsFactory));

    }

    // Animates the home card's width ratio when the app bar collapses or fully expands.
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The first child of the app bar must be the CollapsingToolbarLayout; the card container
        // is looked up inside it.
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) appBarLayout.getChildAt(
                0);
        View valueView = toolbarLayout.findViewById(R.id.home_card_container);
        if (valueView == null) {
            return;
        }
        int toolbarHeight = toolbarLayout.getHeight();
        int homeCardTop = valueView.getTop();
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses; for
        // example, toolbar 800, card top 100 and card height 500 give a threshold of -200, so an
        // offset of -250 takes this branch.
        if (offset <= -(toolbarHeight - homeCardTop - valueView.getHeight())) {
            if (mHomeCard != null) {
                int width = mHomeCard.getMeasuredWidth();
                // A width of 0 means the card is not measured yet, so no ratio can be computed.
                if (width == 0) {
                    return;
                }
                int sectionWidth = ((ViewGroup) mHomeCard.getParent()).getMeasuredWidth();
                // Maps card width to 0 at half the parent's width and 1 at its full width; for
                // example, width 900 in a 1200 parent gives (900 - 600) / 600 = 0.5.
                float percentage = ((float) width - sectionWidth * 0.5f)
                        / (sectionWidth * 0.5f);
                // Skipped when the ratio is already within 0.0005 of 1 or a fade-in animator is
                // held.
                if (Math.abs(percentage - (float) 1.0) < 0.0005f || mFadeInAnimator != null) {
                    return;
                }
                // Animates from the current ratio up to 1 over 200 ms.
                ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(percentage, 1f);
                fadeInAnimator.setDuration(200)
                        .addUpdateListener(new CloverParticle(this, 1));
                fadeInAnimator.addListener(new
                        AnimatorEndListener(this, 1));
                mFadeInAnimator = fadeInAnimator;
                mFadeInAnimator.start();
            }
        } else if (offset == 0) {
            if (mHomeCard != null) {
                int width = mHomeCard.getMeasuredWidth();
                if (width == 0) {
                    return;
                }
                int sectionWidth = ((ViewGroup) mHomeCard.getParent()).getMeasuredWidth();
                float percentage = ((float) width - sectionWidth * 0.5f)
                        / (sectionWidth * 0.5f);
                // Skipped when the ratio is exactly 0 or a fade-out animator is held.
                if (percentage == 0f || mFadeOutAnimator != null) {
                    return;
                }
                ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(percentage, (float) 0.0);
                fadeOutAnimator.setDuration(200)
                        .addUpdateListener(new CustomBehavior(this, 1));
                fadeOutAnimator.addListener(new SnowParticle(this, 3));
                fadeOutAnimator.start();
                mFadeOutAnimator = fadeOutAnimator;
            }
        }
    }

    @MainThread
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // firstLoad is true only when no saved state was passed in. The load callback keeps and
        // binds the home and lock wallpapers and shows the preview surfaces.
        boolean firstLoad = mSavedInstanceState == null;
        // loadWallpapers receives firstLoad as its last argument.
        WallpaperModule module = LauncherPrimeUtil.getModule();
        ((BaseModule) module).getWallpaperInfoFactory(mAppContext).loadWallpapers(
                (homeWallpaper, lockWallpaper) -> {
                    // Stored before binding so the surface callbacks' lambdas can bind the same
                    // wallpapers when their surfaces are created later.
                    mHomeWallpaper = homeWallpaper;
                    mLockWallpaper = lockWallpaper;
                    bindWallpaper(homeWallpaper, true);
                    bindWallpaper(lockWallpaper, false);
                    // Surfaces become visible only after both binds have run.
                    setSurfacesVisibility(this, View.VISIBLE);
                }, firstLoad);
    }

    @MainThread
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @MainThread
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    /**
     * Returns the home wallpaper; null until the first load in onResume completes.
     */
    public WallpaperInfo getStartWallpaper() {
        return mHomeWallpaper;
    }

    /**
     * Returns the home card's surface callback; null before createView.
     */
    public CustomThemeStepFragment getStartSurfaceCallback() {
        return mHomeSurfaceCallback;
    }

    /**
     * Returns the lock wallpaper; null until the first load in onResume completes.
     */
    public WallpaperInfo getCurrentWallpaper() {
        return mLockWallpaper;
    }

    /**
     * Returns the lock card's surface callback; null before createView.
     */
    public CustomThemeStepFragment getCurrentSurfaceCallback() {
        return mLockSurfaceCallback;
    }
}
