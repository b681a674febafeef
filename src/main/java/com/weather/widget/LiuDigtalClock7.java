package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextClock;

import com.weather.widget.views.SVGImageView;

/** A clock with an animated weather icon. */
public class LiuDigtalClock7 extends LinearLayout implements CloverParticle {
    public final SVGImageView weatherIconIv;

    public LiuDigtalClock7(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new TextClock(context));
        weatherIconIv = new SVGImageView(context, null);
        addView(weatherIconIv);
        onUpdated(WidgetWeatherActivity.getWeatherInfo(WidgetWeatherActivity.getWeatherPrefs(context), null));
    }

    @Override
    public void onUpdated(WeatherLoader loader) {
        if (loader != null && loader.getCode() >= 0) {
            weatherIconIv.setImageResource(loader.getIconRes());
        }
    }
}
