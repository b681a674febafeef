package com.welrovan.os14.launcher;

/** Carries a dragged item from its source to the drop target it is released over. */
public class DragController {
    public final Launcher mLauncher;

    public DragController(Launcher launcher) {
        mLauncher = launcher;
    }

    private boolean mDragging;

    public boolean isDragging() {
        return mDragging;
    }

    private final java.util.ArrayList<DropTarget> mDropTargets = new java.util.ArrayList<>();

    public void addDropTarget(DropTarget target) {
        mDropTargets.add(target);
    }

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }
}
