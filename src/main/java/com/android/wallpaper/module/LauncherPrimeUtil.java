/*
 * Static helpers that keep the app's module and context and gate the paid "Prime" features. They
 * persist purchase, subscription and price values in the default SharedPreferences. They decide
 * from stored timestamps and a click counter when the upgrade dialog, the upgrade ad and the rate
 * prompt appear. They map icon-shape names to IconShape values and back, and read the advertising
 * id by binding to a Play services component. The static fields are shared by every caller:
 * setModuleInstance must run before getModuleInstance or getModule can return a module.
 * loadIconShape refreshes appContext. The rate prompt keeps its counter in memory, backed by the
 * "launcher_extra_pre_name" preferences.
 */
package com.android.wallpaper.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.os14.launcher.ABCPrimeFeaturesPrefActivity;
import com.welrovan.os14.launcher.PrimeListener;
import com.welrovan.os14.launcher.util.AppUtil;
import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

import action.PromptAction;
import adid.AdIdInterface;
import adid.AdServiceConnection;
import app.billing.BillingManager;
import util.FeatureFlags;
import dialog.RatePrimeDialog;
import prefs.IconStore;
import prime.PrimeRegistry;
import app.graphics.IconShape;

public abstract class LauncherPrimeUtil {
    /**
     * Null until setModuleInstance is called, so getModuleInstance and getModule return null
     * before then.
     */
    public static WallpaperModule moduleInstance;
    /**
     * Set only by loadIconShape when it gets a non-null context; a later call with null reuses the
     * stored value.
     */
    public static Context appContext;
    /**
     * An empty value makes getInstallerSource take its lookup path instead of returning this
     * value.
     */
    public static String storeId = "";
    /**
     * In-memory copy of the persisted "show_prime_rate_click" counter; while it is 0,
     * maybeShowRatePrompt reloads it from preferences.
     */
    public static int rateClickCount;
    /**
     * -1 means no time recorded; resetRatePromptState tests for it and puts both timestamps back
     * to -1.
     */
    public static long primeShownAt = -1L;
    public static long rateShownAt = -1L;

    /**
     * The prompt is switched off when either recorded time is more than 10000 ms old. Example:
     * primeShownAt = 1000 and now = 12000 give 11000 > 10000, so the flag is cleared. With both at
     * -1, nothing is written.
     */
    public static void resetRatePromptState(Context context) {
        if (primeShownAt != -1L && System.currentTimeMillis() - primeShownAt > 10000L
                || rateShownAt != -1L && System.currentTimeMillis() - rateShownAt > 10000L) {
            IconStore.getInstance(context).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
            // maybeShowRatePrompt checks for this marker under the base path, and while it exists
            // the prompt stays off.
            File file = new File(FileUtil.getBasePath() + "/.rate_prime/");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Both timestamps are reset whether or not the window had passed, so each recorded pair is
        // checked only once.
        primeShownAt = -1L;
        rateShownAt = -1L;
    }

    public static void registerPrimeListener(PrimeListener primeListener) {
        PrimeRegistry.register(primeListener);
    }

    /**
     * While storeId is empty, the result depends on whether the "com.android.vending" package is
     * installed. If it is missing, the result is an empty string. If it is installed, a background
     * thread is started and the text "null" is returned for this call. Once storeId is non-empty,
     * it is returned unchanged.
     */
    public static String getInstallerSource(Context context) {
        if (TextUtils.isEmpty(storeId)) {
            try {
                // getPackageInfo throws when the package is absent, and the catch turns that into
                // the empty result.
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
            } catch (Exception e) {
                return "";
            }
            new Thread(new com.facebook.ads.e_2(context, 5)).start();
            return "null";
        }
        return storeId;
    }

    /**
     * Reads the advertising id and wraps it in a t_2. It refuses the main thread and needs the
     * "com.android.vending" package. It binds to the advertising-id service in the Google Play
     * services package with flag 1 (BIND_AUTO_CREATE), reads the id through AdIdInterface and
     * unbinds in a finally block. Every failure, including the IllegalStateException and
     * IOException raised here, reaches the caller unchanged through sneakyThrow.
     */
    public static com.android.billingclient.api.t_2 fetchAdvertisingInfo(Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot be called from the main thread");
            }
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            AdServiceConnection adServiceConnection = new AdServiceConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            // A false return means no connection was made, so the code throws before the try whose
            // finally would unbind.
            if (!context.bindService(intent, adServiceConnection, 1)) {
                throw new IOException("Google Play connection failed");
            }
            try {
                // Obtains the binder that the connection object received after the successful
                // bindService call.
                IBinder binder = adServiceConnection.awaitBinder();
                AdIdInterface adIdInterface = new AdIdInterface(binder);
                String id = adIdInterface.getId();
                adIdInterface.release();
                return new com.android.billingclient.api.t_2(id);
            } finally {
                // Runs even when reading the id fails, so the successful bind is always released.
                context.unbindService(adServiceConnection);
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets this branch end without a
            // return value.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns SQUIRCLE while the icon-shape option is off. When it is on, the result comes from
     * the stored "internal_icon_shape" name through shapeFromName, which gives DEFAULT for a
     * missing name and null for "customize". So callers must accept a null result.
     */
    public static IconShape loadIconShape(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        IconShape iconShape = IconShape.SQUIRCLE;
        IconStore instance = IconStore.getInstance(appContext);
        if (isIconShapeEnabled(appContext)) {
            iconShape = shapeFromName(instance.getString(2131952398, IconStore.getPrefName(appContext), "internal_icon_shape"));
        }
        // Guards the null that shapeFromName returns for "customize".
        if (iconShape != null) {
            iconShape.file.getPath();
        }
        boolean enabled = FeatureFlags.enabled;
        return iconShape;
    }

    public static synchronized WallpaperModule getModuleInstance() {
        return moduleInstance;
    }

    /**
     * Reads the value savePrice wrote; for key "prime" the preference key is "prime_price". An
     * empty string means no price was saved.
     */
    public static String getPrice(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key.concat("_price"), "");
    }

    public static boolean isRewardVideoPrimeUser(Context context) {
        // Calendar field 6 is DAY_OF_YEAR, so this is true only on the day whose number was
        // stored. Example: stored 45 matches Feb 14, the 45th day. The default 0 never matches,
        // because day numbers start at 1.
        return Calendar.getInstance().get(6) == PreferenceManager.getDefaultSharedPreferences(context).getInt("is_reward_video_prime_user", 0);
    }

    public static boolean isIconShapeEnabled(Context context) {
        IconStore instance = IconStore.getInstance(context);
        // When the user never set "use_icon_shape", the default comes from a boolean resource.
        return instance.getBoolean(IconStore.getPrefName(context), "use_icon_shape", instance.context.getResources().getBoolean(2131034202));
    }

    public static void savePrice(Context context, String key, String price) {
        // commit writes synchronously, so a getPrice call right after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key + "_price", price).commit();
    }

    public static void saveIconShape(Context context, String name) {
        IconStore.getInstance(context).putString(IconStore.getPrefName(context), "internal_icon_shape", name);
    }

    public static void setModuleInstance(BaseModule baseModule) {
        // Stored as the interface type; getModule casts it back to BaseModule.
        moduleInstance = baseModule;
    }

    /**
     * The two store notifications run first, then "is_purchased" is committed synchronously.
     */
    public static void markPurchased(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        KKStoreTabHostActivity.notifyPurchased(context);
        KKStoreTabHostActivity.refreshPurchasedState(context);
        defaultSharedPreferences.edit().putBoolean("is_purchased", true).commit();
    }

    /**
     * Broadcasts only on a change from not subscribed to subscribed. Setting true twice sends one
     * broadcast, and setting false never sends one.
     */
    public static void setSubscribed(Context context, boolean subscribed) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Announce a newly gained subscription to the launcher
        if (subscribed && !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_subscribed", false)) {
            Intent intent = new Intent("com.welrovan.os14.launcher.user_got_prime_ACTION");
            // setPackage limits delivery of the broadcast to that one application package.
            intent.setPackage("com.welrovan.os14.launcher");
            context.sendBroadcast(intent);
        }
        // The new value is saved only after the check above has read the old one; this order is
        // what limits the broadcast to the change.
        defaultSharedPreferences.edit().putBoolean("is_subscribed", subscribed).commit();
    }

    /**
     * Maps a stored shape name to an IconShape. Null and any name not listed give DEFAULT, and
     * "customize" gives null, so the result can be null.
     */
    public static IconShape shapeFromName(String name) {
        IconShape iconShape = IconShape.DEFAULT;
        if (name == null) {
            return iconShape;
        }
        switch (name) {
            case "teardrop":
                iconShape = IconShape.TEARDROP;
                break;
            case "octagon":
                iconShape = IconShape.OCTAGON;
                break;
            case "flower_10":
                iconShape = IconShape.FLOWER_10;
                break;
            case "flower_11":
                iconShape = IconShape.FLOWER_11;
                break;
            case "flower_12":
                iconShape = IconShape.FLOWER_12;
                break;
            case "circle":
                iconShape = IconShape.CIRCLE;
                break;
            case "fried_egg":
                iconShape = IconShape.FRIED_EGG;
                break;
            case "shape1":
                iconShape = IconShape.SHAPE1;
                break;
            case "shape2":
                iconShape = IconShape.SHAPE2;
                break;
            case "shape3":
                iconShape = IconShape.SHAPE3;
                break;
            case "shape4":
                iconShape = IconShape.SHAPE4;
                break;
            case "shape5":
                iconShape = IconShape.SHAPE5;
                break;
            case "shape6":
                iconShape = IconShape.SHAPE6;
                break;
            case "shape7":
                iconShape = IconShape.SHAPE7;
                break;
            case "shape8":
                iconShape = IconShape.SHAPE8;
                break;
            case "shape9":
                iconShape = IconShape.SHAPE9;
                break;
            case "square":
                iconShape = IconShape.SQUARE;
                break;
            case "squircle":
                iconShape = IconShape.SQUIRCLE;
                break;
            case "butterfly":
                iconShape = IconShape.BUTTERFLY;
                break;
            case "fire":
                iconShape = IconShape.FIRE;
                break;
            case "hive":
                iconShape = IconShape.HIVE;
                break;
            case "milk":
                iconShape = IconShape.MILK;
                break;
            case "star":
                iconShape = IconShape.STAR;
                break;
            case "round_pentagon":
                iconShape = IconShape.ROUND_PENTAGON;
                break;
            case "amber":
                iconShape = IconShape.AMBER;
                break;
            case "cloud":
                iconShape = IconShape.CLOUD;
                break;
            case "heart":
                iconShape = IconShape.HEART;
                break;
            case "lemon":
                iconShape = IconShape.LEMON;
                break;
            case "mango":
                iconShape = IconShape.MANGO;
                break;
            case "stamp":
                iconShape = IconShape.STAMP;
                break;
            case "sugar":
                iconShape = IconShape.SUGAR;
                break;
            case "toast":
                iconShape = IconShape.TOAST;
                break;
            case "hexagon":
                iconShape = IconShape.HEXAGON;
                break;
            case "square_small_corner":
                iconShape = IconShape.SQUARE_SMALL_CORNER;
                break;
            case "round_rectangle":
                iconShape = IconShape.ROUND_RECTANGLE;
                break;
            case "round_square":
                iconShape = IconShape.ROUND_SQUARE;
                break;
            case "customize":
                // The only case that yields null; loadIconShape checks for it.
                iconShape = null;
                break;
            case "ios_roundsq":
                iconShape = IconShape.IOS_ROUNDSQ;
                break;
            case "flower_1":
                iconShape = IconShape.FLOWER_1;
                break;
            case "flower_2":
                iconShape = IconShape.FLOWER_2;
                break;
            case "flower_3":
                iconShape = IconShape.FLOWER_3;
                break;
            case "flower_4":
                iconShape = IconShape.FLOWER_4;
                break;
            case "flower_5":
                iconShape = IconShape.FLOWER_5;
                break;
            case "flower_6":
                iconShape = IconShape.FLOWER_6;
                break;
            case "flower_7":
                iconShape = IconShape.FLOWER_7;
                break;
            case "flower_8":
                iconShape = IconShape.FLOWER_8;
                break;
            case "flower_9":
                iconShape = IconShape.FLOWER_9;
                break;
            case "shape10":
                iconShape = IconShape.SHAPE10;
                break;
            case "shape11":
                iconShape = IconShape.SHAPE11;
                break;
            case "shape12":
                iconShape = IconShape.SHAPE12;
                break;
            case "shape13":
                iconShape = IconShape.SHAPE13;
                break;
            case "shape14":
                iconShape = IconShape.SHAPE14;
                break;
            case "shape15":
                iconShape = IconShape.SHAPE15;
                break;
            // Unknown names keep the DEFAULT set before the switch.
            default:
                break;
        }
        return iconShape;
    }

    /**
     * Reverse mapping by identity comparison. A null shape gives "none", and any shape not matched
     * below gives "customize".
     */
    public static String shapeToName(IconShape iconShape) {
        if (iconShape == null) {
            return "none";
        }
        if (iconShape == IconShape.SQUARE) {
            return "square";
        }
        if (iconShape == IconShape.SQUARE_SMALL_CORNER) {
            return "square_small_corner";
        }
        if (iconShape == IconShape.CIRCLE) {
            return "circle";
        }
        if (iconShape == IconShape.SQUIRCLE) {
            return "squircle";
        }
        if (iconShape == IconShape.ROUND_SQUARE) {
            return "round_square";
        }
        if (iconShape == IconShape.TEARDROP) {
            return "teardrop";
        }
        if (iconShape == IconShape.HEXAGON) {
            return "hexagon";
        }
        if (iconShape == IconShape.AMBER) {
            return "amber";
        }
        if (iconShape == IconShape.STAMP) {
            return "stamp";
        }
        if (iconShape == IconShape.OCTAGON) {
            return "octagon";
        }
        if (iconShape == IconShape.LEMON) {
            return "lemon";
        }
        if (iconShape == IconShape.HIVE) {
            return "hive";
        }
        if (iconShape == IconShape.ROUND_PENTAGON) {
            return "round_pentagon";
        }
        if (iconShape == IconShape.ROUND_RECTANGLE) {
            return "round_rectangle";
        }
        if (iconShape == IconShape.HEART) {
            return "heart";
        }
        if (iconShape == IconShape.STAR) {
            return "star";
        }
        if (iconShape == IconShape.SHAPE1) {
            return "shape1";
        }
        if (iconShape == IconShape.SHAPE2) {
            return "shape2";
        }
        if (iconShape == IconShape.SHAPE3) {
            return "shape3";
        }
        if (iconShape == IconShape.SHAPE4) {
            return "shape4";
        }
        if (iconShape == IconShape.SHAPE5) {
            return "shape5";
        }
        if (iconShape == IconShape.SHAPE6) {
            return "shape6";
        }
        if (iconShape == IconShape.SHAPE7) {
            return "shape7";
        }
        if (iconShape == IconShape.SHAPE8) {
            return "shape8";
        }
        if (iconShape == IconShape.SHAPE9) {
            return "shape9";
        }
        if (iconShape == IconShape.SHAPE10) {
            return "shape10";
        }
        if (iconShape == IconShape.SHAPE11) {
            return "shape11";
        }
        if (iconShape == IconShape.SHAPE12) {
            return "shape12";
        }
        if (iconShape == IconShape.SHAPE13) {
            return "shape13";
        }
        if (iconShape == IconShape.SHAPE14) {
            return "shape14";
        }
        if (iconShape == IconShape.SHAPE15) {
            return "shape15";
        }
        if (iconShape == IconShape.BUTTERFLY) {
            return "butterfly";
        }
        if (iconShape == IconShape.CLOUD) {
            return "cloud";
        }
        if (iconShape == IconShape.FIRE) {
            return "fire";
        }
        if (iconShape == IconShape.FRIED_EGG) {
            return "fried_egg";
        }
        if (iconShape == IconShape.MILK) {
            return "milk";
        }
        if (iconShape == IconShape.MANGO) {
            return "mango";
        }
        if (iconShape == IconShape.SUGAR) {
            return "sugar";
        }
        if (iconShape == IconShape.TOAST) {
            return "toast";
        }
        if (iconShape == IconShape.FLOWER_1) {
            return "flower_1";
        }
        if (iconShape == IconShape.FLOWER_2) {
            return "flower_2";
        }
        if (iconShape == IconShape.FLOWER_3) {
            return "flower_3";
        }
        if (iconShape == IconShape.FLOWER_4) {
            return "flower_4";
        }
        if (iconShape == IconShape.FLOWER_5) {
            return "flower_5";
        }
        if (iconShape == IconShape.FLOWER_6) {
            return "flower_6";
        }
        if (iconShape == IconShape.FLOWER_7) {
            return "flower_7";
        }
        if (iconShape == IconShape.FLOWER_8) {
            return "flower_8";
        }
        if (iconShape == IconShape.FLOWER_9) {
            return "flower_9";
        }
        if (iconShape == IconShape.FLOWER_10) {
            return "flower_10";
        }
        if (iconShape == IconShape.FLOWER_11) {
            return "flower_11";
        }
        if (iconShape == IconShape.FLOWER_12) {
            return "flower_12";
        }
        // Any shape not compared above, including custom ones, ends here.
        return "customize";
    }

    /**
     * Builds and shows a Material dialog whose title, message and buttons come from resources. The
     * positive button hands billingManager to a PurchaseClickListener, and the negative one gets a
     * DismissClickListener.
     */
    public static void showPrimeDialog(Activity activity, BillingManager billingManager) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity, 2132017558);
        materialAlertDialogBuilder.setTitle(2131953316).setMessage(2131953317).setNegativeButton(2131951841, new com.welrovan.os14.launcher.setting.sub.DismissClickListener(2)).setPositiveButton(2131952616, new com.android.customization.picker.theme.PurchaseClickListener(billingManager, 3));
        Drawable background = materialAlertDialogBuilder.getBackground();
        // The corner radius is 8 dp in pixels, truncated: a density of 2.75 gives 22 px. It is
        // changed only when the background is a MaterialShapeDrawable.
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setCornerSize((int) (Resources.getSystem().getDisplayMetrics().density * 8.0f));
        }
        materialAlertDialogBuilder.show();
    }

    /**
     * Allows the upgrade ad at most once per 43200000 ms, which is 12 hours, and never when
     * AppUtil reports the ad as removed. With no stored time (-1), the difference is huge, so the
     * first call returns true. Example: shown at 08:00, then asked at 19:00 gives false and at
     * 20:01 gives true.
     */
    public static boolean shouldShowPrimeAd(Context context) {
        if (AppUtil.isPrimeAdRemove(context)) {
            return false;
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        long j = defaultSharedPreferences.getLong("pref_setting_show_prime_times", -1L);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j <= 43200000) {
            return false;
        }
        // The time is recorded only when the call returns true, so refused calls do not push the
        // window forward.
        defaultSharedPreferences.edit().putLong("pref_setting_show_prime_times", currentTimeMillis).commit();
        return true;
    }

    /**
     * Returns true only when it actually opened the Prime features screen. It returns false when
     * features are unlocked, when the activity is null or when "prime_random_free" is set.
     */
    public static boolean openPrimeFeaturesIfLocked(Activity activity) {
        if (AppUtil.isFeatureUnlock(activity)) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("prime_random_free", false)) {
            return false;
        }
        ABCPrimeFeaturesPrefActivity.startActivity(activity);
        return true;
    }

    /**
     * Decides whether to show the rate dialog. It returns false when features are unlocked, the
     * activity is null, the flag is off or the marker file exists. Otherwise it counts the call
     * and shows the dialog on every fifth call, if more than 300000 ms (5 minutes) passed since
     * the last showing. Example: from counter 0 the first call shows and calls 2 to 5 do not. If
     * call 6 (counter 5) falls within 5 minutes, it is skipped and the next chance is at counter
     * 10.
     */
    public static boolean maybeShowRatePrompt(Activity activity) {
        if (AppUtil.isFeatureUnlock(activity)) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        // The flag defaults to true; it is cleared when the marker file is found or by
        // resetRatePromptState.
        if (!IconStore.getInstance(activity).getBoolean("launcher_extra_pre_name", "show_prime_rate_flag", true)) {
            return false;
        }
        try {
            String path = FileUtil.getBasePath() + "/.rate_prime/";
            if (new File(path).exists()) {
                // Finding the marker also clears the flag, so later calls stop at the flag check
                // without touching the file system.
                IconStore.getInstance(activity).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
                return false;
            }
        } catch (Exception e) {
            // Ignored: the prompt check continues without the marker file
        }
        // Reloaded only while zero; after any counted call the value is at least 1, so later calls
        // use the in-memory count.
        if (rateClickCount == 0) {
            IconStore iconStore = IconStore.getInstance(activity);
            // Fetches the preferences file through IconStore's cache, opening it with mode 0
            // (MODE_PRIVATE) and caching it on first use.
            HashMap cache = iconStore.cache;
            SharedPreferences preferences = (SharedPreferences) cache.get("launcher_extra_pre_name");
            if (preferences == null) {
                preferences = iconStore.context.getSharedPreferences("launcher_extra_pre_name", 0);
                cache.put("launcher_extra_pre_name", preferences);
            }
            rateClickCount = preferences.getInt("show_prime_rate_click", 0);
        }
        IconStore iconStore = IconStore.getInstance(activity);
        HashMap cache = iconStore.cache;
        SharedPreferences preferences = (SharedPreferences) cache.get("launcher_extra_pre_name");
        if (preferences == null) {
            preferences = iconStore.context.getSharedPreferences("launcher_extra_pre_name", 0);
            cache.put("launcher_extra_pre_name", preferences);
        }
        // -1 when the prompt was never shown, which makes the 5-minute test pass.
        long lastShown = preferences.getLong("show_prime_rate_last", -1L);
        long currentTimeMillis = System.currentTimeMillis();
        int clickCount = rateClickCount;
        // Offer the prompt on every fifth call, at most once per five minutes
        if (clickCount % 5 == 0 && currentTimeMillis - lastShown > 300000L) {
            // The counter is advanced before the dialog is built, so its value moves past a
            // multiple of 5 in memory even if showing fails.
            rateClickCount = clickCount + 1;
            IconStore.getInstance(activity).putLong("launcher_extra_pre_name", currentTimeMillis, "show_prime_rate_last");
            RatePrimeDialog ratePrimeDialog = new RatePrimeDialog(activity);
            String title = activity.getResources().getString(2131952300);
            TextView titleView = ratePrimeDialog.titleView;
            if (titleView != null) {
                titleView.setText(title);
            }
            String message = activity.getResources().getString(2131952299);
            TextView messageView = ratePrimeDialog.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
            ratePrimeDialog.show();
            // The confirm and cancel actions are assigned after show() and are taken from the
            // dialog when its buttons are used.
            ratePrimeDialog.confirmAction = new PromptAction(activity, 18);
            ratePrimeDialog.cancelAction = new com.android.colorpicker.f(4);
            // The count is persisted, so the every-fifth cycle continues across restarts.
            IconStore.getInstance(activity).putInt(rateClickCount, "launcher_extra_pre_name", "show_prime_rate_click");
            return true;
        }
        // A call that does not show the dialog still counts toward the next multiple of 5.
        rateClickCount = clickCount + 1;
        IconStore.getInstance(activity).putInt(rateClickCount, "launcher_extra_pre_name", "show_prime_rate_click");
        return false;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; T
        // only avoids declaring checked exceptions.
        throw (T) thrown;
    }

    public static synchronized BaseModule getModule() {
        // Throws ClassCastException if the registered module is not a BaseModule, and returns null
        // when none is registered.
        return (BaseModule) moduleInstance;
    }

    /** Adding apps to a folder is a Prime feature: when locked, the Prime screen opens instead. */
    public static boolean isAddAppsLocked(Activity activity) {
        return openPrimeFeaturesIfLocked(activity);
    }

    /** The folder colour is a Prime feature: when locked, the Prime screen opens instead. */
    public static boolean isFolderColorLocked(Activity activity) {
        return openPrimeFeaturesIfLocked(activity);
    }
}
