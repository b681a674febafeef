/*
 * Combines several factory and provider roles in one class. kind decides what create returns,
 * while the other methods give fixed results regardless of it. The main work is
 * createSectionControllers, which builds the picker's section controllers in display order. The
 * recommendation section and a group of three icon sections each appear only when a boolean
 * resource enables them.
 */
package com.android.wallpaper.module;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.android.customization.model.mode.DarkModeSectionController;
import com.android.wallpaper.R;
import com.android.wallpaper.model.WallpaperSectionController;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/** Provides the section controllers and simple default implementations, selected by kind. */
public class WallpaperSectionsFactory implements com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory, com.bumptech.glide.manager.f, com.bumptech.glide.manager.o_2, com.bumptech.glide.util.pool.FactoryPools.Factory, values.DefaultValueProvider, AssetErrorListener, callbacks.SaveResultCallback, SectionControllerProvider, policy.PolicyProvider {

	/**
	 * Read only by create: 5 yields a pooled resource and anything else a SHA-256 digest wrapper.
	 */
	public final int kind;

    /**
     * kind is fixed at 3 here, which create treats like every non-5 value.
     */
    public WallpaperSectionsFactory(com.bumptech.glide.manager.RequestManagerRetriever retriever, FragmentManager fragmentManager) {
        this.kind = 3;
    }

	public WallpaperSectionsFactory(int kind) {
		this.kind = kind;
	}

	public void reset() {
		
	}

    @Override
	public void b() {
		
	}

    @Override
	public double getDefaultValue(app.launcher.ValueSource source) {
		// The same constant 130 is returned for any source.
		return 130d;
	}
	
	@Override
	public Object create() {
		switch(kind) {
			case 5: return new resource.PooledResource();
			default:
				try {
					// Each call gets a new MessageDigest. Java platforms are required to support
					// SHA-256, and the checked exception is rethrown unchecked.
					return new key.DigestContainer(MessageDigest.getInstance("SHA-256"));
				} catch (NoSuchAlgorithmException e) {
					throw new RuntimeException(e);
				}
		}
	}

    @Override
	public com.bumptech.glide.RequestManager build(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode listener, Context context) {
		// Each call builds a new request manager from the given Glide instance, lifecycle, tree
		// node and context.
		return new requests.AppRequestManager(glide, lifecycle, listener, context);
	}

    @Override
	public void error(AssetDescriptor descriptor, Throwable throwable) {
		descriptor.toString();
	}

    /** Returns the list of section controllers. */
    @Override
    public ArrayList createSectionControllers(
            FragmentActivity activity,
            LifecycleOwner lifecycleOwner,
            wallpaper.picker.IconSettingsViewModel iconSettingsViewModel,
            wallpaper.picker.RecommendViewModel recommendViewModel,
            wallpaper.picker.SectionViewModel sectionViewModel,
            wallpaper.picker.IconHostActivity host,
            wallpaper.picker.IconHostListener listener,
            wallpaper.picker.SectionContainer container,
            Bundle savedInstanceState
    ) {
        // List order is display order: wallpaper, optional recommend, theme tab, dark mode, grid,
        // icon shape, then the optional decoration, icon back and download controllers. With both
        // flags off there are 5 controllers, and with both on there are 9.
        ArrayList sectionControllers = new ArrayList<>();

        WallpaperSectionController wallpaperSectionController =
                new WallpaperSectionController(
                        activity,
                        lifecycleOwner,
                        host,
                        iconSettingsViewModel,
                        recommendViewModel,
                        container,
                        listener,
                        savedInstanceState
                );

        sectionControllers.add(wallpaperSectionController);

        // The recommend controller receives the wallpaper controller, so the wallpaper controller
        // must be built first.
        if (activity.getResources().getBoolean(R.bool.config_show_recommend_section)) {
            wallpaper.picker.RecommendSectionController recommendSectionController =
                    new wallpaper.picker.RecommendSectionController(
                            activity,
                            lifecycleOwner,
                            iconSettingsViewModel,
                            recommendViewModel,
                            container,
                            wallpaperSectionController
                    );
            sectionControllers.add(recommendSectionController);
        }

        ThemedIconPreviewStore themedIconPreviewStore = ThemedIconPreviewStore.getInstance(activity);
        // The theme tab controller is added whatever the resource flags say.
        com.android.customization.model.color.ThemeTabController themeTabController =
                new com.android.customization.model.color.ThemeTabController(
                        activity,
                        iconSettingsViewModel,
                        recommendViewModel,
                        lifecycleOwner,
                        savedInstanceState
                );
        sectionControllers.add(themeTabController);

        Object darkModeState = DarkModeSectionController.sharedState;
        DarkModeSectionController darkModeSectionController =
                new DarkModeSectionController(
                        activity,
                        lifecycleOwner.getLifecycle()
                );
        sectionControllers.add(darkModeSectionController);

        // The grid section shares the GridSaveTask singleton for this activity's context.
        gridoptions.GridSaveTask gridOptionsRepository = gridoptions.GridSaveTask.getInstance(activity);
        grid.GridSectionController gridSectionController = new grid.GridSectionController(gridOptionsRepository,
                container);
        sectionControllers.add(gridSectionController);

        app.iconshape.IconShapeNameSaver iconShapeInfoHelper = app.iconshape.IconShapeNameSaver.getInstance(activity);
        app.iconshape.IconShapeSection iconShapeSectionController =
                new app.iconshape.IconShapeSection(
                        iconShapeInfoHelper,
                        recommendViewModel
                );
        sectionControllers.add(iconShapeSectionController);

        // This single flag gates three controllers together: decoration, icon back and icon back
        // download.
        if (activity.getResources().getBoolean(R.bool.config_show_icon_decoration_section)) {
            app.decorator.IconDecorWriter iconMarkGrabber = app.decorator.IconDecorWriter.getInstance(activity);
            app.decorator.ViewState iconMarkSectionController =
                    new app.decorator.ViewState(
                            activity,
                            iconMarkGrabber,
                            recommendViewModel,
                            sectionViewModel,
                            lifecycleOwner
                    );
            sectionControllers.add(iconMarkSectionController);

            app.iconback.IconBackStorage iconBackOptionsRepository = app.iconback.IconBackStorage.getInstance(activity);
            app.iconback.IconBackPresenter iconBackSectionController =
                    new app.iconback.IconBackPresenter(
                            activity,
                            iconBackOptionsRepository,
                            recommendViewModel,
                            sectionViewModel,
                            lifecycleOwner
                    );
            sectionControllers.add(iconBackSectionController);

            app.iconback.IconBackStorage iconBackInfoRepository = app.iconback.IconBackStorage.getInstance(activity);
            // Lazily create the shared download helper.
            if (download.IconBackDownloadHelper.instance == null) {
                Context applicationContext = activity.getApplicationContext();
                applicationContext.getString(2131952337);
                com.android.billingclient.api.i0_2 downloadSource =
                        new com.android.billingclient.api.i0_2(applicationContext, 6);
                download.IconBackDownloadHelper.instance = new download.IconBackDownloadHelper(downloadSource);
            }
            download.IconBackDownloadHelper iconBackDownloadHelper = download.IconBackDownloadHelper.instance;
            // The download controller shares the same IconBackStorage instance returned by
            // getInstance for this activity.
            download.IconBackDownloadController iconBackGetController = new download.IconBackDownloadController(
                    activity,
                    iconBackInfoRepository,
                    iconBackDownloadHelper,
                    recommendViewModel
            );
            sectionControllers.add(iconBackGetController);
        }

        return sectionControllers;
    }

    @Override
	public policy.Policy getPolicy(int num, boolean samples) {
		// The same DefaultPolicy instance is returned for every count and samples flag.
		return policy.DefaultPolicy.INSTANCE;
	}

    @Override
	public void onSuccess() {
		
	}
}
