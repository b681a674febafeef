package app.wallpaper.theme;

import android.graphics.drawable.ShapeDrawable;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.FlowerBehavior;

import java.util.ArrayList;
import java.util.Collections;

/** An accent colour option of the custom theme: its light and dark colours and overlay package. */
public final class RainParticle extends ColorOption {
    public final int color;
    public final int colorDark;
    public final ArrayList icons = new ArrayList();
    public ShapeDrawable shape;

    public RainParticle(int color, int colorDark, String packageName, String title) {
        super(title, Collections.singletonMap(FlowerBehavior.ACCENT_COLOR, packageName), 0);
        this.color = color;
        this.colorDark = colorDark;
    }
}
