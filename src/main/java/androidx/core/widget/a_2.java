package androidx.core.widget;

import android.view.View;

/** Small view task; kind 1 shows the view (the start action of a fade-in). */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((View) target).setVisibility(View.VISIBLE);
        }
    }
}
