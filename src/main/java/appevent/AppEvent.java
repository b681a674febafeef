package appevent;

/** An app picked from a list: its package and its label. */
public class AppEvent {
    public final String packageName;
    public final String appName;

    public AppEvent(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }
}
