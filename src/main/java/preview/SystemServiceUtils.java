package preview;

import android.content.Context;
import android.hardware.display.DisplayManager;

/** System services the preview renderer asks for. */
public final class SystemServiceUtils {
    private SystemServiceUtils() {
    }

    public static DisplayManager getDisplayManager(Context context) {
        return (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }
}
