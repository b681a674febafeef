package tiles;

import android.bluetooth.BluetoothAdapter;

/** Turns the adapter on (state 1) or off (state 0) off the UI thread. */
public final class BluetoothToggleTask implements Runnable {
    public final int state;
    public final BluetoothAdapter adapter;

    public BluetoothToggleTask(int state, BluetoothAdapter adapter) {
        this.state = state;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        try {
            if (state == 1) {
                adapter.enable();
            } else {
                adapter.disable();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
