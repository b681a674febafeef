package com.tortadex.picmotion;

import android.widget.SeekBar;

import com.tortadex.views.PlayView;

/** The views of the picture motion screen. */
public class PicMotionBinding {
    public MotionView motionView;
    public PlayView playView;
    public SeekBar speedSeekBar;
}
