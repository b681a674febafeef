/*
 * Handles three kinds of clicks from different adapters, chosen by the kind value given at
 * construction. Kind 0 appends an app's component to a semicolon-separated string, kind 1 starts a
 * system crop for one selected image, and any other kind hands an online theme to d.E and logs two
 * events. owner is cast to the adapter type of that kind and data to its item, so each kind must
 * be built with matching objects. A mismatch fails with ClassCastException only when the view is
 * clicked.
 */
package app.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.ThemeDetailActivity;

import java.io.File;

import apps.AppItem;

import cropselect.CropPreviewAdapter;

import services.ControlCenterService;

import settings.ControlCenterControlsSetting;

import model.ThemeItem;

import themestore.OnlineThemeAdapter;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 adds an app, 1 starts a crop, and any other value takes the
     * online-theme path.
     */
    public final int kind;
    public final Object owner;
    public final Object data;
    /**
     * Position captured when the listener was created; it is the index into the adapter's items,
     * the crop slot, and the logged tab position.
     */
    public final int position;

    /**
     * The arguments run owner, position, kind, data, so AppListAdapter passes (this, i, 0,
     * holder).
     */
    public ActionClickListener(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.owner = obj;
        this.data = obj2;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        Object owner = this.owner;
        Object data = this.data;
        switch (this.kind) {
            case 0:
                String t = com.bumptech.glide.d.t(((AppViewHolder) data).context);
                // Entries end with ";" and split drops the trailing empty piece, so "a;b;" gives 2
                // parts, while an empty string still gives 1. The list can therefore grow to at
                // most eight entries, and at eight a click does nothing.
                if (t.split(";").length < 8) {
                    StringBuilder sb = new StringBuilder(t);
                    AppListAdapter appListAdapter = (AppListAdapter) owner;
                    sb.append(((AppItem) appListAdapter.items.get(i)).intent.getComponent());
                    sb.append(";");
                    String stringBuilder = sb.toString();
                    com.bumptech.glide.d.D(((AppViewHolder) data).context, stringBuilder);
                    ((ControlCenterControlsSetting) appListAdapter.listener).updateControls();
                    // The service is flagged only when one is connected; with no service only the
                    // flag is skipped.
                    ControlCenterService controlCenterService = ((ControlCenterControlsSetting) appListAdapter.listener).service;
                    if (controlCenterService != null) {
                        controlCenterService.controlsChanged = Boolean.TRUE;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                CropPreviewAdapter cropPreviewAdapter = (CropPreviewAdapter) owner;
                // cropIndex is set before anything can fail, so it points at this slot even when
                // the crop later ends in a toast.
                cropPreviewAdapter.activity.cropIndex = i;
                StringBuilder dirBuilder = new StringBuilder();
                ImageSelectorActivity activity = cropPreviewAdapter.activity;
                dirBuilder.append(activity.getExternalCacheDir().getAbsolutePath());
                String str = File.separator;
                dirBuilder.append(str);
                dirBuilder.append("temp");
                String dir = dirBuilder.toString();
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 30 the output goes to Download/<package name> on external storage
                // instead of the cache "temp" folder. For example, position 2 in package p gives
                // .../Download/p/temp2.png.
                if (sdkInt >= 30) {
                    dir = Environment.getExternalStorageDirectory().getAbsolutePath() + str + "Download" + str + activity.getPackageName();
                }
                StringBuilder nameBuilder = new StringBuilder("temp");
                nameBuilder.append(i);
                nameBuilder.append(".png");
                String fileName = nameBuilder.toString();
                CropBitmapItem cropBitmapItem = (CropBitmapItem) activity.cropBitmapItems.get(i);
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(dir);
                pathBuilder.append(str);
                pathBuilder.append(fileName);
                // The same path is stored on the slot's CropBitmapItem and passed as the crop
                // output below, so the two match.
                cropBitmapItem.outputPath = pathBuilder.toString();
                Uri uri = ((Image) data).uri;
                String imagePath = ((Image) data).path;
                int aspectX = activity.aspectX;
                int aspectY = activity.aspectY;
                StringBuilder outputBuilder = new StringBuilder();
                outputBuilder.append(dir);
                outputBuilder.append(str);
                outputBuilder.append(fileName);
                String outputPath = outputBuilder.toString();
                File dirFile = new File(dir);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                File imageFile = new File(imagePath);
                Toast toast;
                // The file check runs only when no content uri exists.
                if (uri == null && !imageFile.exists()) {
                    toast = com.bumptech.glide.e_2.A(activity, 0, "image file not found");
                } else {
                    // A content uri from the Image is used as it is. Only a bare path is turned
                    // into a uri: through FileProvider with authority "<package>.provider" from
                    // API 24, and as a file uri before that.
                    if (uri == null) {
                        if (sdkInt >= 24) {
                            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile);
                        } else {
                            uri = Uri.fromFile(imageFile);
                        }
                    }
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(3);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("aspectX", aspectX);
                    intent.putExtra("aspectY", aspectY);
                    // outputX and outputY reuse the aspect values, so the requested output size
                    // equals aspectX by aspectY.
                    intent.putExtra("outputX", aspectX);
                    intent.putExtra("outputY", aspectY);
                    intent.putExtra("scale", true);
                    intent.putExtra("output", Uri.fromFile(new File(outputPath)));
                    intent.putExtra("outputFormat", "PNG");
                    intent.resolveActivity(activity.getPackageManager());
                    try {
                        // Uses request code 1000. If no app can take the intent,
                        // startActivityForResult throws and a "No app found" toast is shown
                        // instead.
                        activity.startActivityForResult(intent, 1000);
                        return;
                    } catch (Exception e) {
                        toast = com.bumptech.glide.e_2.A(activity, 1, "No app found");
                    }
                }
                toast.show();
                return;
            default:
                // touches ThemeDetailActivity so that it is initialised
                int state = ThemeDetailActivity.sState;
                OnlineThemeAdapter onlineThemeAdapter = (OnlineThemeAdapter) owner;
                // d.E gets the clicked ThemeItem, then two events are logged; the second carries
                // the position, e.g. "onLineTab_position: 3".
                com.bumptech.glide.d.E(onlineThemeAdapter.context, (ThemeItem) data);
                MobclickThemeReceiver.onEvent(onlineThemeAdapter.context, "goToPlayStore");
                MobclickThemeReceiver.onEvent(onlineThemeAdapter.context, "onLineTab_position: " + i);
                return;
        }
    }

    /**
     * Crop-preview shortcut that fixes kind at 1, with the arguments in the order owner, position,
     * data.
     */
    public ActionClickListener(CropPreviewAdapter cropPreviewAdapter, int i, Image image) {
        this.kind = 1;
        this.owner = cropPreviewAdapter;
        this.position = i;
        this.data = image;
    }
}
