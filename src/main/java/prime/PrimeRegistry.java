package prime;

import com.welrovan.os14.launcher.PrimeListener;

import java.util.ArrayList;

/** The listeners registered for prime state changes. */
public final class PrimeRegistry {
    public static final ArrayList<PrimeListener> listeners = new ArrayList<>();

    public static synchronized void register(PrimeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
