package base;

/** Common type of the app's function-like listener interfaces (package listeners). */
public interface ListenerBase {
}
