package com.android.colorpicker;

/** Cancel action of the rate-prime dialog (kind 4): the dialog has already closed, nothing more is done. */
public final class f implements Runnable {
    public final int kind;

    public f(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
