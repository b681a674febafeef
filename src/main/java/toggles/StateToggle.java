package toggles;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.widget.ImageView;

/**
 * An on/off quick toggle bound to an icon: kind 0 switches Bluetooth. The icon is shown full
 * (on) or faded (off), and toggle() flips the state and the icon.
 */
public final class StateToggle {
    public final Context context;
    public final int kind;
    public ImageView imageView;

    public StateToggle(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void bindView(ImageView view) {
        imageView = view;
        view.setImageResource(com.welrovan.os14.launcher.R.drawable.quick_toggle_bluetooth);
        refresh();
    }

    public boolean isOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("MissingPermission")
    public void toggle() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        boolean on = !adapter.isEnabled();
        try {
            if (on) {
                adapter.enable();
            } else {
                adapter.disable();
            }
        } catch (SecurityException e) {
            on = !on;
        }
        show(on);
    }

    public void refresh() {
        show(isOn());
    }

    private void show(boolean on) {
        if (imageView != null) {
            imageView.setSelected(on);
            imageView.setAlpha(on ? 1f : 0.4f);
        }
    }
}
