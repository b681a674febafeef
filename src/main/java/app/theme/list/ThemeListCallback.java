package app.theme.list;

import java.util.ArrayList;

/** Receives loaded items with their groups. */
public interface ThemeListCallback {
    void onItemsLoaded(ArrayList items, ArrayList groups);
}
