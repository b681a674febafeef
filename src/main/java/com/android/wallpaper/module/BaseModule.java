/*
 * Lazily builds and caches one instance of each shared service that the wallpaper module hands
 * out, such as the image cache, preference store, billing helper, stores and thumbnail cropper.
 * Each getter checks its field and creates the object only on the first call, then returns that
 * same object on later calls. Most getters are synchronized, so concurrent first calls on one
 * module share a single construction; getShapeProvider, getPrimeManager and getWallpaperLoader are
 * not. Getters that take a Context build on its application context, so a cached object never
 * holds the Activity it was first asked from. The two final wrapper getters call the overridable
 * getters, so a subclass override changes both paths.
 */
package com.android.wallpaper.module;

import android.content.Context;
import android.os.Bundle;

import cache.ImageCache;
import category.CategoryFragment;
import loader.DataLoader;
import shape.IconShapeProvider;
import store.IconShapeStore;
import support.AppSupport;

public abstract class BaseModule implements WallpaperModule {
    /**
     * Each field caches what its getter builds; null means not built yet, and a field already set
     * from outside is returned as it is.
     */
    public DefaultFeatureProvider featureProvider;
    public com.android.billingclient.api.v_2 billingHelper;
    public WallpaperStore wallpaperStore;
    public ImageCache imageCache;
    public ThemedIconPreviewStore themedIconPreviewStore;
    public AppSupport appSupport;
    public PrimeManager primeManager;
    public CurrentWallpaperProvider preferenceStore;
    public ConnectivityCallback iconCache;
    public DataLoader dataLoader;
    public com.android.billingclient.api.v_2 billingClient;
    public PrimeManager pricingManager;
    public WallpaperSettings wallpaperSettings;
    public DefaultWallpaperStatusChecker subscriptionManager;
    public IconShapeProvider shapeProvider;
    public IconShapeStore iconShapeStore;

    @Override
    public ShapeProvider getShapeProvider() {
        if (this.shapeProvider == null) {
            this.shapeProvider = new IconShapeProvider();
        }
        return this.shapeProvider;
    }

    @Override
    public synchronized ImageCache getImageCache(Context context) {
        if (this.imageCache == null) {
            // The application context is used because this cache is kept for the module's lifetime
            // and would otherwise pin the caller's Activity.
            this.imageCache = new ImageCache(context.getApplicationContext());
        }
        return this.imageCache;
    }

    public final synchronized FeatureProvider getFeatureProvider() {
        if (this.featureProvider == null) {
            this.featureProvider = new DefaultFeatureProvider();
        }
        return this.featureProvider;
    }

    public final synchronized CurrentWallpaperProvider getPreferenceStore(Context context) {
        if (this.preferenceStore == null) {
            this.preferenceStore = new CurrentWallpaperProvider(context.getApplicationContext());
        }
        return this.preferenceStore;
    }

    /**
     * Builds a new fragment on every call, with nothing cached; the collection id travels in the
     * fragment's arguments under "category_collection_id".
     */
    public final synchronized CategoryFragment createCategoryFragment(String collectionId) {
        Bundle bundle = new Bundle();
        bundle.putString("category_collection_id", collectionId);
        CategoryFragment categoryFragment = new CategoryFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    public final synchronized ConnectivityCallback getIconCache(Context context) {
        if (this.iconCache == null) {
            this.iconCache = new ConnectivityCallback(context.getApplicationContext());
        }
        return this.iconCache;
    }

    public final synchronized WallpaperSettings getWallpaperSettings(Context context) {
        if (this.wallpaperSettings == null) {
            this.wallpaperSettings = new WallpaperSettings(context.getApplicationContext(), 1);
        }
        return this.wallpaperSettings;
    }

    public final synchronized com.android.billingclient.api.v_2 getBillingHelper(Context context) {
        if (this.billingHelper == null) {
            this.billingHelper = new com.android.billingclient.api.v_2(context.getApplicationContext(), 3);
        }
        return this.billingHelper;
    }

    public final synchronized AppSupport getAppSupport(Context context) {
        if (this.appSupport == null) {
            // Unlike the other getters, the context is passed on as given, and
            // AppSupport.getInstance decides what it keeps.
            this.appSupport = AppSupport.getInstance(context);
        }
        return this.appSupport;
    }

    public final synchronized WallpaperStore getWallpaperStore(Context context) {
        if (this.wallpaperStore == null) {
            this.wallpaperStore = new WallpaperStore(context.getApplicationContext());
        }
        return this.wallpaperStore;
    }

    public final synchronized ThemedIconPreviewStore getThemedIconPreviewStore(Context context) {
        if (this.themedIconPreviewStore == null) {
            this.themedIconPreviewStore = new ThemedIconPreviewStore(context.getApplicationContext());
        }
        return this.themedIconPreviewStore;
    }

    public final PrimeManager getPrimeManager() {
        if (this.primeManager == null) {
            this.primeManager = new PrimeManager();
        }
        return this.primeManager;
    }

    public WallpaperSectionsFactory sectionsFactory;

    @Override
    public WallpaperLoader getWallpaperLoader(Context context) {
        // A fresh loader on every call, but every loader shares the one cached preference store.
        return new WallpaperLoader(getPreferenceStore(context));
    }

    @Override
    public synchronized WallpaperSectionsFactory getWallpaperProvider(Context context) {
        if (this.sectionsFactory == null) {
            this.sectionsFactory = new WallpaperSectionsFactory(0);
        }
        return this.sectionsFactory;
    }

    /**
     * Delegates to the overridable getter, so a subclass override of getWallpaperLoader applies
     * here too.
     */
    public final WallpaperLoader getWallpaperInfoFactory(Context context) {
        return getWallpaperLoader(context);
    }

    /**
     * Delegates to getWallpaperProvider, so both names return the same cached factory.
     */
    public final WallpaperSectionsFactory getSectionsFactory(Context context) {
        return getWallpaperProvider(context);
    }

    public ThumbnailLoader bitmapCropper;

    /** The cropper that cuts and scales wallpaper thumbnails, one for the app. */
    public final synchronized BitmapCropper getSharedFactory() {
        // The field is declared as a ThumbnailLoader, and the getter returns it as a
        // BitmapCropper.
        if (this.bitmapCropper == null) {
            this.bitmapCropper = new ThumbnailLoader();
        }
        return this.bitmapCropper;
    }
}
