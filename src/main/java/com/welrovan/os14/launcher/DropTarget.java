package com.welrovan.os14.launcher;

import android.graphics.Rect;

/** A view that dragged items can be dropped on; the DragController keeps a list of them. */
public interface DropTarget {
    boolean isDropEnabled();

    /** The area, in the drag layer's coordinates, where this target takes drops. */
    void getHitRectRelativeToDragLayer(Rect outRect);

    void onDragOver(DropTarget$DragObject d);

    void onDragExit(DropTarget$DragObject d);

    /** Takes the dragged item at d's point; false leaves it where it came from. */
    boolean onDrop(DropTarget$DragObject d);
}
