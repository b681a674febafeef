package com.tortadex.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import com.tortadex.LiveEffectItem;

/** Holds the editor's effect pages; currentIndex is the one shown. */
public class EffectContainerView extends FrameLayout {
    public final ArrayList<View> containerViews = new ArrayList<>();
    public int currentIndex;

    public EffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The effect chosen for each page, by page index. */
    public final SparseArray<LiveEffectItem> effectItems = new SparseArray<>();

    public void setEffectItem(LiveEffectItem item, int index) {
        effectItems.put(index, item);
    }
}
