package wallpaper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs loading work off the main thread, one task after another. */
public final class BackgroundExecutorKt {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
