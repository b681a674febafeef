package com.weather.widget;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.AlarmClock;
import android.util.AttributeSet;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.LinearLayout;

/**
 * A digital clock with the weather below it. Its text color follows the color mode: dark, light,
 * or automatic (contrast against the wallpaper).
 */
public class LiuDigtalClock extends LinearLayout implements CloverParticle {
    public boolean autoColor = true;
    public boolean darkColor;
    public boolean lightColor;
    public final TextClock clockView;
    public final TextView weatherView;

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        clockView = new TextClock(context);
        weatherView = new TextView(context);
        addView(clockView);
        addView(weatherView);
        onUpdated(WidgetWeatherActivity.getWeatherInfo(getPreferences(this), null));
    }

    public static SharedPreferences getPreferences(LiuDigtalClock clock) {
        return WidgetWeatherActivity.getWeatherPrefs(clock.getContext());
    }

    public static void automaticUpdateWeather(Context context, LiuDigtalClock clock) {
        WidgetWeatherActivity.addWeatherListener(clock);
        WidgetWeatherActivity.requestWeatherUpdate(context);
    }

    public static void setAutoColor(LiuDigtalClock clock, boolean on) {
        clock.autoColor = on;
    }

    public static void setDarkColor(LiuDigtalClock clock, boolean on) {
        clock.darkColor = on;
    }

    public static void setLightColor(LiuDigtalClock clock, boolean on) {
        clock.lightColor = on;
    }

    /** The intent of the system clock app. */
    public static Intent getClockIntent(Context context) {
        return new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Picks the text color again: fixed for dark or light, else against the wallpaper's brightness. */
    public void onWallpaperChange() {
        int color;
        if (darkColor) {
            color = Color.BLACK;
        } else if (lightColor || !autoColor) {
            color = Color.WHITE;
        } else {
            color = Color.WHITE;
            try {
                Drawable wallpaper = WallpaperManager.getInstance(getContext()).peekDrawable();
                if (wallpaper instanceof android.graphics.drawable.BitmapDrawable) {
                    android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) wallpaper).getBitmap();
                    int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 4);
                    if ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000 > 160) {
                        color = Color.BLACK;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        clockView.setTextColor(color);
        weatherView.setTextColor(color);
    }

    @Override
    public void onUpdated(WeatherLoader loader) {
        if (loader != null) {
            weatherView.setText(loader.temperature + " " + loader.description);
        }
    }
    /** A tap on the weather line asks for fresh weather; a tap elsewhere opens the system clock. */
    public static void onClockClick(LiuDigtalClock clock, android.view.View view) {
        if (view == clock.weatherView) {
            automaticUpdateWeather(clock.getContext(), clock);
            return;
        }
        try {
            clock.getContext().startActivity(getClockIntent(clock.getContext()));
        } catch (Exception ignored) {
        }
    }

    /** Shows loaded weather text, with its icon when the icon resource exists. */
    public static void onWeatherLoaded(LiuDigtalClock clock, int iconRes, String text) {
        clock.weatherView.setText(text);
        try {
            clock.weatherView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        } catch (android.content.res.Resources.NotFoundException ignored) {
        }
    }
}
