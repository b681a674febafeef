package policy;

/** The one shared default policy. */
public final class DefaultPolicy implements Policy {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();

    private DefaultPolicy() {
    }
}
