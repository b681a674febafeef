/*
 * Bundles many small adapters behind two untyped slots, primary and secondary, whose meaning
 * depends on which constructor built the object and which callback interface the caller invokes.
 * The theme methods expect primary to be a Context and fill a ThemeBuilder with colors, fonts,
 * icon shape and drawables taken from an overlay package's resources or, when the package name is
 * empty, from the system's. Glide's data callbacks expect a LoadData and a SourceGenerator, while
 * the ad, bitmap, hot-word and billing callbacks each expect their own pair. Every method casts
 * the slots on each call, so an instance must only be handed to the callback its constructor
 * prepared it for.
 */
package http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ImageView;

import icons.IconUtils;

import com.example.search.SearchActivity;
import com.tortadex.picmotion.PicMotionActivity;

import rewardad.AdRewardListener;
import app.billing.BillingManager;
import app.billing.LaunchPurchaseTask;
import app.blur.TaskRunnable;
import database.SavedWallpaperDbHelper;
import device.DeviceSettingsUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import engine.SourceGenerator;
import app.controlcenter.panel.AndroidHelpers;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import app.preview.BitmapCallback;
import quicklink.QuickLinkWrapper;
import search.HotWordCallback;
import theme.ShapeAppIcon;
import theme.ThemeBuilder;
import toast.ToastHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public final class AppHelper implements com.android.billingclient.api.BillingClientStateListener, AdRewardListener, com.bumptech.glide.load.data.DataFetcher.DataCallback, BitmapCallback, HotWordCallback {
    /**
     * Both slots are final and set once by a constructor; the objects they hold, such as the
     * boolean flag array used by the ad callbacks, are still mutated.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Builds an empty pair of collections: kind 2 gives two HashMaps, and every other kind gives
     * two ArrayLists.
     */
    public AppHelper(int kind) {
        switch(kind) {
            case 2: {
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
            }
            default: {
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                return;
            }
        }
    }

    /**
     * Kind 9 pairs the context with the grid-control content provider, kind 10 prepares the
     * saved-wallpaper database, and any other kind pairs the context with a string array resource
     * that applyPackageTheme later reads as package names.
     */
    public AppHelper(Context context, int kind) {
        switch(kind) {
            case 9: {
                this.primary = context;
                Intent returnIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
                context.getPackageManager().resolveActivity(returnIntent, 0x10080);
                // 查找 grid_control 内容提供者，没有读取权限时置空
                String authority = android.support.v4.media.a_2.i(context, new StringBuilder(), ".grid_control");
                // An empty authority skips the provider lookup entirely, leaving the provider
                // null.
                ProviderInfo provider = TextUtils.isEmpty(authority) ? null : context.getPackageManager().resolveContentProvider(authority, 0);
                Objects.toString(provider);
                if(provider != null) {
                    String readPermission = provider.readPermission;
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission
                    // is held, so a provider whose read permission this app lacks is dropped; a
                    // provider declaring no read permission is kept.
                    if(!(TextUtils.isEmpty(readPermission)) && context.checkSelfPermission(readPermission) != 0) {
                        provider = null;
                    }
                }
                this.secondary = provider;
                return;
            }
            case 10: {
                // 旧数据库文件从缓存目录迁移到数据库目录
                File oldDb = new File(context.getCacheDir(), "saved_wallpaper_images.db");
                File newDb = context.getDatabasePath("saved_wallpaper_images.db");
                // The old cache-directory file is moved before SavedWallpaperDbHelper is created;
                // when no such file exists, nothing is moved.
                if(oldDb.exists()) {
                    oldDb.renameTo(newDb);
                }
                this.primary = new SavedWallpaperDbHelper(context, 0);
                this.secondary = context;
                return;
            }
            default: {
                this.primary = context;
                // This array is what applyPackageTheme iterates as package names when icons are
                // requested.
                this.secondary = context.getResources().getStringArray(0x7F03000A);
                return;
            }
        }
    }

    public AppHelper(Object primary, Object secondary) {
        super();
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same as the two-argument constructor but with the arguments in the opposite order; the
     * boolean only selects this overload and is not stored.
     */
    public AppHelper(Object secondary, Object primary, boolean z) {
        super();
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Reads the device-default light accent color from the system's android package into
     * accentColor, resolving the resource name with getIdentifier at run time instead of using a
     * compile-time id.
     */
    public static void applySystemColors(ThemeBuilder pref) {
        Resources targetRes = Resources.getSystem();
        // 使用targetRes.getIdentifier获取各个颜色名id，后边get到的值权作是颜色值
        pref.accentColor = AndroidHelpers.getColorById(targetRes, targetRes.getIdentifier("accent_device_default_light", "color", "android"));
        AndroidHelpers.getColorById(targetRes, targetRes.getIdentifier("accent_device_default_dark", "color", "android"));
    }

    /**
     * Looks up the system's configured headline and body font family names and creates a
     * normal-style (style 0) Typeface for each.
     */
    public static void applySystemFonts(ThemeBuilder pref) {
        Resources targetRes = Resources.getSystem();
        String headlineFontName = targetRes.getString(
                targetRes.getIdentifier("config_headlineFontFamily", "string", "android"));
        String bodyFontName = targetRes.getString(
                targetRes.getIdentifier("config_bodyFontFamily", "string", "android"));
        pref.headlineFont = Typeface.create(headlineFontName, 0);
        pref.bodyFont = Typeface.create(bodyFontName, 0);
    }

    /**
     * Takes the icon mask path string and the bottom dialog corner radius, rounded to whole pixels
     * by getDimensionPixelOffset, from the system's android package.
     */
    public static void applySystemShape(ThemeBuilder pref) {
        Resources targetRes = Resources.getSystem();
        pref.shapePath = targetRes.getString(
                targetRes.getIdentifier("config_icon_mask", "string", "android"));
        pref.cornerRadius = targetRes.getDimensionPixelOffset(
                targetRes.getIdentifier("config_bottomDialogCornerRadius", "dimen", "android"));
    }

    /**
     * With a package name, the overlay is recorded on the builder first and the package's
     * resources are read. getResourcesForApplication throws NameNotFoundException for a package
     * that is not installed, and that exception reaches the caller after the overlay has already
     * been added. An empty or null name falls back to the system colors.
     */
    public final void applyPackageColors(ThemeBuilder pref, String targetPackage) throws PackageManager.NameNotFoundException {
        if (!TextUtils.isEmpty(targetPackage)) {
            pref.addOverlayPackage(null, targetPackage);
            Context attachedContext = (Context) this.primary;
            Resources targetRes = attachedContext.getPackageManager().getResourcesForApplication(targetPackage);
            pref.accentColor = AndroidHelpers.getColorById(targetRes, targetRes.getIdentifier("accent_device_default_light", "color", targetPackage));
            targetRes = attachedContext.getPackageManager().getResourcesForApplication(targetPackage);
            AndroidHelpers.getColorById(targetRes, targetRes.getIdentifier("accent_device_default_dark", "color", targetPackage));
        } else {
            applySystemColors(pref);
        }
    }

    /**
     * Mirrors applyPackageColors for fonts: the body font is read first, then the headline font,
     * each from the package's own string resources, with the system fonts as the fallback for an
     * empty name.
     */
    public final void applyPackageFonts(ThemeBuilder pref, String targetPackage) throws PackageManager.NameNotFoundException {
        if (!TextUtils.isEmpty(targetPackage)) {
            pref.addOverlayPackage(null, targetPackage);
            Context attachedContext = (Context) this.primary;
            Resources targetRes = attachedContext.getPackageManager().getResourcesForApplication(targetPackage);
            pref.bodyFont = Typeface.create(targetRes.getString(
                    targetRes.getIdentifier("config_bodyFontFamily", "string", targetPackage)), 0);
            targetRes = attachedContext.getPackageManager().getResourcesForApplication(targetPackage);
            pref.headlineFont = Typeface.create(targetRes.getString(
                    targetRes.getIdentifier("config_headlineFontFamily", "string", targetPackage)), 0);
        } else {
            applySystemFonts(pref);
        }
    }

    /**
     * Only records the overlay package; an empty name leaves the builder untouched.
     */
    public static void applyPackageName(ThemeBuilder pref, String targetPackage) {
        if (!TextUtils.isEmpty(targetPackage)) {
            pref.addOverlayPackage(null, targetPackage);
        }
    }

    /**
     * Shape data comes from the package or, for an empty name, from the system; icon loading then
     * runs regardless of which source was used.
     */
    public final void applyPackageTheme(ThemeBuilder pref, String targetPackage, boolean shouldLoadIcons) throws PackageManager.NameNotFoundException {
        Context attachedContext = (Context) this.primary;
        if (!TextUtils.isEmpty(targetPackage)) {
            pref.addOverlayPackage(null, targetPackage);
            Resources targetRes = attachedContext.getPackageManager().getResourcesForApplication(targetPackage);
            pref.shapePath = targetRes.getString(
                    targetRes.getIdentifier("config_icon_mask", "string", targetPackage));
            targetRes = attachedContext.getPackageManager().getResourcesForApplication(targetPackage);
            pref.cornerRadius = targetRes.getDimensionPixelOffset(
                    targetRes.getIdentifier("config_bottomDialogCornerRadius", "dimen", targetPackage));
        } else {
            applySystemShape(pref);
        }
        if (shouldLoadIcons) {
            // secondary must be the String[] of package names set by the default Context
            // constructor, otherwise this cast fails.
            String[] defaultApps = (String[]) this.secondary;
            ArrayList<ShapeAppIcon> gridItems = new ArrayList<ShapeAppIcon>();
            for (String app : defaultApps) {
                try {
                    Drawable icon = attachedContext.getPackageManager().getApplicationIcon(app);
                    ApplicationInfo info = attachedContext.getPackageManager().getApplicationInfo(app, 0);
                    CharSequence title = attachedContext.getPackageManager().getApplicationLabel(info);
                    // Apps without an icon or with an empty label are left out of the grid rather
                    // than shown blank.
                    if (icon == null || TextUtils.isEmpty(title)) continue;
                    ShapeAppIcon item = new ShapeAppIcon(icon, title);
                    gridItems.add(item);
                } catch (PackageManager.NameNotFoundException e) {
                    // 未安装的应用跳过
                }
            }
            // Clearing and refilling the existing list keeps the same list object on the builder,
            // so anything already holding pref.appIcons sees the new icons; if no app qualifies,
            // the list ends up empty.
            ArrayList<ShapeAppIcon> existingItems = pref.appIcons;
            existingItems.clear();
            existingItems.addAll(gridItems);
        }
    }

    /**
     * Resolves each name to an id in pkgName's resources but loads the drawable from the system
     * resources; the two line up when pkgName is android, as in loadPackageDrawables. The try
     * wraps the whole loop, so the first missing package or resource stops it and keeps only the
     * icons added before it.
     */
    public final void loadSystemDrawables(ThemeBuilder pref, String pkgName, String... resources) {
        try {
            String[] names = resources;
            int count = names.length;
            int i = 0;
            while (i < count) {
                Resources packageRes = ((Context) primary).getPackageManager().getResourcesForApplication(pkgName);
                Drawable drawable = IconUtils.getDrawable(Resources.getSystem(), packageRes.getIdentifier(names[i], "drawable", pkgName));
                pref.icons.add(drawable);
                i++;
            }
        }
        catch(PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            // 资源缺失时忽略
        }
    }

    public final Uri buildUri(String cards) {
        return new Uri.Builder().scheme("content").authority(((ProviderInfo)this.secondary).authority).appendPath(cards).build();
    }

    /**
     * Exactly the first 8 names of QuickLinkWrapper.iconNames are loaded from the package, in
     * order, so that array must hold at least 8 entries. With an empty package name, every name in
     * the array is loaded from the system instead, and missing resources are swallowed there
     * rather than thrown.
     */
    public final void loadPackageDrawables(ThemeBuilder pref, String targetPackage) throws PackageManager.NameNotFoundException {
        if (!TextUtils.isEmpty(targetPackage)) {
            String[] shortcutIconIds = QuickLinkWrapper.iconNames;
            pref.addOverlayPackage(null, targetPackage);
            for (int i = 0; i < 8; i++) {
                String iconId = shortcutIconIds[i];
                Context attachedContext = (Context) this.primary;
                Resources targetRes = attachedContext.getPackageManager().getResourcesForApplication(targetPackage);
                Drawable icon = IconUtils.getDrawable(targetRes,
                        targetRes.getIdentifier(iconId, "drawable", targetPackage));
                pref.icons.add(icon);
            }
        } else {
            String[] shortcutIconIds = QuickLinkWrapper.iconNames;
            String targetApp = "android";
            loadSystemDrawables(pref, targetApp, shortcutIconIds);
        }
    }

    /**
     * primary is a one-element boolean array acting as a shared flag; setting it here lets
     * onAdWatched tell a rewarded ad from one that ended without a reward.
     */
    @Override
    public final void onAdReward() {
        (((boolean[])this.primary))[0] = true;
    }

    /**
     * Opens PicMotionActivity from the Activity in secondary only when onAdReward has already set
     * the flag; otherwise nothing happens.
     */
    @Override
    public final void onAdWatched() {
        if ((((boolean[]) this.primary))[0]) {
            Activity activity = (Activity) this.secondary;
            Intent intent = new Intent(activity, PicMotionActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * primary must be the Resources used to wrap the bitmap, and secondary the ImageCrossFader
     * that owns the target ImageView and the fade duration.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // 记录转换中的两个图片drawable
        Drawable[] drawables = new Drawable[2];
        com.android.wallpaper.module.ImageCrossFader wallpaperFactory = (com.android.wallpaper.module.ImageCrossFader) secondary;
        Drawable rawDrawable = ((ImageView) wallpaperFactory.imageView).getDrawable();
        // When a previous fade is still installed, the layer whose id belongs to index 1, the
        // image it faded to, becomes the new start image, so repeated loads replace
        // TransitionDrawables rather than nest them.
        if (rawDrawable instanceof TransitionDrawable) {
            TransitionDrawable t1 = (TransitionDrawable) rawDrawable;
            drawables[0] = t1.findDrawableByLayerId(t1.getId(1));
        } else {
            drawables[0] = rawDrawable;
        }
        drawables[1] = new BitmapDrawable((Resources) primary, bitmap);
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        transitionDrawable.setCrossFadeEnabled(true);  // 启用一个可以交叉淡入淡出用于动画过度
        ((ImageView) wallpaperFactory.imageView).setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition((int) wallpaperFactory.fadeDuration);  // 开启转换
    }

    /**
     * primary is the LoadData this callback was created for, and secondary is the generator
     * running it.
     */
    @Override
    public final void onLoadFailed(Exception e) {
        SourceGenerator generator = (SourceGenerator)this.secondary;
        LoadData loadData = (LoadData)this.primary;
        LoadData current = generator.loadData;
        // The identity comparison drops callbacks from an earlier load that the generator has
        // since replaced, so only the current fetch reports a failure.
        if(current != null && current == loadData) {
            SourceGenerator generator1 = (SourceGenerator)this.secondary;
            generator1.cb.onDataFetcherFailed(generator1.originalKey, e, ((LoadData)this.primary).fetcher, ((LoadData)this.primary).fetcher.getDataSource());
        }
    }

    @Override
    public final void onDataReady(Object resource) {
        boolean diskCacheable;
        SourceGenerator generator = (SourceGenerator)this.secondary;
        LoadData loadData = (LoadData)this.primary;
        LoadData current = generator.loadData;
        // Uses the same stale-load guard as onLoadFailed.
        if(current != null && current == loadData) {
            SourceGenerator generator1 = (SourceGenerator)this.secondary;
            LoadData loadData1 = (LoadData)this.primary;
            DiskCacheStrategy diskCacheStrategy = generator1.helper.diskCacheStrategy;
            // Non-null data whose source the disk cache strategy accepts is parked in dataToCache
            // and the job is rescheduled, returning before delivery; null data and uncacheable
            // sources go straight to onDataFetcherReady with the original key.
            if(resource != null) {
                diskCacheable = diskCacheStrategy.isDataCacheable(loadData1.fetcher.getDataSource());
                if(diskCacheable) {
                    generator1.dataToCache = resource;
                    generator1.cb.reschedule();
                    return;
                }
            }
            generator1.cb.onDataFetcherReady(loadData1.sourceKey, resource, loadData1.fetcher, loadData1.fetcher.getDataSource(), generator1.originalKey);
        }
    }

    /**
     * Runs with primary as the Context used for file storage and secondary as the SearchActivity.
     */
    @Override
    public final void back(String hotWords) {
        // Empty or null hot words skip saving, but the UI-thread task below is posted either way.
        if(!TextUtils.isEmpty(hotWords)) {
            SearchActivity activity = (SearchActivity)this.secondary;

            activity.getClass();
            // The timestamp uses the default locale and time zone, and commit writes it
            // synchronously before the words are saved to HotWord.txt.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("hotwords_time", time).commit();
            DeviceSettingsUtil.saveToFile(((Context)this.primary), hotWords, "HotWord.txt");
        }

        ((SearchActivity)this.secondary).runOnUiThread(new TaskRunnable(this, 18));
    }

    /**
     * Response code 0 is BillingClient's OK: the manager is marked ready and the optional Runnable
     * in primary runs.
     */
    public final void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
        int code = result.getResponseCode();

        if (code == 0) {
            BillingManager billingManager = (BillingManager) this.secondary;
            billingManager.ready = true;
            Runnable runnable = (Runnable) this.primary;
            if (runnable != null) {
                runnable.run();
            }
        }

        // The branch below is picked by primary's type, not by the response code: a
        // LaunchPurchaseTask gets a failure broadcast aimed at one fixed package, with an action
        // built from the activity's class name plus a fixed suffix.
        if (this.primary instanceof LaunchPurchaseTask) {
            BillingManager billingManager = (BillingManager) this.secondary;
            if (billingManager.activity != null) {
                Intent intent = new Intent(
                        billingManager.activity.getClass().getName() + "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT");
                intent.setPackage("com.welrovan.os14.launcher");
                billingManager.activity.sendBroadcast(intent);
            }
        } else {
            BillingManager billingManager = (BillingManager) this.secondary;
            // The toast appears only while showToast is set, and showToast is cleared afterwards
            // even when no activity was available, so at most one toast shows until it is set
            // again.
            if (billingManager.showToast && billingManager.activity != null) {
                String errorString;
                // Codes map to BillingClient response names; any code not listed, including 0,
                // shows as unknown error.
                switch (code) {
                    case -2:
                        errorString = "FEATURE_NOT_SUPPORTED";
                        break;
                    case 2:
                        errorString = "SERVICE_UNAVAILABLE";
                        break;
                    case 3:
                        errorString = "BILLING_UNAVAILABLE";
                        break;
                    case 4:
                        errorString = "ITEM_UNAVAILABLE";
                        break;
                    case 5:
                        errorString = "DEVELOPER_ERROR";
                        break;
                    case 7:
                        errorString = "ITEM_ALREADY_OWNED";
                        break;
                    case 8:
                        errorString = "ITEM_NOT_OWNED";
                        break;
                    default:
                        errorString = "unknown error";
                        break;
                }

                ToastHelper.makeText(billingManager.activity, 1, billingManager.activity.getResources().getString(2131951873) + errorString).show();
            }
            billingManager.showToast = false;
        }
    }
}
