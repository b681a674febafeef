package com.tortadex;

/** Settings shared by every live-wallpaper layer the editor can change. */
public class BaseConfigItem {
    public int lightenedBy;
    public boolean parallaxEnabled;
    public int parallaxAngle;
    public int parallaxSensitivity;
    public int rotation;
    public float scale = 1f;
}
