package pickerui;

import com.android.wallpaper.picker.CustomizationPickerActivity;

/** Registered with the network callback for one picker screen, which it refreshes when the network state changes. */
public final class NetworkStatusListener {
    public final CustomizationPickerActivity activity;

    public NetworkStatusListener(CustomizationPickerActivity activity) {
        this.activity = activity;
    }
}
