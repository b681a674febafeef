package weather;

import android.content.Context;

/** Classic weather widget (2x2). */
public class ClassicWeatherWidget extends WeatherWidget {
    public ClassicWeatherWidget(Context context) {
        super(context);
    }
}
