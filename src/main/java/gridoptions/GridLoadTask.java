package gridoptions;

import android.os.Handler;
import android.os.Looper;

import com.android.customization.model.color.ColorOptionsListener;

import java.util.List;

/** Reads the grid options off the main thread and hands them (or the failure) to the listener on it. */
public final class GridLoadTask implements Runnable {
    public final GridSaveTask repository;
    public final boolean reload;
    public final ColorOptionsListener listener;

    public GridLoadTask(GridSaveTask repository, boolean reload, ColorOptionsListener listener) {
        this.repository = repository;
        this.reload = reload;
        this.listener = listener;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            List options = repository.provider.loadOptions(reload);
            if (options == null || options.isEmpty()) {
                main.post(() -> listener.onError(null));
            } else {
                main.post(() -> listener.onOptionsLoaded(options));
            }
        } catch (RuntimeException e) {
            main.post(() -> listener.onError(e));
        }
    }
}
