package com.welrovan.os14.launcher;

/** What a drag carries: the touch point, the dragged item and where it came from. */
public class DropTarget$DragObject {
    public int x;
    public int y;
    public Object dragInfo;
    public DragSource dragSource;
    public DragView dragView;
    /** The finger went further than the touch slop: a drag, not a long-press. */
    public boolean moved;
    public boolean cancelled;
}
