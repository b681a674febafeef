package com.parallax.compat.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bottom tab bar; currentAnimator is its running show/hide animation, cleared when it ends. */
public class BottomTabView extends LinearLayout {
    public Animator currentAnimator;

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
