/*
 * Cancel handler for the remove popup: it clears the shared removal flag, shows the anchor view
 * again and dismisses the popup.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.PopupWindow;

final class Workspace$25$5 implements View.OnClickListener {
    final View val$anchorView;
    final boolean[] val$ensureRemove;
    final PopupWindow val$window;

    public Workspace$25$5(boolean[] zArr, View view, PopupWindow popupWindow) {
        this.val$ensureRemove = zArr;
        this.val$anchorView = view;
        this.val$window = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cleared before dismiss(), because dismissing runs the dismiss listener, which reads this
        // flag.
        this.val$ensureRemove[0] = false;
        this.val$anchorView.setVisibility(0);
        this.val$window.dismiss();
    }
}
