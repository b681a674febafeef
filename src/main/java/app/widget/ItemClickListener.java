/*
 * Routes clicks for three adapters by kind. Kind 0 takes an app's component out of the
 * semicolon-separated string and refreshes the controls setting. Kind 1 deletes one image from the
 * crop preview and from the selection lists that run parallel to it. Any other value either
 * dispatches a section update to the host or turns a picked uri into the wallpaper and loads it
 * into the theme preview. owner and data are cast per kind, so the constructor arguments must
 * match the kind.
 */
package app.widget;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.model.ImageWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

import app.launcher.ColorResolver;
import com.android.customization.picker.theme.CustomThemeStepFragment;

import apps.AppItem;

import asset.ImageAsset;

import cropselect.CropPreviewAdapter;

import app.settings.icon.HostFragment;
import wallpaperpicker.SectionUpdateEvent;

import imagepicker.ImageGridAdapter;

import services.ControlCenterService;

import settings.ControlCenterControlsSetting;

import wallpaperpicker.BaseImageBinding;
import wallpaperpicker.PaperParticle;
import wallpaperpicker.WallpaperPicker;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object data;
    public final int position;

    /**
     * The arguments run adapter, position, data, kind, so SelectedAppAdapter passes (this, i,
     * holder, 0).
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int i, Object obj, int i2) {
        this.kind = i2;
        this.owner = adapter;
        this.position = i;
        this.data = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                SelectedAppAdapter selectedAppAdapter = (SelectedAppAdapter) this.owner;
                sb.append(((AppItem) selectedAppAdapter.items.get(this.position)).intent.getComponent());
                sb.append(";");
                // String.replace removes every occurrence, so "a/B;c/D;" minus "a/B;" leaves
                // "c/D;". If the entry is absent, the string comes back unchanged and is still
                // passed to d.D.
                String replace = com.bumptech.glide.d.t(((SelectedAppViewHolder) this.data).context).replace(sb, "");
                com.bumptech.glide.d.D(((SelectedAppViewHolder) this.data).context, replace);
                ((ControlCenterControlsSetting) selectedAppAdapter.listener).updateControls();
                ControlCenterService controlCenterService = ((ControlCenterControlsSetting) selectedAppAdapter.listener).service;
                if (controlCenterService != null) {
                    controlCenterService.controlsChanged = Boolean.TRUE;
                    return;
                }
                return;
            case 1:
                CropPreviewAdapter cropPreviewAdapter = (CropPreviewAdapter) this.owner;
                try {
                    int size = cropPreviewAdapter.activity.previewImages.size();
                    ImageSelectorActivity imageSelectorActivity = cropPreviewAdapter.activity;
                    int i = this.position;
                    try {
                        // previewImages, sSelectedImages and cropBitmapItems are indexed alike, so
                        // the same position is removed from each. The size checks skip removal
                        // only when a list is empty; cropBitmapItems has no such check.
                        if (size > 0) {
                            imageSelectorActivity.previewImages.remove(i);
                        }
                        ImageGridAdapter imageGridAdapter = imageSelectorActivity.imageGridAdapter;
                        if (imageGridAdapter != null) {
                            imageGridAdapter.unselect((Image) this.data);
                        }
                        ArrayList arrayList = ImageSelectorActivity.sSelectedImages;
                        if (arrayList.size() > 0) {
                            arrayList.remove(i);
                        }
                        imageSelectorActivity.cropBitmapItems.remove(i);
                        // notifyDataSetChanged rebinds every row, so the remaining listeners get
                        // their new positions. Message 0 is then posted to the activity handler
                        // 100 ms later.
                        cropPreviewAdapter.notifyDataSetChanged();
                        imageSelectorActivity.handler.sendEmptyMessageDelayed(0, 100);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                } catch (Exception unusedOuter) {
                    return;
                }
            default:
                // The holder's current binding position is compared with the last index of
                // picker.uris. With 5 uris, a click at position 4 dispatches a SectionUpdateEvent
                // and does nothing else, while any other position selects a wallpaper.
                int bindingAdapterPosition = ((PaperParticle) this.data).getBindingAdapterPosition();
                BaseImageBinding baseImageBinding = (BaseImageBinding) this.owner;
                if (bindingAdapterPosition == baseImageBinding.picker.uris.size() - 1) {
                    WallpaperPicker picker = baseImageBinding.picker;
                    ((HostFragment) picker.host).dispatchEvent(new SectionUpdateEvent());
                    return;
                }
                WallpaperPicker wallpaperPicker = baseImageBinding.picker;
                // The uri is looked up with the position captured at construction, not with the
                // binding position checked above.
                wallpaperPicker.wallpaperInfo = new ImageWallpaperInfo((Uri) wallpaperPicker.uris.get(this.position));
                WallpaperInfo wallpaperInfo = wallpaperPicker.wallpaperInfo;
                CustomThemeStepFragment customThemeStepFragment = wallpaperPicker.customThemeStepFragment;
                if (customThemeStepFragment != null) {
                    ImageView preview = customThemeStepFragment.preview;
                    // The asset is fetched before the preview null check, so it is obtained even
                    // when nothing gets shown.
                    ImageAsset imageAsset = (ImageAsset) wallpaperInfo.getAsset(wallpaperPicker.appContext);
                    if (preview != null) {
                        View loadingView = wallpaperPicker.loadingHolder.root;
                        if (loadingView != null) {
                            // The progress bar, when present, is shown before loading starts.
                            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) loadingView.findViewById(2131364547);
                            if (progressBar != null) {
                                progressBar.show();
                            }
                        }
                        Activity activity = wallpaperPicker.activity;
                        // loadDefault receives the theme's colorSecondary, resolved against the
                        // picker's activity.
                        imageAsset.loadDefault(activity, preview, ColorResolver.resolveColor(activity, android.R.attr.colorSecondary),
                                new com.google.android.datatransport.runtime.scheduling.jobscheduling.f(3, wallpaperPicker,
                                preview));
                    }
                }
                return;
        }
    }

    /**
     * Shortcut for wallpaper tiles that fixes kind at 2.
     */
    public ItemClickListener(BaseImageBinding baseImageBinding, PaperParticle paperParticle, int i) {
        this.kind = 2;
        this.owner = baseImageBinding;
        this.data = paperParticle;
        this.position = i;
    }
}
