package com.material.widget;

import android.view.View;

/** A click held back until an animation ends; RunnableTask 2 delivers it to the listener and clears pending. */
public final class DelayedClickHandler {
    public boolean pending;
    public View.OnClickListener listener;
}
