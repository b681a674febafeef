package com.weather.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.os14.launcher.R;

/**
 * Weather layer of a compose widget. Its config adds the child views; initViews then shows the
 * stored reading in the ones with the ids weather_icon, temperature, city and description, and
 * follows later readings.
 */
public class CustomInspectLiuDigitalClock extends ConstraintLayout implements CloverParticle {
    private ImageView iconView;
    private TextView temperatureText;
    private TextView cityText;
    private TextView descriptionText;

    public CustomInspectLiuDigitalClock(Context context) {
        super(context);
    }

    public void initViews() {
        View icon = findViewById(R.id.weather_icon);
        iconView = icon instanceof ImageView ? (ImageView) icon : null;
        temperatureText = textView(R.id.temperature);
        cityText = textView(R.id.city);
        descriptionText = textView(R.id.description);
        WidgetWeatherActivity.addWeatherListener(this);
        onUpdated(WidgetWeatherActivity.getWeatherInfo(WidgetWeatherActivity.getWeatherPrefs(getContext()), null));
    }

    private TextView textView(int id) {
        View view = findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }

    @Override
    public void onUpdated(WeatherLoader loader) {
        if (loader == null) {
            return;
        }
        if (iconView != null && loader.getCode() >= 0) {
            iconView.setImageResource(loader.getIconRes());
        }
        if (temperatureText != null) {
            temperatureText.setText(loader.temperature);
        }
        if (cityText != null) {
            cityText.setText(loader.city);
        }
        if (descriptionText != null) {
            descriptionText.setText(loader.description);
        }
    }
}
