package utils;

import androidx.activity.result.contract.ActivityResultContracts;

/** What this device offers. */
public final class DeviceInfo {
    /** The system photo picker is there to pick images with. */
    public static final boolean hasPhotoPicker = ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable();

    private DeviceInfo() {
    }
}
