package weatherclock;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.weather.widget.CloverParticle;
import com.weather.widget.WeatherLoader;
import com.weather.widget.WidgetWeatherActivity;

import app.actions.DispatchClickListener;

/** A clock with the stored weather reading under it; a tap asks for a new reading. */
public class WeatherClockWidget extends LinearLayout implements CloverParticle {
    /** A click code DispatchClickListener does not list: its default case refreshes this widget. */
    static final int CLICK_REFRESH = -1;

    public final TextClock clock;
    public final TextView weatherText;

    public WeatherClockWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        clock = new TextClock(context);
        weatherText = new TextView(context);
        addView(clock);
        addView(weatherText);
        onUpdated(WidgetWeatherActivity.getWeatherInfo(WidgetWeatherActivity.getWeatherPrefs(context), null));
        setOnClickListener(new DispatchClickListener(this, CLICK_REFRESH));
    }

    public static Context getViewContext(WeatherClockWidget widget) {
        return widget.getContext();
    }

    @Override
    public void onUpdated(WeatherLoader loader) {
        if (loader != null) {
            weatherText.setText(loader.city + " " + loader.temperature);
        }
    }
}
