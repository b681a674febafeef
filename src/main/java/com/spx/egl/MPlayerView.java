package com.spx.egl;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import tasks.SnowParticle;
import tasks.TaskRunnable;

/** A looping video player view: the player is made off the main thread once the view has a surface. */
public class MPlayerView extends FrameLayout implements MediaPlayer.OnPreparedListener {
    public MediaPlayer mediaPlayer;
    public final GLTextureView glView;
    /** GL output of the video (RunnableTask 0 sets these up on the render thread, which runs while running is true). */
    public tasks.EglSlidingHelper eglHelper;
    public tasks.TextureRenderer renderer;
    public app.holder.TaggedWrapper source;
    public int videoWidth;
    public int videoHeight;
    public volatile boolean running;

    public MPlayerView(Context context) {
        super(context);
        glView = new GLTextureView(context);
        addView(glView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        new Thread(new TaskRunnable(new SnowParticle(this, 0), 0)).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        videoWidth = player.getVideoWidth();
        videoHeight = player.getVideoHeight();
        player.start();
    }
}
