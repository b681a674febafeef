package shared;

import java.util.PriorityQueue;

/** Tasks due at given times (System.nanoTime); a worker waits on the queue and runs them when due. */
public final class TimedQueue {
    private final PriorityQueue<Entry> entries = new PriorityQueue<>((a, b) -> Long.compare(a.dueNanos, b.dueNanos));

    private static final class Entry {
        final long dueNanos;
        final Runnable task;

        Entry(long dueNanos, Runnable task) {
            this.dueNanos = dueNanos;
            this.task = task;
        }
    }

    public synchronized void schedule(Runnable task, long delayNanos) {
        entries.add(new Entry(System.nanoTime() + delayNanos, task));
        notifyAll();
    }

    /**
     * Runs the tasks due at now and returns the wait until the next one: 0 when one became due
     * meanwhile, -1 when the queue is empty.
     */
    public long nextDelay(long now) {
        Entry due;
        synchronized (this) {
            Entry head = entries.peek();
            if (head == null) return -1;
            if (head.dueNanos > now) return head.dueNanos - now;
            due = entries.poll();
        }
        due.task.run();
        return 0;
    }
}
