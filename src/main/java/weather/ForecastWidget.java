package weather;

import android.content.Context;

import app.weather.widget.WeatherWidgetView;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Forecast weather widget (4x2): the current conditions and the six-day forecast of the stored city. */
public class ForecastWidget extends LauncherKKWidgetHostView {
    public final WeatherWidgetView forecastView;

    public ForecastWidget(Context context) {
        super(context);
        forecastView = new WeatherWidgetView(context);
        // A tap anywhere on the forecast opens the weather screen, as a tap on its data row does.
        forecastView.setId(com.welrovan.os14.launcher.R.id.weather_data_container);
        addView(forecastView);
    }
}
