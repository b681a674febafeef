package com.android.photos.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tiles.CosmosParticle;

/** A view that shows a large image as tiles; its renderer keeps the tile queues and loader thread. */
public class TiledImageView extends FrameLayout {
    public final Renderer renderer = new Renderer();

    public static class Renderer {
        public final CosmosParticle tileRenderer = new CosmosParticle();
    }

    public TiledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
