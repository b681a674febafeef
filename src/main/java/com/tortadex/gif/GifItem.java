package com.tortadex.gif;

import com.tortadex.BaseConfigItem;

/** A GIF layer; with autoFps the GIF's own frame rate is used. */
public class GifItem extends BaseConfigItem {
    public boolean autoFps = true;
    public int fps;
    public int outroDuration;
    public int introDuration;
}
