package com.tortadex.edit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** One effect page of the editor: a list of effects. */
public class LiveEffectContainerView extends RecyclerView {
    public RecyclerView.Adapter adapter;

    public LiveEffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The editor container this page reports its picks to. */
    public EffectContainerListener listener;
}
