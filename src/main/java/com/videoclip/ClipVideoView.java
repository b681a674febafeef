package com.videoclip;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The player of VideoClipActivity; keeps the MediaPlayer it hands out once prepared, so its speed can be set. */
public class ClipVideoView extends VideoView {
    public MediaPlayer mediaPlayer;
    public boolean prepared;

    public ClipVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
