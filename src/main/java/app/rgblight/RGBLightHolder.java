package app.rgblight;

import android.widget.ImageView;

import com.tortadex.rgbLight.RGBLightSettingActivity;

/** One colour slot of the RGB light screen: its swatch view and its index in the activity's colours. */
public final class RGBLightHolder {
    public final RGBLightSettingActivity activity;
    public final ImageView imageView;
    public final int index;

    public RGBLightHolder(RGBLightSettingActivity activity, ImageView imageView, int index) {
        this.activity = activity;
        this.imageView = imageView;
        this.index = index;
    }
}
