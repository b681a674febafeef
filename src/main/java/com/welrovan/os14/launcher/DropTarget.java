package com.welrovan.os14.launcher;

/** A view that dragged items can be dropped on; the DragController keeps a list of them. */
public interface DropTarget {
}
