package app.theme.list;

import android.content.Context;

import java.util.ArrayList;

/** The grid of the store's latest themes. */
public class LatestThemeAdapter extends ThemeGridAdapter {
    public LatestThemeAdapter(Context context, ArrayList themes) {
        super(context, themes);
    }
}
