/*
 * Base for sensor-driven wallpapers that also act as a libGDX application listener. The
 * constructor registers this object for gyroscope events, falling back to the accelerometer, and
 * reads the screen size. create builds a screen viewport and an asset manager with an error
 * listener, and resize keeps the viewport matched to the surface size. Both sensor callbacks are
 * final and do nothing, so subclasses cannot react to events through them.
 */
package wallpaper.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import com.android.billingclient.api.k0_2;
import com.android.wallpaper.module.WallpaperSectionsFactory;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.welrovan.os14.launcher.compat.MediaCompat;

import screen.ScreenSizeHelper;

public abstract class SensorWallpaperListener implements ApplicationListener, SensorEventListener {
    public AssetManager assetManager;
    public ScreenViewport viewport;
    public float tilt;
    public final Context context;
    public final String wallpaperId;

    public SensorWallpaperListener(Context context, String wallpaperId) {
        this.context = context;
        // "sensor" is the value of Context.SENSOR_SERVICE.
        SensorManager sensorManager = (SensorManager) context.getSystemService("sensor");
        Sensor rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // Falls back to the accelerometer when there is no gyroscope; with neither sensor, no
        // listener is registered.
        if (rotationSensor == null) {
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (rotationSensor != null) {
            // SENSOR_DELAY_NORMAL is the slowest of the standard sensor rates, which keeps
            // callbacks infrequent.
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        Size size = ScreenSizeHelper.getScreenSize(context);
        MediaCompat.readSize(size);
        DrawableUnwrapper.readHeight(size);
        new Handler(Looper.getMainLooper());
        this.wallpaperId = wallpaperId;
    }

    @Override
    public void create() {
        // The viewport exists only after create runs, so resize must tolerate a null viewport
        // before then.
        viewport = new ScreenViewport();

        // The asset manager is created per create call, and its constructor argument is built from
        // this listener.
        this.assetManager = new AssetManager(new k0_2(this, 19));
        this.assetManager.setErrorListener(new WallpaperSectionsFactory(10));

    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void resize(int width, int height) {
        Viewport viewport = this.viewport;
        // A resize that arrives before create skips the update instead of throwing.
        if (viewport != null) {
            viewport.update(width, height);
        }
    }

}
