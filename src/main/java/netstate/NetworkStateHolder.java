package netstate;

import java.util.ArrayList;

/** The last known network state and who wants to hear when it changes. */
public final class NetworkStateHolder {
    public boolean available;
    public final ArrayList<NetworkChangeListener> listeners = new ArrayList<>();
}
