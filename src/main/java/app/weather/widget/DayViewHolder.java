/*
 * Holds one calendar day cell. The cell's root view is cast directly to TextView and kept as
 * dayText, so it must itself be a TextView.
 */
package app.weather.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DayViewHolder extends RecyclerView.ViewHolder    {

    public final TextView dayText;

    public DayViewHolder(View dayCell) {
        super(dayCell);
        dayText = (TextView) dayCell;
    }
}
