package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.store.FeedAdapter;
import app.store.FeedScrollListener;

/**
 * The store's theme feed: a two-column grid of the themes in {@link #themes} and a "more" tile
 * after them. The header above the grid shows only while the grid is scrolled to its top.
 */
public class ThemeFeedView extends LinearLayout {
    public final ArrayList<Object> themes = new ArrayList<>();
    public final int itemSpacing;
    public final int firstRowCount = 2;
    public int scrolledY;
    public final View headerView;
    public final FeedAdapter adapter;

    public ThemeFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
        headerView = new View(context);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, itemSpacing));
        adapter = new FeedAdapter(this);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(adapter.getLayoutManager());
        list.addItemDecoration(adapter.getSpacing());
        list.setAdapter(adapter);
        list.addOnScrollListener(new FeedScrollListener(this));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
