package com.widgetbox.lib.framewidget;

import java.io.Serializable;
import java.util.ArrayList;

/** An online frame of the frame widget, as the frame config lists it, with the photos copied into it. */
public class FrameWidgetBean implements Serializable {
    /** "photo_wall_2x2" or "photo_wall_4x2". */
    public String frame_type;
    public String frame_name;
    public String frame_preview;
    public ArrayList<String> copyFiles = new ArrayList<>();
}
