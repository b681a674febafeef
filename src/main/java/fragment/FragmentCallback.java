package fragment;

/** The fragment side of a dialog's answer. */
public interface FragmentCallback {
    void notifyCallback();
}
