package gridoptions;

import android.content.Context;

import com.android.customization.model.color.GridSettingsStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The grid options repository: one per process, its loads and saves run on executor. */
public final class GridSaveTask {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static GridSaveTask instance;
    public final GridSettingsStore provider;

    public GridSaveTask(GridSettingsStore provider) {
        this.provider = provider;
    }

    public static synchronized GridSaveTask getInstance(Context context) {
        if (instance == null) {
            instance = new GridSaveTask(new GridSettingsStore(context.getApplicationContext()));
        }
        return instance;
    }
}
