package com.welrovan.os14.launcher;

import java.util.ArrayList;

/** Callbacks kept to run once, in the order added, when their owner is destroyed. */
public final class StylusEventHelper {
    private final ArrayList<Runnable> mList = new ArrayList<>();
    private boolean mDestroyed = false;

    /** Keeps the callback; after destroy it runs at once. */
    public void add(Runnable runnable) {
        if (mDestroyed) {
            runnable.run();
            return;
        }
        mList.add(runnable);
    }

    /** Runs every kept callback and forgets them. */
    public void executeAllAndDestroy() {
        mDestroyed = true;
        while (!mList.isEmpty()) {
            mList.remove(0).run();
        }
    }
}
