package components;

import com.welrovan.os14.launcher.widget.GalleryPickCallback;

/** What an activity waits for from the pages it opened: the widget waiting for a gallery image. */
public class ComponentState {
    public GalleryPickCallback galleryCallback;
    /** The photo picker this activity registered, to launch for a widget. */
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> launcher;
}
