package surface;

import android.os.Bundle;
import android.view.SurfaceView;

/** Builds the request a preview provider renders into a surface: its host token, size and display. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static Bundle createRequest(SurfaceView view) {
        Bundle bundle = new Bundle();
        bundle.putBinder("host_token", view.getHostToken());
        bundle.putInt("width", view.getWidth());
        bundle.putInt("height", view.getHeight());
        bundle.putInt("display_id", view.getDisplay() == null ? 0 : view.getDisplay().getDisplayId());
        return bundle;
    }
}
