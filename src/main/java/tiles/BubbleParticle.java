package tiles;

import android.graphics.Bitmap;

/** One tile of a tiled image: its bitmap and its link in the renderer's queues. */
public class BubbleParticle {
    public Bitmap tileBitmap;
    public BubbleParticle next;
    public int x;
    public int y;
    public int level;
    public int state;

    public void clearState() {
        state = 0;
        next = null;
    }

    /** Gives the bitmap back to the renderer's pool for reuse. */
    public void recycleBitmap() {
        CosmosParticle.POOL.release(tileBitmap);
        tileBitmap = null;
    }
}
