package com.welrovan.os14.launcher;

import android.view.View;

/** Where a drag starts; told how the drop ended. */
public interface DragSource {
    void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success);
}
