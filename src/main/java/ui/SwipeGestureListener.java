package ui;

import android.widget.RadioGroup;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;

/** Kind 1: the swipe action choice of the super folder screen; kept until saveAndClose. */
public final class SwipeGestureListener implements RadioGroup.OnCheckedChangeListener {
    public final Object owner;
    public final int kind;

    public SwipeGestureListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ((FolderSuperConfigActivity) this.owner).setSwipeOpenGesture(checkedId == R.id.action_vertical);
    }
}
