package com.tortadex.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import com.tortadex.LiveEffectItem;

/** Holds the editor's effect pages; currentIndex is the one shown. */
public class EffectContainerView extends FrameLayout implements EffectContainerListener {
    public final ArrayList<View> containerViews = new ArrayList<>();
    public int currentIndex;

    public EffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The effect chosen for each page, by page index. */
    public final ArrayList<LiveEffectItem> effectItems = new ArrayList<>();

    public void setEffectItem(LiveEffectItem item, int index) {
        while (effectItems.size() <= index) {
            effectItems.add(null);
        }
        effectItems.set(index, item);
    }
}
