package app.lock;

/** A monitor that callers synchronize on. */
public class LockObject {
}
