/*
 * Shows the current time and date in the sidebar, with the text colour taken from the blur widget
 * base class. It registers with TimeTickRegistry while attached and unregisters when detached.
 * Time ticks and time changes call updateTime, which formats the clock as 24-hour HH:mm and the
 * date with a pattern from string resources; date changes and second updates do nothing.
 */
package com.welrovan.os14.slidingmenu.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.slidingmenu.lib.BlurConstraintLayoutWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import wallpaper.DateChangeListener;
import wallpaper.TimeTickRegistry;

public class SidebarClockWidget extends BlurConstraintLayoutWidget implements DateChangeListener {
    public final TextView hourText;
    public final TextView dateText;

    public SidebarClockWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidebarClockWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed on. The layout is inflated into this view first, so both text
        // fields exist before their colours are set.
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.sidebar_clock, this, true);

        hourText = findViewById(R.id.hour_text);
        dateText = findViewById(R.id.date_text);

        setBackgroundDrawable(null);

        int textColor = getTextColor();
        hourText.setTextColor(textColor);
        dateText.setTextColor(textColor);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        TimeTickRegistry.register(getContext(), this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TimeTickRegistry.unregister(this);
    }

    @Override
    public final void refresh(boolean refreshAll) {
        // Colours are reapplied after the base refresh, so the text follows whatever getTextColor
        // reports once the base widget has refreshed.
        super.refresh(refreshAll);

        int textColor = getTextColor();
        hourText.setTextColor(textColor);
        dateText.setTextColor(textColor);
    }

    public final void updateTime() {
        TextView dateView = dateText;
        TextView hourView = hourText;

        try {
            // One timestamp feeds both formats, so the hour and the date always describe the same
            // instant.
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            hourView.setText((new SimpleDateFormat("HH:mm", Locale.getDefault())).format(date));
            // A bad date pattern in resources throws here and is swallowed; by then the hour text
            // is already updated but the date text and the colours are not.
            dateView.setText((new SimpleDateFormat(this.getResources().getString(R.string.date), Locale.getDefault())).format(date));
            dateView.setTextColor(this.getTextColor());
            hourView.setTextColor(this.getTextColor());
        } catch (Exception ignored) {}
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onTimeTick() {
        updateTime();
    }

    @Override
    public final void onTimeChange() {
        updateTime();
    }

    @Override
    public final void removeSecondUpdate() {
    }
}
