/*
 * Vertical list layout manager that allows scrolling only when the panel has more than three
 * events; with three rows the list stays fixed, and a fourth makes it scrollable.
 */
package app.weather.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ListLayoutManager extends LinearLayoutManager {
    public final ContentViewHolder panel;

    public ListLayoutManager(ContentViewHolder panel, Context context) {
        super(context);
        this.panel = panel;
    }

    @Override
    public final boolean canScrollVertically() {
        return panel.events.size() > 3;
    }
}
