package option;

import android.view.View;

import common.IconDecorSaveListener;

/** An icon option of the customization picker: its title and tile, and whether it is the one in use in its store. */
public interface CustomBehavior {
    String getTitle();

    void bindThumbnailTile(View view);

    int getLayoutResId();

    boolean isActive(IconDecorSaveListener manager);
}
