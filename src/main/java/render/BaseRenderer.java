package render;

/**
 * A live-effect renderer driven by its GL surface: the surface calls the lifecycle methods on the
 * GL thread. smoothFactor is the share of a new sensor reading taken each frame.
 */
public abstract class BaseRenderer {
    public float smoothFactor = 0.1F;

    public abstract void onSurfaceCreated();

    public abstract void onSurfaceChanged(int width, int height);

    public abstract void onDrawFrame();

    public abstract void onSurfaceDestroyed();

    public abstract void markStartTime();

    public abstract void requestTimeUpdate();

    public abstract void onWindowVisibility(int visibility);

    public abstract void onShow();

    public abstract void onHide();

    public abstract void release();
}
