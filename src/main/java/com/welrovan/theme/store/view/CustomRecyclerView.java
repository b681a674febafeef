package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The horizontal preview strip of the theme detail screen. */
public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The list's own scroll listener, which a ScrollForwarder passes events on to. */
    public OnScrollListener scrollListener;
}
