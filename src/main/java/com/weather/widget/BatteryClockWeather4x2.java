package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

/** A 4x2 widget: clock, weather and battery level. */
public class BatteryClockWeather4x2 extends LinearLayout implements CloverParticle {
    public final TextView weatherView;
    public final TextView batteryText;
    public final ProgressBar batteryBar;

    public BatteryClockWeather4x2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(new TextClock(context));
        weatherView = new TextView(context);
        addView(weatherView);
        batteryText = new TextView(context);
        addView(batteryText);
        batteryBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(batteryBar);
        onUpdated(WidgetWeatherActivity.getWeatherInfo(WidgetWeatherActivity.getWeatherPrefs(context), null));
    }

    public void updateBattery(int level, boolean charging) {
        batteryBar.setProgress(level);
        batteryText.setText(level + "%" + (charging ? " \u26A1" : ""));
    }

    @Override
    public void onUpdated(WeatherLoader loader) {
        if (loader != null) {
            weatherView.setText(loader.temperature + " " + loader.description);
        }
    }
}
