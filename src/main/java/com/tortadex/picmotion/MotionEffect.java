package com.tortadex.picmotion;

/** Timing of the motion: one cycle lasts speedTime ms from startTime (0 restarts the cycle on the next frame). */
public class MotionEffect {
    public int speedTime = 10000;
    public long startTime;
}
