package com.android.wallpaper.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.welrovan.os14.launcher.R;

import wallpaper.picker.CategoryCallback;
import wallpaper.picker.GalleryCategory;
import wallpaper.picker.ResolveInfoCategory;
import wallpaper.picker.WallpaperCategory;

/**
 * Fetch of the wallpaper picker's categories, started by WallpaperRepository.loadWallpapers: the
 * photos category, then every other app that sets wallpapers. Each one found is kept by the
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
