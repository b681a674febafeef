/*
 * Alarm callback that performs a pending hint scroll: direction 0 scrolls left, 1 scrolls right.
 */
package com.welrovan.os14.launcher;

final class Folder$OnScrollHintListener implements OnAlarmListener {
    final Folder owner;
    private final DropTarget$DragObject mDragObject;

    public Folder$OnScrollHintListener(Folder iFolder, DropTarget$DragObject dragObject) {
        this.owner = iFolder;
        mDragObject = dragObject;
    }

    @Override
    public final void onAlarm() {
        if(Folder.getPendingScrollDir(owner) == 0) {
            owner.mFolderPagedView.scrollLeft();
        } else if(Folder.getPendingScrollDir(owner) == 1) {
            owner.mFolderPagedView.scrollRight();
        } else {
            // Any other direction returns at once, leaving the hint direction and the pause alarm
            // untouched.
            return;
        }

        // After scrolling, the hint is cleared to -1 and the pause alarm is set for 900 ms to
        // replay the drag.
        owner.mScrollHintDir = -1;
        Folder.onScrollHintDone(owner);
        Folder$OnScrollFinishedListener listener = new Folder$OnScrollFinishedListener(owner, this.mDragObject);
        owner.mScrollPauseAlarm.setOnAlarmListener(listener);
        owner.mScrollPauseAlarm.setAlarm(900);
    }
}
