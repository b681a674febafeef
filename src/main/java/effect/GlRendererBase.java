package effect;

import android.graphics.Canvas;

/** A live effect drawn frame by frame onto the canvas of the view that shows it. */
public abstract class GlRendererBase {
    public abstract void draw(Canvas canvas);

    public abstract void onStop();

    public abstract void release();

    public abstract void setSize(int width, int height);
}
