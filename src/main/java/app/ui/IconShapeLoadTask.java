/*
 * Runs one of two icon jobs for the icon shape setting screen, chosen by mode. Mode 0 fills the
 * activity's loadedIcons with one bitmap per entry of the static appItems list and then calls
 * onIconsLoaded. Any other mode marks the shape as applied, reshapes each entry's icon and posts a
 * CustomBehavior for each entry to the UI thread. That second mode reads loadedIcons at an index
 * only when it holds an entry there and reads defaultIcons otherwise, so it can run with or
 * without mode 0 having finished.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import apps.AppEntry;

import app.graphics.BitmapProcessor;
import graphics.FireWormParticle;
import app.graphics.IconShape;
import app.graphics.NativeLibHelper;
import graphics.SnowParticle;

import com.android.wallpaper.module.LauncherPrimeUtil;
import com.solririo.iconshape.activity.IconShapeSettingActivity;

import util.FeatureFlags;

import java.util.List;

public final class IconShapeLoadTask implements Runnable {

    public final int mode;
    public final IconShapeSettingActivity activity;

    public IconShapeLoadTask(IconShapeSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void run() {

        IconShapeSettingActivity settingActivity = activity;

        switch (mode){
            case 0:{
                // Load the launcher icon of every entry, falling back to a copy of its current icon.
                PackageManager packageManager = settingActivity.getPackageManager();
                int index = 0;
                // Icons are appended in appItems order, so loadedIcons index i lines up with entry
                // i only if loadedIcons was empty when this loop started.
                while (index < IconShapeSettingActivity.appItems.size()) {
                    AppEntry appEntry = (AppEntry) IconShapeSettingActivity.appItems.get(index);
                    List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(appEntry.intent, 0);
                    // The first resolved activity's icon is used; with no match, a copy of the
                    // entry's current bitmap is added so the indexes stay aligned.
                    if (resolveInfos.size() > 0) {
                        Drawable drawable = resolveInfos.get(0).loadIcon(packageManager);
                        settingActivity.loadedIcons.add(FeatureFlags.drawableToBitmap(settingActivity.getApplicationContext(), drawable));
                    } else {
                        settingActivity.loadedIcons.add(Bitmap.createBitmap(appEntry.icon));
                    }
                    index += 1;
                }
                settingActivity.onIconsLoaded();
                return;
            }
                default:{
                    settingActivity.shapeApplied = true;
                    BitmapProcessor processor = settingActivity.bitmapProcessor;
                    processor.getClass();
                    // The processed-bitmap map is emptied before any reshaping starts.
                    BitmapProcessor.processedBitmaps.clear();
                    IconShape currentShape = LauncherPrimeUtil.getIconShape(settingActivity);
                    // The shape mask is rebuilt only when the shape differs from the cached one,
                    // compared by reference.
                    if (SnowParticle.currentShape != currentShape) {
                        SnowParticle.shapeMask = SnowParticle.createShapeMask(currentShape);
                        SnowParticle.currentShape = currentShape;
                    }
                    int index;
                    if (IconShapeSettingActivity.appItems.size() > 0) {
                        index = 0;
                        while (index < IconShapeSettingActivity.appItems.size()) {
                            AppEntry appEntry = (AppEntry) IconShapeSettingActivity.appItems.get(index);
                            // Example: 5 entries with 3 loaded icons use loadedIcons for indexes 0
                            // to 2 and defaultIcons for 3 and 4.
                            Bitmap sourceBitmap = (Bitmap)(settingActivity.loadedIcons.size() > index ? settingActivity.loadedIcons : settingActivity.defaultIcons).get(index);
                            Bitmap shapedBitmap;
                            // With a custom shape enabled, the shape from the current setting is
                            // applied. Otherwise the default icon is used, and when the app's
                            // package name matches the one checked below it is first masked to the
                            // default shape.
                            if (LauncherPrimeUtil.isCustomShapeEnabled(settingActivity.getApplicationContext())) {
                                shapedBitmap = settingActivity.bitmapProcessor.processIcon("", "", sourceBitmap, LauncherPrimeUtil.getIconShape(settingActivity.getApplicationContext()), new NativeLibHelper(), 1.0F, 0);
                                appEntry.icon = shapedBitmap;
                            }
                            else {
                                shapedBitmap = (Bitmap)settingActivity.defaultIcons.get(index);
                                if ("com.color.launcher".equals(settingActivity.getPackageName())) {
                                    IconShape defaultShape = IconShape.defaultShape;
                                    BitmapProcessor iconProcessor = settingActivity.bitmapProcessor;
                                    NativeLibHelper libHelper = new NativeLibHelper();
                                    iconProcessor.getClass();
                                    FireWormParticle[] params = new FireWormParticle[1];
                                    BitmapProcessor.analyzeIcon(shapedBitmap, params);
                                    ((FireWormParticle)params[0]).offset = 0;
                                    int colorMode = !TextUtils.equals("", "com.android.vending") && !BitmapProcessor.specialPackages.contains("") ? 0 : -1;
                                    FireWormParticle param;
                                    if (TextUtils.equals("com.whatsapp", "")) {
                                        param = params[0];
                                        IconShape fallbackShape = IconShape.fallbackShape;
                                        params[0] = new FireWormParticle(((FireWormParticle)param).scale, ((FireWormParticle)param).primaryColor, ((FireWormParticle)param).secondaryColor, fallbackShape, ((FireWormParticle)param).cornerColors);
                                    }

                                    param = params[0];
                                    ((FireWormParticle)param).opacity = 1.0f;
                                    ((FireWormParticle)param).scale *= 1.0f;
                                    ((FireWormParticle)param).offset = 0;
                                    Bitmap maskedBitmap =  SnowParticle.applyShape(defaultShape, shapedBitmap, BitmapProcessor.paintCache, param, colorMode, libHelper);

                                    // If masking returns null, the unmasked default icon is kept.
                                    if (maskedBitmap != null) {
                                        shapedBitmap = maskedBitmap;
                                    }

                                    BitmapProcessor.processedBitmaps.put(shapedBitmap, Boolean.TRUE);
                                    appEntry.icon = iconProcessor.processIcon("", "", shapedBitmap, defaultShape, libHelper, 1.0f, 0);
                                }
                                else {
                                    appEntry.icon = shapedBitmap;
                                }

                            }
                            // Each entry is posted to the UI thread together with its index in
                            // appItems.
                            settingActivity.runOnUiThread(new CustomBehavior(this, appEntry, index));
                            index += 1;
                        }
                    }

                    return;
                    }

        }

    }
}
