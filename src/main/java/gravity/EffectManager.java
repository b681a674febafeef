/*
 * Shares one gravity-sensor subscription among any number of RenderListeners. Adding the first
 * listener registers at UI rate, and removing the last one unregisters. Each reading is copied
 * into one shared three-element array passed to every listener, so the next event overwrites it.
 * Without a gravity sensor, a toast is shown at construction and listeners are stored but never
 * called.
 */
package gravity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Dispatches gravity sensor values to the registered listeners.
 */
public final class EffectManager implements SensorEventListener {

    public static EffectManager instance;
    // The sensor manager.
    public final SensorManager sensorManager;

    // The gravity sensor.
    public final Sensor gravitySensor;

    //The gravity values.
    public final float[] gravityValues = new float[3];

    public final ArrayList<RenderListener> listeners = new ArrayList<>();

    /**
     * Prevents a second registration when more listeners are added.
     */
    public boolean registered = false;

    public EffectManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        // check for gravitySensor support
        if (gravitySensor == null) {
            try {
                Toast.makeText(context, "Sorry! This device does not support gravity Sensor.",
                               Toast.LENGTH_LONG).show();
            } catch (Exception ignore) {
                // ignore
            }
        }
    }

    public static EffectManager getInstance(Context context) {
        if (instance == null) {
            instance = new EffectManager(context);
        }
        return instance;
    }

    public final void addListener(RenderListener listener) {
        // Null and duplicate listeners are ignored, but registration is still attempted.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        registerIfNeed();
    }

    private void registerIfNeed() {
        if (listeners.size() == 0) return;
        if (gravitySensor != null && !registered) {
            sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_UI);
            registered = true;
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        final float[] values = event.values;
        if (sensor.getType() == Sensor.TYPE_GRAVITY) {
            gravityValues[0] = values[0];
            gravityValues[1] = values[1];
            gravityValues[2] = values[2];
            for (RenderListener listener : listeners) {
                // Listeners that keep the array must copy it, since the same array is reused.
                listener.onGravityChanged(gravityValues);
            }
        }
    }

    public final void removeListener(RenderListener listener) {
        listeners.remove(listener);
        unregisterIfNeed();
    }

    private void unregisterIfNeed() {
        // Unregisters only once the last listener has gone; removing an unknown listener changes
        // nothing.
        if (registered && listeners.size() == 0 && gravitySensor != null) {
            sensorManager.unregisterListener(this);
            registered = false;
        }
    }
}
