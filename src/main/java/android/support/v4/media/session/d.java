package android.support.v4.media.session;

import android.view.View;

/** Accessibility helper: the view is read after the view with the given id. */
public final class d {

    private d() {
    }

    public static void e(int afterId, View view) {
        view.setAccessibilityTraversalAfter(afterId);
    }
}
