package com.android.wallpaper.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.welrovan.os14.launcher.R;

import wallpaper.picker.CategoryCallback;
import com.android.wallpaper.model.LiveWallpaperInfo;

import wallpaper.picker.GalleryCategory;
import wallpaper.picker.LiveWallpaperCategory;
import wallpaper.picker.ResolveInfoCategory;
import wallpaper.picker.WallpaperCategory;

/**
 * Fetch of the wallpaper picker's categories, started by WallpaperRepository.loadWallpapers: the
 * photos category, every other app that sets wallpapers, then the installed live wallpapers. Each one found is kept by the
 * repository and handed to the callback; the end marks the repository loaded and reloads.
 */
public final class ColorStepFragment extends AsyncTask<Void, WallpaperCategory, Void> {
    public final com.android.billingclient.api.v_2 handler;
    public final Context context;

    public ColorStepFragment(com.android.billingclient.api.v_2 handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        publishProgress(new GalleryCategory(context.getString(R.string.my_photos), "image_wallpapers"));
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SET_WALLPAPER), 0)) {
            String pkg = info.activityInfo.packageName;
            if (!pkg.equals(context.getPackageName())) {
                publishProgress(new ResolveInfoCategory(context, info, "third_party_app_" + pkg));
            }
        }
        java.util.ArrayList live = LiveWallpaperInfo.loadAll(context, null);
        if (!live.isEmpty()) {
            publishProgress(new LiveWallpaperCategory(context.getString(R.string.edit_live_wallpaper_title),
                    context.getString(R.string.live_wallpaper_collection_id), live, new java.util.HashSet()));
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(WallpaperCategory... categories) {
        ((WallpaperRepository) handler.b).wallpapers.add(categories[0]);
        ((CategoryCallback) handler.c).onCategorySelected(categories[0]);
    }

    @Override
    protected void onPostExecute(Void unused) {
        ((WallpaperRepository) handler.b).loaded = true;
        ((CategoryCallback) handler.c).reload();
    }
}
