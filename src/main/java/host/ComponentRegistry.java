package host;

import com.welrovan.os14.launcher.widget.GalleryPickCallback;

/** An activity that lets its widgets pick a picture from the gallery. */
public interface ComponentRegistry {
    /** Opens the gallery; the picked picture (or null) goes to the callback. */
    void pickImageFile(GalleryPickCallback callback);
}
