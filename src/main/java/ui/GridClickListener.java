package ui;

import android.view.View;

import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;

/** Kind 1: a grid size cell of the super folder screen resizes the preview to its spans. */
public final class GridClickListener implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final Object owner;

    public GridClickListener(int kind, Object item, Object owner) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        FolderSuperConfigActivity activity = (FolderSuperConfigActivity) this.owner;
        FolderSuperConfigActivity.GridItem grid = (FolderSuperConfigActivity.GridItem) this.item;
        activity.getFolderSuperLayout().updateGridLayout(grid.getSpanX(), grid.getSpanY());
    }
}
