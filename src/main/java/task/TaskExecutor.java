package task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs short jobs off the main thread, on a small shared pool. */
public final class TaskExecutor {
    static final ExecutorService POOL = Executors.newFixedThreadPool(2);

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
