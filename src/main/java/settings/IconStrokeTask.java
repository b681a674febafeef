package settings;

import android.content.Context;
import android.util.Pair;

import app.launcher.GridUriProvider;

/** Copies the current icon stroke name to its preview entry (run as TaskRunnable 19). */
public final class IconStrokeTask {
    public final Pair<Context, GridUriProvider> pair;

    public IconStrokeTask(Context context, GridUriProvider provider) {
        this.pair = new Pair<>(context, provider);
    }
}
