package appevent;

/** Told of an event (an AppEvent for an app picked from a list). */
public interface Listener {
    void event(Object obj);
}
