/*
 * Adapts one object to many listener, reader and callback interfaces, where each method casts
 * `target` to the type it needs and acts on it. The constructors set `kind` and `target` together.
 * Only `onActivityResult`, `onError` and `onSuccess` branch on `kind`; every other method assumes
 * its caller built the matching target, and a mismatch fails with ClassCastException. The same
 * class also reads big-endian bytes from a ByteBuffer, wraps a rewindable buffered stream, and
 * keeps the head of a singly linked ListNode chain in `target`.
 */
package app.clicks;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.SavedStateHandle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.v_2;
import com.android.customization.model.color.PetalParticle;
import com.android.customization.model.color.ColorUpdateRunnable;
import com.android.customization.model.color.ThemeTabController;
import com.android.customization.model.grid.GridOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.wallpaper.module.LauncherPrimeUtil;
import com.android.wallpaper.module.LoadCallback;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.bumptech.glide.load.data.DataRewinder;
import com.example.search.SearchActivity;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.widget.GalleryPickCallback;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.tortadex.PictureEffectSettingActivity;
import com.tortadex.colorpicker.ColorPickerListener;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.rgbLight.RGBLightSettingActivity;

import adapters.GridAdapter;

import rewardad.AdRewardListener;

import app.billing.BillingManager;
import app.blur.TaskRunnable;
import app.rgblight.RGBLightHolder;
import app.settings.icon.HostFragment;
import app.settings.icon.PaperParticle;
import app.theme.list.ThemeListCallback;
import app.util.TouchCallback;

import device.DeviceSettingsUtil;

import components.ComponentRegistry;
import components.ComponentState;

import controls.ValueChangeListener;

import decoder.DataReader;
import decoder.ParserException;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import app.iconback.IconBackPresenter;

import iconmask.IconMaskHolder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import nodes.ListNode;

import com.android.customization.model.color.ColorOptionsListener;
import callbacks.SaveResultCallback;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import org.dmfs.rfc5545.recur.RecurrenceRule;
import recurrence.FrequencyListener;

import results.ResultListener;

import http.Route;

import cache.ImageCache;

import swatch.SwatchPalette;
import swatch.SwatchProvider;

import wallpaper.WallpaperCallback;

/**
 * Callback adapter serving many listener interfaces; {@link #kind} selects the behaviour
 * and {@link #target} holds the object it acts on.
 */
public final class AnimatorHolder implements
        ColorOptionsListener,
        SaveResultCallback,
        DataRewinder,
        TouchCallback,
        AdComponentViewParentApi,
        AdRewardListener,
        ActivityResultCallback,
        ColorPickerListener,
        ResultListener,
        ThemeListCallback,
        PurchasesUpdatedListener,
        PaperParticle,
        DataReader,
        ValueChangeListener,
        LoadCallback,
        WallpaperCallback,
        FrequencyListener,
        SwatchProvider {
    /**
     * Fixed at construction; it picks the branch in the three kind-switching callbacks and, in the
     * int constructor, the initial collection.
     */
    public final int kind;
    /**
     * Mutable because `addIfAbsent` replaces it with each new list head; its runtime type must
     * match the methods the owner will call.
     */
    public Object target;

    public AnimatorHolder(final int kind) {
        this.kind = kind;
        // Kind 24 starts with an ArrayList and kind 11 with the LinkedHashSet that
        // `removeListener` expects; kind 12 and all others leave `target` null.
        switch (kind) {
            case 24 -> target = new ArrayList<>();
            case 11 -> target = new LinkedHashSet<>();
            case 12 -> {
            }
            default -> target = null;
        }
    }

    private void releaseResources() {
    }

    private void detachListeners() {
    }

    private void reportFailure(Throwable throwable) {
    }

    @Override
    public void onColorChanged(final int color) {
        // `target` is an RGBLightHolder that knows its slot `index` in the activity's shared
        // colour array.
        final RGBLightHolder self = (RGBLightHolder) this.target;
        self.imageView.setImageDrawable(new ColorDrawable(color));
        self.activity.colors[self.index] = color;
        // Slot 0 is mirrored into the last slot so the effect's colour list wraps smoothly; with 5
        // colours, changing index 0 writes `colors[0]` and `colors[4]`.
        if (self.index == 0) {
            self.activity.colors[self.activity.colors.length - 1] = color;
        }
        // The whole array is handed over again so the light effect picks up the change.
        self.activity.lightView.getLightEffect().setColors(self.activity.colors);
    }

    @Override
    public void addView(final View view) {
        // Like the other `AdComponentFrameLayout` overrides below, this passes its arguments
        // unchanged to the matching static accessor on the target layout.
        final AdComponentFrameLayout self = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$901(self, view);
    }


    @Override
    public void onReady() {
    }

    @Override
    public void back(final String url) {
        final SearchActivity self = (SearchActivity) this.target;
        // Null or empty URLs are not saved, but the UI-thread runnable below is still posted.
        if (url != null && !url.equals("")) {
            DeviceSettingsUtil.saveToFile(self, url, "TopSites.txt");
        }
        self.runOnUiThread(new com.facebook.ads.e_2(this, 13));
    }

    @Override
    public void bringChildToFront(final View view) {
        final AdComponentFrameLayout self = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$501(self, view);
    }

    @Override
    public void cleanup() {
        // Kind 3 target; `release` ends this wrapper's use of the stream.
        final RecyclableBufferedInputStream self = (RecyclableBufferedInputStream) this.target;
        self.release();
    }

    @Override
    public int readUnsignedShort() throws ParserException {
        // Java evaluates the left read first, so the first byte is the high one: bytes 0x01, 0x02
        // give 0x0102 = 258. Fewer than two remaining bytes throw ParserException.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, final List list) {
        // The target is a TaskRunnable whose own `target` holds the BillingManager that handles
        // the update.
        final TaskRunnable self = (TaskRunnable) this.target;
        BillingManager.handlePurchasesUpdated((BillingManager) self.target, billingResult, list);
    }

    @Override
    public void onPreviewReady() {
        final PreviewActivity self = (PreviewActivity) this.target;
        // Applies the reward only if `onAdReward` already set the flag, so the reward callback has
        // to arrive before this one for it to take effect.
        if (self.rewardGranted) {
            self.applyReward();
        }
    }

    @Override
    public Object rewindAndGet() throws java.io.IOException {
        // Resets to the mark set in the InputStream constructor, so the same stream is returned
        // positioned at its start; reading past the mark limit first makes the reset fail.
        final RecyclableBufferedInputStream self = (RecyclableBufferedInputStream) this.target;
        self.reset();
        return self;
    }

    @Override
    public Object get() {
        final Context self = (Context) this.target;
        // "connectivity" is the platform's connectivity service name; the target must be a
        // Context.
        return (ConnectivityManager) self.getSystemService("connectivity");
    }

    @Override
    public void markReady() {
        ((WallpaperSetActivity) this.target).ready = true;
    }

    @Override
    public void onWallpapersLoaded(final ArrayList list, final ArrayList list2) {
        final LiveWallpaperActivity self = (LiveWallpaperActivity) this.target;
        self.items.clear();
        self.groups.clear();
        self.items.addAll(list);
        // Items are added to the search screen's static list as well as to this activity's own
        // list.
        com.tortadex.search.SearchActivity.allItems.addAll(self.items);
        self.groups.addAll(list2);
        // The sort order comes from the "live_wallpaper_sort" preference, defaulting to 0, and
        // sorting happens before the adapter receives the lists.
        LiveWallpaperActivity.sortItems(self, self.items, self.getSharedPreferences("store_pref_file", 0).getInt("live_wallpaper_sort", 0));
        self.adapter.setData(self.items, self.groups);
    }

    @Override
    public boolean onSettingSelected(final String string) {
        // Parsing comes first, so non-numeric input throws NumberFormatException before the
        // activity is changed; selection always returns true.
        final int value = Integer.parseInt(string);
        final PictureEffectSettingActivity self = (PictureEffectSettingActivity) this.target;
        self.selectedValue = value;
        self.updatePreview();
        self.updateSelection();
        return true;
    }

    @Override
    public void onScaleChanged(final float scale) {
        final IconMaskHolder self = (IconMaskHolder) this.target;
        // Only the first option's scale is updated; an empty option list ignores the change.
        if (self.options.size() > 0) {
            ((IconMaskOption) self.options.get(0)).scale = scale;
            IconMaskHolder.applyOptions(self);
        }
    }

    @Override
    public SwatchPalette createSwatch(final int n, final boolean b) {
        // Builds the palette from the target provider, then wraps it together with this holder.
        final SwatchPalette palette = ((SwatchProvider) this.target).createSwatch(n, b);
        return new com.android.billingclient.api.c_2(this, palette);
    }

    @Override
    public boolean canLoadAt(final long time) {
        // Kind 23 target: the int array the RecurrenceRule constructor builds from the rule's
        // BYHOUR part.
        final int[] hours = (int[]) this.target;
        // Allowed only when the hour of the time is not among the configured hours.
        return com.bumptech.glide.g.a0(com.bumptech.glide.g.T(time), hours) < 0;
    }

    @Override
    public void onItemsLoaded(final ArrayList list, final ArrayList list2) {
        final LiveWallpaperActivity self = (LiveWallpaperActivity) this.target;
        self.items.clear();
        self.groups.clear();
        self.items.addAll(list);
        com.tortadex.search.SearchActivity.allItems.addAll(self.items);
        self.groups.addAll(list2);
        LiveWallpaperActivity.sortItems(self, self.items, self.getSharedPreferences("store_pref_file", 0).getInt("live_wallpaper_sort", 0));
        self.adapter.setData(self.items, self.groups);
    }

    @Override
    public void onAlphaChanged(final float f) {
    }

    @Override
    public void onActivityResult(final Object o) {
        // The result is read as a Uri and may be null when nothing was picked.
        final Uri uri = (Uri) o;
        switch (this.kind) {
            case 10: {
                final Launcher self = (Launcher) this.target;
                // Kind 10 looks up the launcher's registered ComponentState; with no state or no
                // gallery callback, the pick is dropped.
                final ComponentState state = (ComponentState) ComponentRegistry.activityStates.get(self);
                if (state != null) {
                    final GalleryPickCallback callback = state.galleryCallback;
                    if (callback != null) {
                        // Unlike the default branch, a null Uri is forwarded here, so the callback
                        // must handle it.
                        callback.onImagePicked(uri);
                    }
                }
                return;
            }
            default:
                // All other kinds treat the target as a WallpaperPickerActivity and load only a
                // non-null Uri.
                if (uri != null) {
                    ((WallpaperPickerActivity) this.target).loadWallpaper(uri, false);
                }
                return;
        }
    }

    @Override
    public void onAdReward() {
        ((PreviewActivity) this.target).rewardGranted = true;
    }

    @Override
    public void onAttachedToWindow() {
        final AdComponentFrameLayout self = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$201(self);
    }

    @Override
    public void onDetachedFromWindow() {
        final AdComponentFrameLayout self = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$301(self);
    }

    @Override
    public void onError(final Throwable error) {
        // Only kind 0, the grid picker's loader callback, reacts; every other kind ignores errors.
        switch (this.kind) {
            case 0: {
                // A null error skips only the log; the screen still switches to the error view.
                if (error != null) {
                    Log.e("GridFragment", "Error loading grid options", error);
                }
                final GridPickerHolder self = (GridPickerHolder) this.target;
                // Hides the spinner and content (8 is GONE) and shows the error section (0 is
                // VISIBLE).
                self.progressBar.hide();
                self.contentLayout.setVisibility(8);
                self.emptyView.setVisibility(0);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onMeasure(final int n, final int n2) {
        final AdComponentFrameLayout self = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$101(self, n, n2);
    }

    @Override
    public void onSuccess() {
        switch (this.kind) {
            // Kind 2 target is a PetalParticle whose `target` is the ThemeTabController; nothing
            // runs unless that tab has a colour option.
            case 2: {
                final PetalParticle self = (PetalParticle) this.target;
                if (((ThemeTabController) self.target).colorOption != null) {
                    // The image-cache flag is read now and passed to the posted runnable, which
                    // runs later on the container's UI queue; flag 0 marks this branch.
                    final boolean o = ((ImageCache) LauncherPrimeUtil.getModuleInstance()
                            .getImageCache(((ThemeTabController) self.target).rootView.getContext())).isEnabled();
                    ((ThemeTabController) self.target).container.post(new ColorUpdateRunnable(this, o, 0));
                }
                return;
            }
            case 17: {
                final IconBackPresenter self2 = (IconBackPresenter) this.target;
                // Kind 17 does the same for an IconBackPresenter with a selected option, posting
                // with flag 1 on its section view.
                if (self2.selectedOption != null) {
                    final boolean o2 = ((ImageCache) LauncherPrimeUtil.getModuleInstance()
                            .getImageCache(self2.sectionView.getContext())).isEnabled();
                    self2.sectionView.post(new ColorUpdateRunnable(this, o2, 1));
                }
                return;
            }
            default:
                ((HostFragment) ((v_2) this.target).c).refresh();
                return;
        }
    }

    @Override
    public void onVisibilityChanged(final View view, final int n) {
        final AdComponentFrameLayout self = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$701(self, view, n);
    }

    @Override
    public void onWindowFocusChanged(final boolean b) {
        final AdComponentFrameLayout self = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$601(self, b);
    }

    @Override
    public void onOptionsLoaded(final List list) {
        // Kind 0 target: loading finished, so the spinner goes and a new adapter replaces any
        // earlier one.
        final GridPickerHolder self = (GridPickerHolder) this.target;
        self.progressBar.hide();
        (self.adapter = new GridAdapter(self.recyclerView, list, false, 3)).bind(self.optionLoader);
        final GridOption gridOption = self.viewModel.getSelectedOption();
        // Prefers the option matching the view model's current selection, so a reload keeps the
        // user's choice.
        GridOption gridOption2 = (GridOption) list.stream().filter(new SwitchPredicate(gridOption, 0)).findAny().orElse(null);
        if (gridOption2 == null) {
            // Otherwise a predicate built from the holder picks a match; `list.get(0)` is
            // evaluated before `orElse` runs, so reaching here with an empty list throws
            // IndexOutOfBoundsException.
            gridOption2 = (GridOption) list.stream().filter(new VisibleGridOptionPredicate(self)).findAny()
                    .orElse((GridOption) list.get(0));
        }
        // The choice is stored in the saved state first, then read back for the adapter and
        // preview, so all three agree.
        self.viewModel.state.set("selected_option", gridOption2);
        self.adapter.setSelectedOption(self.viewModel.getSelectedOption());
        GridPickerHolder.applySelectedOption(self, self.viewModel.getSelectedOption());
        final SavedStateHandle stateHandle = self.viewModel.state;
        // The bar is shown only when the flag exists and is true; a missing key hides it.
        if (stateHandle.contains("bottom_action_bar_visible")
                && (Boolean) stateHandle.get("bottom_action_bar_visible")) {
            self.actionBar.setVisibility(0);
        } else {
            self.actionBar.setVisibility(8);
        }
        final GridAdapter adapter = self.adapter;
        // The listener goes on the freshly built adapter, so listeners added on an earlier load
        // stay with the discarded adapter.
        final TitleAnnounceCallback listener = new TitleAnnounceCallback(this);
        adapter.listeners.add(listener);
    }

    @Override
    public void onDismissed(final float f) {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public int read(final byte[] array, final int n) {
        // Copies at most `n` bytes into the start of `array`: with 3 bytes remaining and n = 10 it
        // copies 3 and returns 3.
        final int count = Math.min(n, ((ByteBuffer) this.target).remaining());
        // An exhausted buffer, or n = 0, returns -1 as end of data.
        if (count == 0) {
            return -1;
        }
        ((ByteBuffer) this.target).get(array, 0, count);
        return count;
    }

    @Override
    public void setLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        final AdComponentFrameLayout self = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$001(self, layoutParams);
    }

    @Override
    public void setMeasuredDimension(final int n, final int n2) {
        final AdComponentFrameLayout self = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$401(self, n, n2);
    }

    @Override
    public long skip(final long n) {
        // Clamps the skip to the bytes remaining, so skipping 100 with 40 left moves 40 and
        // returns 40.
        final int skipped = (int) Math.min(((ByteBuffer) this.target).remaining(), n);
        ((ByteBuffer) this.target).position(((ByteBuffer) this.target).position() + skipped);
        return skipped;
    }

    @Override
    public short readUnsignedByte() throws ParserException {
        // Reading past the end throws ParserException instead of the buffer's own underflow
        // exception.
        if (((ByteBuffer) this.target).remaining() < 1) {
            throw new ParserException();
        }
        // Masking turns the signed byte into 0..255, so 0xFF reads as 255, not -1.
        return (short) (((ByteBuffer) this.target).get() & 0xFF);
    }

    /**
     * Kind 11 set; synchronized so concurrent removals on this holder are serialised.
     */
    public synchronized void removeListener(final Route route) {
        ((LinkedHashSet) this.target).remove(route);
    }

    /**
     * Walks the chain by identity; a node already present returns false and nothing changes.
     */
    public boolean addIfAbsent(final ListNode listNode) {
        ListNode listNode3;
        for (ListNode listNode2 = (ListNode) this.target; listNode2 != null; listNode2 = listNode3) {
            if (listNode2 == listNode) {
                return false;
            }
            listNode3 = listNode2.next;
        }
        // A new node is pushed at the head, and the result is true only when the chain was empty,
        // so adding B to a chain holding A returns false even though B is added.
        final boolean b = (ListNode) this.target == null;
        listNode.next = (ListNode) this.target;
        this.target = listNode;
        return b;
    }

    @Override
    public void addView(final View view, final int n) {
        final AdComponentFrameLayout self = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$1001(self, view, n);
    }

    @Override
    public void addView(final View view, final int n, final int n2) {
        final AdComponentFrameLayout self = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$1201(self, view, n, n2);
    }

    @Override
    public void addView(final View view, final int n, final ViewGroup.LayoutParams layoutParams) {
        final AdComponentFrameLayout self = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$801(self, view, n, layoutParams);
    }

    /**
     * Kind 3: wraps the stream in a pooled buffered stream and marks its start so `rewindAndGet`
     * can reset to it.
     */
    public AnimatorHolder(final InputStream inputStream, final ArrayPool byteArrayPool) {
        this.kind = 3;
        this.target = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        ((RecyclableBufferedInputStream) this.target).mark(5242880);
    }

    @Override
    public void addView(final View view, final ViewGroup.LayoutParams layoutParams) {
        final AdComponentFrameLayout self = (AdComponentFrameLayout) this.target;
        AdComponentFrameLayout.access$1101(self, view, layoutParams);
    }

    /**
     * General form: the caller pairs a target with the kind its callbacks expect, for example the
     * grid picker passing itself with kind 0.
     */
    public AnimatorHolder(final Object target, final int n) {
        this.kind = n;
        this.target = target;
    }

    /**
     * Kind 19 reader; setting the order changes the caller's buffer object itself, since the same
     * buffer is kept.
     */
    public AnimatorHolder(final ByteBuffer target) {
        this.kind = 19;
        this.target = target;
        ((ByteBuffer) this.target).order(ByteOrder.BIG_ENDIAN);
    }

    public AnimatorHolder(final RecurrenceRule recurrenceRuleParser) {
        this.kind = 23;
        // Kind 23 keeps only the int array derived from the rule's BYHOUR part, not the rule
        // itself.
        this.target = com.bumptech.glide.g.a(recurrenceRuleParser.getByPart(RecurrenceRule.Part.BYHOUR));
    }
}
