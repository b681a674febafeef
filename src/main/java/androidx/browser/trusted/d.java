package androidx.browser.trusted;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Posted jobs by kind: 3 opens an edit sheet (a BottomSheetDialogFragment) at its content's full height. */
public final class d implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public d(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        View content = (View) this.value;
        View sheet = (View) content.getParent();
        if (sheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setPeekHeight(content.getHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
