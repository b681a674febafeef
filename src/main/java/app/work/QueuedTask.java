package app.work;

/**
 * One job waiting in a TaskQueue; next links to the job queued after it.
 */
public final class QueuedTask {
    public final Runnable job;
    public QueuedTask next;

    public QueuedTask(Runnable job) {
        this.job = job;
    }
}
