package weather;

import android.content.Context;

/** iOS-style weather widget (2x2). */
public class IosWeatherWidget extends WeatherWidget {
    public IosWeatherWidget(Context context) {
        super(context);
    }
}
