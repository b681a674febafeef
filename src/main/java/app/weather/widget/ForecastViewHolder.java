/*
 * Looks up the four views of one forecast grid cell once, when the holder is built, and turns
 * their text white when the owning adapter is not in light mode.
 */
package app.weather.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

public final class ForecastViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView valueText;

    public ForecastViewHolder(ForecastAdapter forecastAdapter, View weather_item) {
        super(weather_item);
        this.titleText = weather_item.findViewById(R.id.item_title);
        this.iconView = weather_item.findViewById(R.id.item_icon);
        this.subtitleText = weather_item.findViewById(R.id.item_subtitle);
        this.valueText = weather_item.findViewById(R.id.item_text);
        // lightMode is read only here, so a holder built before the flag changes keeps its colour;
        // -1 is the packed colour 0xFFFFFFFF, opaque white.
        if (!forecastAdapter.lightMode) {
            this.titleText.setTextColor(-1);
            this.subtitleText.setTextColor(-1);
            this.valueText.setTextColor(-1);
        }
    }
}
