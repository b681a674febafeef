package weatherview;

import com.weather.widget.WeatherLoader;

/** Receives a weather reading loaded for a weather view. */
public interface PetalParticle {
    void onWeatherLoaded(WeatherLoader weather, WeatherLoader previous);
}
