package events;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

/**
 * Values held weakly by key; TaskRunnable 8 takes each collected entry off the queue (blocking) and
 * dispatch drops it from the map.
 */
public class EventDispatcher {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final HashMap<Object, Event> entries = new HashMap<>();

    public synchronized void put(Object key, Object value) {
        entries.put(key, new Event(key, value, queue));
    }

    public synchronized void dispatch(Event event) {
        if (entries.get(event.key) == event) {
            entries.remove(event.key);
        }
    }
}
