package wallpaper.picker;

import android.content.Context;

import com.android.wallpaper.picker.SectionView;

/** A section controller that builds its view through createSectionView and is released with its view. */
public interface IconReleasable extends SectionController {
    SectionView createSectionView(Context context);

    @Override
    default SectionView createView(Context context) {
        return createSectionView(context);
    }

    default boolean shouldShow(Context context) {
        return true;
    }

    @Override
    default boolean isAvailable(Context context) {
        return shouldShow(context);
    }

    default void reset() {
    }

    default void onPause() {
    }
}
