/*
 * Routes many unrelated listener and callback interfaces through one object that holds a single
 * untyped target and an integer kind. Each constructor fixes the kind and, for most, the target.
 * Every callback then casts the target to the type it expects, so calling a method whose cast does
 * not match the constructed target throws ClassCastException. hideActionBar, onComplete and
 * onSuccess also switch on kind to choose among targets. Some callbacks cooperate through shared
 * target state, such as onAdReward setting the flag that openEditorIfRewarded checks, and every
 * update call reusing the buffer from the kind-25 constructor.
 */
package app.clicks;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.UserManager;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorGroupOption;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorOptionsListener;
import com.android.customization.model.color.ColorPresetOption;
import com.android.customization.model.color.ThemeTabController;
import com.android.customization.model.iconback.IconBackOption;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.LauncherPrimeUtil;
import com.android.wallpaper.widget.BottomActionBar;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.internal.play_billing.zzai;
import com.ironsource.c9_2;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.slidingmenu.OnMenuOpenListener;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.RippleView;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.tortadex.PictureEffectSettingActivity;
import com.tortadex.edit.EditActivity;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.wallpaper.WallpaperItem;

import actionbar.ActionBarButton;
import app.callback.Callback;
import app.connectivity.ConnectivityState;
import device.DeviceSettingsUtil;
import app.dispatch.DispatchRunnable;
import app.holder.TaggedWrapper;
import app.iconback.IconBackPresenter;
import app.iconshape.IconShapeSection;
import app.launcher.ValueSource;
import app.lock.LockObject;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import app.options.ApplyCallback;
import app.options.SelectionListener;
import app.pager.PageSelectionListener;
import app.progress.ProgressListener;
import app.registry.EntryRegistry;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import app.reward.RewardListener;
import app.settings.icon.ScaleHolder;
import app.section.StateUpdateRunnable;
import app.decorator.ViewState;
import app.select.AppItem;
import app.value.ValueListener;
import app.wallpaper.WallpaperListFragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class DispatchCallbacks implements SelectionListener, ApplyCallback, ColorOptionsListener, AudienceNetworkActivityApi, callback.Callback,
        ProgressListener, Option.CacheKeyUpdater, Callback, RewardListener, ScaleHolder, ResourceTranscoder, PageSelectionListener, ValueListener {
    /**
     * Sets only the kind; target stays null until the public field is assigned directly.
     */
    public DispatchCallbacks(int i, boolean z) {
        this.kind = i;
    }

    public DispatchCallbacks(Context context) {
        this(3,false);
        this.kind = 3;
        // The target becomes the UserManager system service looked up under the "user" service
        // name.
        this.target  = (UserManager) context.getSystemService("user");
    }

    public DispatchCallbacks(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 4 unwraps the holder's value; getFirstItemId reads this target.
     */
    public DispatchCallbacks(TaggedWrapper wrapper) {
        this.kind = 4;
        this.target = (zzai) wrapper.value;
    }

    /**
     * Kind 6 keeps only the first array as target.
     */
    public DispatchCallbacks(int[] iArr, int[] iArr2) {
        this.kind = 6;
        this.target = iArr;

    }

    private final void hookL() {
    }

    private final void hookM() {
    }

    @Override
    public void scheduleRefresh() {
        SlidingMenu slidingMenu = (SlidingMenu) this.target;
        // The handler is created on the first call; the no-argument Handler binds to the calling
        // thread's Looper, so that first call must come from a thread that has one.
        if (slidingMenu.handler == null) {
            slidingMenu.handler = new Handler();
        }
        int i = SlidingMenu.mode;
        // Removing any pending run before posting debounces refreshes: three calls 50 ms apart
        // yield one run 200 ms after the last call, not three.
        slidingMenu.handler.removeCallbacks(slidingMenu.refreshRunnable);
        slidingMenu.handler.postDelayed(slidingMenu.refreshRunnable, 200L);
    }

    @Override
    public void hideActionBar() {
        // Only kind 0, with a GridPickerHolder target, acts; every other kind returns without
        // touching target.
        switch (this.kind) {
            case 0:
                GridPickerHolder gridPickerHolder = (GridPickerHolder) this.target;
                BottomActionBar bottomActionBar = gridPickerHolder.actionBar;
                // Re-enables every ActionBarButton's view before hiding, so buttons disabled
                // earlier are usable when the bar shows again; a button missing from actionMap
                // throws NullPointerException.
                for (ActionBarButton action : ActionBarButton.values()) {
                    ((View) bottomActionBar.actionMap.get(action)).setEnabled(true);
                }
                gridPickerHolder.actionBar.setVisibility(View.GONE);
                gridoptions.GridViewModel viewModel = gridPickerHolder.viewModel;
                // Records the hidden state under "bottom_action_bar_visible", the same key
                // TitleAnnounceCallback sets back to true when an option is picked.
                viewModel.state.set("bottom_action_bar_visible", Boolean.FALSE);
                return;
            default:
                return;
        }
    }

    @Override
    public double computeValue(ValueSource valueSource) {
        return com.bumptech.glide.d.q(valueSource.value, (List) this.target);
    }

    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long l = (Long) obj;
        messageDigest.update(bArr);
        // The target is the 8-byte buffer from the kind-25 constructor; it is shared across calls,
        // so each write and read is serialized on it.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        synchronized (byteBuffer) {
            ((Buffer)byteBuffer).position(0);
            // putLong writes big-endian by default, so a value of 5 adds bytes 00 00 00 00 00 00
            // 00 05 after the key bytes. A null value throws on unboxing here, after the key bytes
            // were already digested.
            messageDigest.update(byteBuffer.putLong(l.longValue()).array());
        }
    }

    @Override
    public void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        // This and the other AudienceNetworkActivity callbacks hand the call and its arguments to
        // the matching static access$ method with the target activity, so the target must be an
        // AudienceNetworkActivity.
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.target, str, fileDescriptor, printWriter, strArr);
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // A null resource short-circuits to null; otherwise the target must be a Resources, used
        // to wrap the resource as a lazily created bitmap drawable.
        if (resource == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain((Resources) target, resource);
    }

    @Override
    public void openEditorIfRewarded() {
        PreviewActivity previewActivity = (PreviewActivity) this.target;
        // Acts only after onAdReward has set rewarded on the same PreviewActivity; otherwise the
        // call does nothing.
        if (previewActivity.rewarded) {
            WallpaperItem wallpaperItem = previewActivity.wallpaperItem;
            int i = EditActivity.mode;
            Intent intent = new Intent(previewActivity, EditActivity.class);
            // The current wallpaper item is passed as the "extra_wallpaper_item" extra.
            intent.putExtra("extra_wallpaper_item", wallpaperItem);
            previewActivity.startActivity(intent);
        }
    }

    @Override
    public void finish(int i) {
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.target);
    }

    @Override
    public void onProgressChanged(int i) {
        ControlCenterPanel controlCenterPanel = (ControlCenterPanel) this.target;

        // The level controller and the level view receive i unchanged, while the seek bar gets i
        // scaled by 255/100 with integer division: 50 becomes 12750/100 = 127, and 100 becomes
        // 255.
        controlCenterPanel.levelController.setLevel(i);
        controlCenterPanel.levelSeekBar.setProgress((i * 255) / 100);
        controlCenterPanel.updateLevelView(controlCenterPanel.levelView, i);
    }

    public void dismissNotification(StatusBarNotification statusBarNotification) {
        NotificationCenterView notificationCenterView = (NotificationCenterView) this.target;
        try {
            // When the notification carries a content intent, it is passed with the view's context
            // and an options bundle built from a basic ActivityOptions to a helper, before the
            // center is collapsed.
            if (Utilities.ATLEAST_KITKAT && statusBarNotification.getNotification().contentIntent != null) {
                ActivityOptions options = com.google.android.material.color.a_2.h(com.google.android.material.color.a_2.b(ActivityOptions.makeBasic()));
                com.google.android.material.internal.e_2.l(statusBarNotification.getNotification().contentIntent, notificationCenterView.getContext(), options.toBundle());
            }
            notificationCenterView.setExpanded(false);
            // Lollipop and later cancel by key, KitKat falls back to package, tag and id, and
            // older releases skip cancelling. Any exception, including one from a null service
            // instance, is printed and swallowed, so setExpanded(false) may already have run.
            if (Utilities.ATLEAST_LOLLIPOP) {
                ShowBadgeListenerService.myService.cancelNotification(statusBarNotification.getKey());
            } else if (Utilities.ATLEAST_KITKAT) {
                ShowBadgeListenerService.myService.cancelNotification(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onValueSelected(String str) {
        // A non-numeric string throws NumberFormatException here, before the activity is changed.
        int parseInt = Integer.parseInt(str);
        PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity) this.target;
        pictureEffectSettingActivity.selectedValue = parseInt;
        // The value is stored before both refreshes so that they run after it is in place.
        pictureEffectSettingActivity.updatePreview();
        pictureEffectSettingActivity.updateSelection();
        return true;
    }

    @Override
    public void onSizeChanged(float f) {
        IconBackPresenter iconBackPresenter = (IconBackPresenter) this.target;
        IconBackOption option = iconBackPresenter.selectedOption;
        // Each of the three slider callbacks writes one field of the selected IconBackOption and
        // persists it through saveSelection: maskScale here, offsetY for spacing and offsetX for
        // weight. With no selection the change is dropped.
        if (option != null) {
            option.maskScale = f;
            IconBackPresenter.saveSelection(iconBackPresenter);
        }
    }

    public void updateSelectionCount() {
        // Both the static item list and a non-empty title are required; otherwise the title view
        // keeps its current text.
        if (SelectAppsActivity.appItems == null) {
            return;
        }
        
        SelectAppsActivity appsActivity = (SelectAppsActivity) this.target;
        if (TextUtils.isEmpty(appsActivity.title)) {
            return;
        }

        // Counts selected items, so a title "Apps" with 3 of 10 selected becomes "Apps (3/10)".
        int i = 0;
        for (int i2 = 0; i2 < SelectAppsActivity.appItems.size(); i2++) {
            if (((AppItem) SelectAppsActivity.appItems.get(i2)).selected) {
                i++;
            }
        }
        appsActivity.titleView.setText(appsActivity.title + " (" + i + "/" + SelectAppsActivity.appItems.size() + ")");
    }

    @Override
    public void onSpacingChanged(float f) {
        IconBackPresenter iconBackPresenter = (IconBackPresenter) this.target;
        IconBackOption option = iconBackPresenter.selectedOption;
        if (option != null) {
            option.offsetY = f;
            IconBackPresenter.saveSelection(iconBackPresenter);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.target, i, i2, intent);
    }

    @Override
    public void onAdReward() {
        ((PreviewActivity) this.target).rewarded = true;
    }

    @Override
    public void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.target);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Kind 17 moves both the pager and the tab bar to index 1, and kind 18 reselects the
        // MineTabActivity's current index. Any other kind treats the target as a
        // WallpaperTabActivity and selects tab 0, so a kind that does not match the target's class
        // throws ClassCastException.
        switch (this.kind) {
            case 17:
                LiveWallpaperActivity liveWallpaperActivity = (LiveWallpaperActivity) this.target;
                liveWallpaperActivity.binding.viewPager.setCurrentItem(1);
                liveWallpaperActivity.binding.tabBar.selectTab(1);
                return;
            case 18:
                MineTabActivity mineTabActivity = (MineTabActivity) this.target;
                mineTabActivity.setCurrentTab(mineTabActivity.currentIndex);
                return;
            default:
                ((WallpaperTabActivity) this.target).selectTab(0);
                return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.target, configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.target, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.target);
    }

    @Override
    public void onError(Throwable th) {
        // A null throwable is ignored; non-null errors are logged with their stack trace under the
        // ColorSectionController tag.
        if (th != null) {
            Log.e("ColorSectionController", "Error loading theme bundles", th);
        }
    }

    @Override
    public void onPageSelected(int position) {
        SlidingMenu slidingMenu = (SlidingMenu) this.target;
        // Position 0 notifies the menu-open listener when one is registered; a null listener is
        // skipped.
        if (position == 0) {
            OnMenuOpenListener callbacks = slidingMenu.menuOpenListener;
            if (callbacks != null) {
                callbacks.onMenuOpen();
            }
        }
        if (position == 1) {
            int i = SlidingMenu.mode;
            slidingMenu.getClass();
        }
        if (position == 2) {
            int i2 = SlidingMenu.mode;
            slidingMenu.getClass();
        }
    }

    @Override
    public void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.target);
    }

    @Override
    public void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.target);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.target);
    }

    @Override
    public void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.target);
    }

    @Override
    public void onSuccess() {
        // Kind 0 closes the picker with a toast and a custom transition, then launches the home
        // screen. Kind 21 and the default branch refresh a section view.
        switch (this.kind) {
            case 0:
                GridPickerHolder gridPickerHolder = (GridPickerHolder) this.target;
                Toast.makeText(gridPickerHolder.getContext(), 2131951757, 0).show();
                gridPickerHolder.getActivity().overridePendingTransition(2130772015, 2130772017);
                gridPickerHolder.getActivity().finish();
                Context context = gridPickerHolder.getContext();
                // A MAIN intent in the HOME category, started from the holder's context with fixed
                // flags, brings up the home screen after the activity is finished.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(268468224);
                context.startActivity(intent);
                return;
            case 21:
                ViewState viewState = (ViewState) this.target;
                if (viewState.selectedOption != null) {
                    // Skipped when no option is selected. The connectivity check runs on the
                    // calling thread; the result is then posted to sectionView, so
                    // StateUpdateRunnable runs on the view's thread with flag 0. The default
                    // branch does the same for IconShapeSection with flag 1 when a controller
                    // exists.
                    boolean connected = ((ConnectivityState) LauncherPrimeUtil.getModuleInstance().getImageCache(viewState.sectionView.getContext())).isConnected();
                    viewState.sectionView.post(new StateUpdateRunnable(this, connected, 0));
                }
                return;
            default:
                IconShapeSection iconShapeSection = (IconShapeSection) this.target;
                if (iconShapeSection.controller != null) {
                    boolean connected = ((ConnectivityState) LauncherPrimeUtil.getModuleInstance().getImageCache(iconShapeSection.sectionView.getContext())).isConnected();
                    iconShapeSection.sectionView.post(new StateUpdateRunnable(this, connected, 1));
                }
                return;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.target, motionEvent);
    }

    @Override
    public void onOptionsLoaded(List list) {
        Objects.toString(list);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ThemeTabController themeTabController = (ThemeTabController) this.target;
        // Where the boolean resource is true, the default option starts the custom list, otherwise
        // the preset list. This decides which list the first-run seeding and the fallback draw the
        // default from.
        if (themeTabController.context.getResources().getBoolean(2131034142)) {
            arrayList3.add(themeTabController.defaultOption);
        } else {
            arrayList.add(themeTabController.defaultOption);
        }
        // Options of none of the three classes are dropped; order within each list follows the
        // loaded list.
        for (ColorOption option : (List<ColorOption>) list) {
            if (option instanceof ColorPresetOption) {
                arrayList.add(option);
            } else if (option instanceof ColorGroupOption) {
                arrayList2.add(option);
            } else if (option instanceof ColorCustomOption) {
                arrayList3.add(option);
            }
        }
        themeTabController.presetOptions = arrayList;
        themeTabController.groupOptions = arrayList2;
        themeTabController.customOptions = arrayList3;
        // activeOptions is cleared and refilled in place rather than replaced.
        themeTabController.activeOptions.clear();
        ArrayList<ColorOption> activeOptions = themeTabController.activeOptions;
        List<ColorOption> presetOptions = themeTabController.presetOptions;
        List<ColorOption> groupOptions = themeTabController.groupOptions;
        List<ColorOption> customOptions = themeTabController.customOptions;
        ArrayList<ColorOption> arrayList4 = new ArrayList<>();
        Context context = themeTabController.context;
        int presetCount = DeviceSettingsUtil.getPresetCount(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("wallpaper", 0);
        // The first-run flag defaults to true and is cleared with a synchronous commit, so seeding
        // happens on only one load per preference file.
        boolean z = sharedPreferences.getBoolean("first_set_color_section", true);
        if (z) {
            sharedPreferences.edit().putBoolean("first_set_color_section", false).commit();
        }
        if (z && !context.getResources().getBoolean(2131034142)) {
            ArrayList arrayList5 = new ArrayList(presetOptions);
            arrayList5.addAll(groupOptions);
            // With the resource false, index 0 is the default option added above, so it is removed
            // and never seeded. With presetCount 3, presets [default, P1, P2] and groups [G1, G2],
            // the seeds are P1, P2 and G1.
            arrayList5.remove(0);
            for (int i = 0; i < presetCount && i < arrayList5.size(); i++) {
                arrayList4.add((ColorOption) arrayList5.get(i));
            }
        }
        // Every option whose isActive is true under the color manager is then appended: presets
        // first, then groups, then custom options.
        for (ColorOption option : presetOptions) {
            if (option.isActive(themeTabController.colorManager)) {
                arrayList4.add(option);
            }
        }
        for (ColorOption option : groupOptions) {
            if (option.isActive(themeTabController.colorManager)) {
                arrayList4.add(option);
            }
        }
        for (ColorOption option : customOptions) {
            if (option.isActive(themeTabController.colorManager)) {
                arrayList4.add(option);
            }
        }
        if (com.bumptech.glide.e_2.w(arrayList4)) {
            // The fallback takes the first custom option when the resource is true, which is the
            // default option. Otherwise it takes the first preset, or the first group if there are
            // no presets; an empty chosen list makes get(0) throw.
            if (context.getResources().getBoolean(2131034142)) {
                arrayList4.add(customOptions.get(0));
            } else if (presetOptions.isEmpty()) {
                arrayList4.add(groupOptions.get(0));
            } else {
                arrayList4.add(presetOptions.get(0));
            }
        }
        activeOptions.addAll(arrayList4);
        // Posting to optionsView hands the follow-up, a DispatchRunnable of kind 3 bound to this
        // object, to the view's thread.
        themeTabController.optionsView.post(new DispatchRunnable(this, 3));
    }

    @Override
    public void onWeightChanged(float f) {
        IconBackPresenter iconBackPresenter = (IconBackPresenter) this.target;
        IconBackOption option = iconBackPresenter.selectedOption;
        if (option != null) {
            option.offsetX = f;
            IconBackPresenter.saveSelection(iconBackPresenter);
        }
    }

    public void onWallpapersLoaded(java.util.ArrayList arrayList) {
        WallpaperListFragment fragment = (WallpaperListFragment) this.target;
        // loaded is set and the spinner hidden before any items arrive, so an empty result still
        // clears the spinner.
        fragment.loaded = true;
        ContentLoadingProgressBar contentLoadingProgressBar = fragment.progressBar;
        if (contentLoadingProgressBar != null) {
            contentLoadingProgressBar.hide();
        }
        // Items are appended to the existing list instead of replacing it, and onWallpapersChanged
        // runs only after all of them are added.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            fragment.wallpapers.add((WallpaperInfo) it.next());
        }
        fragment.onWallpapersChanged();
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // An empty result closes the host activity while the fragment is attached; a null activity
        // is skipped.
        if (arrayList.isEmpty()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void lockTarget() {
        // Blocks until no other thread holds the target's monitor, then releases it at once.
        synchronized ((LockObject) this.target) {
        }
    }

    public static String hashOf(String str) {
        String hash;
        try {
            // Any exception here falls back to an MD5 hex digest of the string's default-charset
            // bytes.
            hash = c9_2.a(str);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(str.getBytes());
                byte[] bArrDigest = messageDigest.digest();
                StringBuilder sb = new StringBuilder();
                for (byte b : bArrDigest) {
                    // Masking with 0xff turns signed bytes into 0–255, and one-digit results get a
                    // leading zero: 10 gives "a" and then "0a", while -1 gives "ff". The 16 MD5
                    // bytes yield 32 characters.
                    String hexString = Integer.toHexString(b & 0xff);
                    if (hexString.length() < 2) {
                        hexString = "0".concat(hexString);
                    }
                    sb.append(hexString);
                }
                hash = sb.toString();
            } catch (Exception e1) {
                e1.printStackTrace();
                // If MD5 also fails, the empty string is returned instead of throwing.
                hash = "";
            }
        }
        return hash;
    }


    public String getFirstItemId() {

        // Needs the kind-4 target; element 0 must be a QueryProductDetailsParams.Product, else the
        // cast throws.
        return ((QueryProductDetailsParams.Product) ((zzai) this.target).get(0)).a();
    }



    /**
     * The single untyped target shared by every callback; its class depends on which constructor
     * ran and, for the int constructor, on kind.
     */
    public Object target;
    /**
     * Selects branches in hideActionBar, onComplete, onSuccess and the int constructor; the other
     * callbacks ignore it.
     */
    public int kind;

    public DispatchCallbacks(int kind) {
        this.kind = kind;

        // Kind 15 gets a read-only map of integer pairs, kind 22 a fresh EntryRegistry, kind 25 an
        // 8-byte buffer sized for the one long that update writes, and any other kind an empty
        // HashMap.
        switch (kind){
            case 15:
                target = MapsKt.mapOf(new Pair[]{
                        new Pair(0, 120),
                        new Pair(21, 120),
                        new Pair(51, 20),
                        new Pair(121, 45),
                        new Pair(151, 20),
                        new Pair(191, 15),
                        new Pair(271, 20),
                        new Pair(321, 120),
                        new Pair(360, 120)
                });

                break;
            case 22:
                target = new EntryRegistry();
                break;
            case 25:
                target = ByteBuffer.allocate(8);
                break;
            default:
                target = new HashMap<>();
                break;
        }
}
}
