package com.tortadex.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** Holds the editor's effect pages; currentIndex is the one shown. */
public class EffectContainerView extends FrameLayout {
    public final ArrayList<View> containerViews = new ArrayList<>();
    public int currentIndex;

    public EffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
