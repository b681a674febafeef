package helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** Sets up a store screen's window: transparent status bar with dark icons over a light page. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void init(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
