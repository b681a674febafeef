package weather;

import android.content.Context;

/** Forecast weather widget (4x2). */
public class ForecastWidget extends WeatherWidget {
    public ForecastWidget(Context context) {
        super(context);
    }
}
