package themes;

import android.graphics.Bitmap;

/** A theme item that shows a small blurred copy of its picture behind it. */
public interface ThemeItemHolder {
    void setBlurredBackground(Bitmap bitmap);
}
