/*
 * Binds a ContentViewHolder's day labels into square calendar cells. Each cell is sized from the
 * holder's cellWidth and cellHeight, styled by its column within a seven-day row, and coloured by
 * whether its label matches the holder's today or selectedDay. A click goes to an
 * EditActionListener carrying the cell's label.
 */
package app.weather.widget;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.media.a_2;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

public final class CalendarAdapter extends RecyclerView.Adapter {
    public final ContentViewHolder calendar;

    public CalendarAdapter(ContentViewHolder calendar) {
        this.calendar = calendar;
    }

    @Override
    public final int getItemCount() {
        return calendar.dayLabels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayViewHolder = (DayViewHolder) holder;
        TextView dayText = dayViewHolder.dayText;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dayText.getLayoutParams();
        String text = (String) calendar.dayLabels.get(dayViewHolder.getAbsoluteAdapterPosition());

        dayViewHolder.itemView.setOnClickListener(new com.tortadex.edit.EditActionListener(2, this, text));
        // Cells are squared to the smaller side. When a cell is taller than it is wide, the spare
        // height is split into equal top and bottom margins; for example 40 by 50 gives a 40 by 40
        // cell with 5 above and 5 below.
        layoutParams.width = layoutParams.height = Math.min(calendar.cellWidth, calendar.cellHeight);
        if (calendar.cellWidth < calendar.cellHeight) {
            layoutParams.topMargin = layoutParams.bottomMargin = (calendar.cellHeight - calendar.cellWidth) / 2;
        }
        dayText.setLayoutParams(layoutParams);
        dayText.setText(calendar.dayLabels.get(position) + "");
        // position mod 7 picks the column: columns 0 and 6 use the normal typeface and the five
        // between them use bold.
        switch (position % 7) {
            case 0:
            case 6:
                dayText.setTypeface(Typeface.DEFAULT);
                break;
            default:
                dayText.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
        // Today takes priority over selection and gets white text on the today circle. Otherwise
        // the background is cleared because cells are reused, the selected day shows red and every
        // other day black.
        if (TextUtils.equals(a_2.q(new StringBuilder(), calendar.today, ""), (CharSequence) calendar.dayLabels.get(position))) {
            dayText.setTextColor(Color.WHITE);
            dayText.setBackgroundDrawable(calendar.getResources().getDrawable(R.drawable.circle_month_day_today));
        } else {
            dayText.setBackgroundDrawable(null);
            dayText.setTextColor(TextUtils.equals(a_2.q(new StringBuilder(), calendar.selectedDay, ""), (CharSequence) calendar.dayLabels.get(position)) ? 0xFFFF2222 : Color.BLACK);// red : black
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(calendar.getContext()).inflate(R.layout.weatherwidges_calendar_day_cell, parent, false);
        return (new DayViewHolder(itemView));
    }
}
