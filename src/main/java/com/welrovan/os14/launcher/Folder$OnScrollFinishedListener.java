/*
 * Alarm callback that replays onDragOver with the drag object captured at construction, so drag
 * handling runs again after a scroll.
 */
package com.welrovan.os14.launcher;

final class Folder$OnScrollFinishedListener implements OnAlarmListener {
    final Folder owner;
    private final DropTarget$DragObject mDragObject;

    public Folder$OnScrollFinishedListener(Folder iFolder, DropTarget$DragObject dragObject) {
        this.owner = iFolder;
        mDragObject = dragObject;
    }

    @Override
    public final void onAlarm() {
        owner.onDragOver(mDragObject);
    }

}
