/*
 * Binds a list of ForecastItem entries into rows inflated from the forecast item layout, each
 * showing a key, two temperature values and a weather icon. When convertUnits is set, both values
 * pass through toCelsius before a degree sign is appended. The icon is looked up by item.count in
 * the WeatherIcons id array, and only in-range indexes set it. A null items list counts as empty.
 */
package app.weather.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;
import com.weather.widget.WeatherIcons;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;

public final class ForecastAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    public ArrayList items;
    /**
     * When true, both temperatures are converted with toCelsius before display.
     */
    public boolean convertUnits;
    public boolean compact;

    public ForecastAdapter(final Context context, final boolean compact) {
        this.inflater = LayoutInflater.from(context);
        this.compact = compact;
        // lightMode and compact both take the constructor flag.
        this.lightMode = compact;
    }

    @Override public int getItemCount() {
        final ArrayList items = this.items;
        return items == null ? 0 : items.size();
    }
    @Override public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        final ForecastViewHolder j
                = (ForecastViewHolder) vh;
        final ForecastItem item = (ForecastItem) this.items.get(position);

        String s1 = item.title;
        String s2 = item.subtitle;
        boolean convertC = convertUnits;
        if(convertC) {
            s1 = WidgetWeatherActivity.toCelsius(s1);
            s2 = WidgetWeatherActivity.toCelsius(item.subtitle);
        }

        // Both values get a degree sign appended whether or not they were converted.
        j.valueText.setText(s1 + "°");
        j.subtitleText.setText(s2 + "°");
        j.titleText.setText(item.key);
        int[] resources = WeatherIcons.getIconIds();

        // Out-of-range indexes leave the icon view with whatever image it already had.
        int widx = item.count;
        if(widx >= 0 && widx < resources.length) {
            int wr = resources[widx];
            j.iconView.setImageResource(wr);
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
        return new ForecastViewHolder(this, inflater.inflate(
                R.layout.widget_content_forecast_item, parent, false));
    }

    public boolean lightMode;
}
