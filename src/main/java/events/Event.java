package events;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weakly held value of the dispatcher under its key; queued once the value is collected. */
public class Event extends WeakReference<Object> {
    public final Object key;

    public Event(Object key, Object value, ReferenceQueue<Object> queue) {
        super(value, queue);
        this.key = key;
    }
}
