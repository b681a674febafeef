package com.liblauncher.wallpaperwall;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** A list that asks for more items when scrolled to its end, while its helper is enabled. */
public class LoadMoreRecyclerView extends RecyclerView {
    public static class LoadMoreHelper {
        public boolean enabled;
        public Runnable onLoadMore;
    }

    public final LoadMoreHelper loadMoreHelper = new LoadMoreHelper();

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadMoreHelper.enabled && loadMoreHelper.onLoadMore != null
                && !canScrollVertically(1)) {
            loadMoreHelper.enabled = false;
            loadMoreHelper.onLoadMore.run();
        }
    }
}
