package app.work;

import app.clicks.AnimatorHolder;

/**
 * Jobs drained one at a time by a DelayedStartTask worker; pending.target holds the head task.
 * Producers link tasks under lock and notify it.
 */
public final class TaskQueue {
    public final Object lock = new Object();
    public final AnimatorHolder pending = new AnimatorHolder(0);

    public static void process(TaskQueue queue, QueuedTask task) {
        task.job.run();
    }
}
