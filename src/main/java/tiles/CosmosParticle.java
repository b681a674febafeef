package tiles;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.LongSparseArray;

import androidx.core.util.Pools;

import app.clicks.AnimatorHolder;

/** The tiled-image renderer's state: tile queues, the active tiles and the loader thread. */
public class CosmosParticle {
    public static final Pools.SynchronizedPool<Bitmap> POOL = new Pools.SynchronizedPool<>(64);
    public final Object lock = new Object();
    public final AnimatorHolder pendingQueue = new AnimatorHolder(null, 0);
    public final AnimatorHolder loadingQueue = new AnimatorHolder(null, 0);
    public final AnimatorHolder tileQueue = new AnimatorHolder(null, 0);
    public final LongSparseArray<BubbleParticle> activeTiles = new LongSparseArray<>();
    public final Rect tileRange = new Rect();
    public volatile boolean stopped;
    public Thread loaderThread;
}
