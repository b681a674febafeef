package wallpaper.picker;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;

/** One section of the customization picker: tells whether it shows, builds its view, keeps its state. */
public interface SectionController {
    boolean isAvailable(Context context);

    SectionView createView(Context context);

    default void onSaveInstanceState(Bundle outState) {
    }

    default void release() {
    }

    /** Called when the picker refreshes, e.g. after the network state changed. */
    default void refresh() {
    }

    /** Called when the user leaves the section's screen. */
    default void onLeave() {
    }

    default void onDetach() {
    }

    default void fadeOutSurfaces() {
    }
}
