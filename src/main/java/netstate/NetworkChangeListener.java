package netstate;

/** Told when the network comes or goes. */
public interface NetworkChangeListener {
    void onChange();
}
