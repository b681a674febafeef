package app.theme;

import android.graphics.Bitmap;

/** An item whose icon is themed off the main thread; icon holds the result. */
public class FireWormParticle {
    public Bitmap icon;
}
