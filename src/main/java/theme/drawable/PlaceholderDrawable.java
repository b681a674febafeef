package theme.drawable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/** The light grey a wallpaper preview shows until its image has loaded. */
public class PlaceholderDrawable extends ColorDrawable {
    public PlaceholderDrawable(Context context) {
        super(context.getResources().getColor(android.R.color.darker_gray, context.getTheme()));
    }
}
