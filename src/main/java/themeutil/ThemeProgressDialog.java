package themeutil;

import util.FlowerBehavior;
import android.content.Context;
import android.os.Bundle;

/** A progress dialog of the theme store that shows its own layout. */
public class ThemeProgressDialog extends FlowerBehavior {
    private final int layoutId;

    public ThemeProgressDialog(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
    }
}
