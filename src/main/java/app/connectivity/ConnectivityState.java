package app.connectivity;

/** Whether the device is online. */
public interface ConnectivityState {
    boolean isConnected();
}
