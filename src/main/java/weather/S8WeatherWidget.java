package weather;

import android.content.Context;
import android.view.LayoutInflater;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.widget.SamsungWeatherClockView;

/** Galaxy S8-style weather widget (2x1): the Samsung clock-weather view of the stored reading. */
public class S8WeatherWidget extends LauncherKKWidgetHostView {
    public final SamsungWeatherClockView clockWeatherView;

    public S8WeatherWidget(Context context) {
        super(context);
        clockWeatherView = (SamsungWeatherClockView) LayoutInflater.from(context)
                .inflate(com.welrovan.os14.launcher.R.layout.samsung_weather_clock, this, false);
        addView(clockWeatherView);
    }
}
