package weather;

import android.content.Context;

/** Weather widget across the desktop width (3x1 and wider). */
public class YahooWeatherWidget extends WeatherWidget {
    public YahooWeatherWidget(Context context) {
        super(context);
    }
}
