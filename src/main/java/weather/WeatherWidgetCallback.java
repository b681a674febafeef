package weather;

import com.weather.widget.PetalParticle;
import com.weather.widget.WeatherLocation;

/** Loads the weather of a location and hands the answer to the listener. */
public interface WeatherWidgetCallback {
    void handle(WeatherLocation location, PetalParticle listener);
}
