package com.android.wallpaper.widget;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayDeque;

/** A bottom sheet behavior whose state changes are queued and applied one after another. */
public class QueueStateBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public final ArrayDeque<Integer> stateQueue = new ArrayDeque<>();
    public boolean processingQueue;

    public void enqueueState(int state) {
        stateQueue.add(state);
    }
}
