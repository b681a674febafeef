package com.weather.widget.galaxystylewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weather.widget.CloverParticle;
import com.weather.widget.WeatherLoader;
import com.weather.widget.WidgetWeatherActivity;

/** The weather widget in the Galaxy style: temperature and city; a tap opens the weather screen. */
public class GalaxyWeatherWidget extends LinearLayout implements CloverParticle {
    public final Context context;
    public final TextView temperatureView;
    public final TextView cityView;

    public GalaxyWeatherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        temperatureView = new TextView(context);
        cityView = new TextView(context);
        addView(temperatureView);
        addView(cityView);
        onUpdated(WidgetWeatherActivity.getWeatherInfo(WidgetWeatherActivity.getWeatherPrefs(context), null));
    }

    @Override
    public void onUpdated(WeatherLoader loader) {
        if (loader != null) {
            temperatureView.setText(loader.temperature);
            cityView.setText(loader.city);
        }
    }
}
