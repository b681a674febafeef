package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.swipe.DandelionParticle;
import picker.ColorStepFragment;

/** Stand-in for the recyclerview-swipe library (built on the support library, not AndroidX). The menu of one row: a is the row, b its holder, c the list's menu click listener. */
public class SwipeMenuView extends LinearLayout {
    public DandelionParticle a;
    public RecyclerView.ViewHolder b;
    public ColorStepFragment c;

    public SwipeMenuView(Context context) {
        super(context);
    }
}
