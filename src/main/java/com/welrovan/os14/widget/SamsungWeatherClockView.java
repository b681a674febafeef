/*
 * A weather card showing the cached weather's icon, temperature and description along with the
 * last sync time, all read from the weather preferences through WidgetWeatherActivity.
 * onFinishInflate binds the child views, loads prefs and fills the views, then attaches click
 * handlers to the icon, the temperature and the refresh area. It also serves as the weather
 * callback: onUpdated redraws, a successful request saves the raw data to prefs and passes it to
 * TaskExecutor, and an error posts a runnable only when an animator exists.
 */
package com.welrovan.os14.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.q0_2;
import com.bumptech.glide.e_2;
import com.welrovan.os14.launcher.R;
import com.weather.widget.CloverParticle;
import com.weather.widget.CosmosParticle;
import com.weather.widget.PetalParticle;
import com.weather.widget.WeatherLoader;
import com.weather.widget.WeatherRequestTask;
import com.weather.widget.WeatherTask;
import com.weather.widget.WidgetWeatherActivity;
import app.actions.DispatchClickListener;
import app.blur.TaskRunnable;
import task.TaskExecutor;
import app.ui.ClickHandler;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SamsungWeatherClockView extends ConstraintLayout implements CloverParticle, PetalParticle {

    public TextView descriptionText;
    public TextView temperatureText;
    public TextView dateText;

    public View refreshArea;

    public CosmosParticle listener;

    public WeatherLoader weather;

    public SharedPreferences prefs;

    public ImageView iconView;
    public ImageView refreshIcon;
    public ImageView statusIcon;
    public ObjectAnimator animator;

    public SamsungWeatherClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SamsungWeatherClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        descriptionText = this.findViewById(R.id.description);
        temperatureText = this.findViewById(R.id.temperature);
        dateText = this.findViewById(R.id.date);
        refreshArea = this.findViewById(R.id.refresh_area);
        iconView = this.findViewById(R.id.weather_icon);
        refreshIcon = this.findViewById(R.id.refresh_icon);
        statusIcon = this.findViewById(R.id.weather_icon_status);

        // prefs must be set before updateViews, which reads the last update time from it.
        prefs = WidgetWeatherActivity.getWeatherPrefs(getContext());

        // Views are filled before the click listeners are attached, so the card starts out showing
        // either the cached data or the loading state.
        updateViews();
        iconView.setOnClickListener(new WeatherTask(this, 16));
        temperatureText.setOnClickListener(new ClickHandler(this, 13));
        refreshArea.setOnClickListener(new DispatchClickListener(this, 22));
    }

    public final void updateViews() {
        // Each call reloads the weather from freshly fetched prefs rather than the prefs field. A
        // null result selects the loading placeholders below.
        weather = WidgetWeatherActivity.getWeatherInfo(WidgetWeatherActivity.getWeatherPrefs(getContext()), null);
        if (weather != null) {
            // The icon and sync time are set only for a non-negative code; the temperature and
            // description are shown either way.
            if (weather.getCode() >= 0) {
                long timestamp = WidgetWeatherActivity.getLastUpdateTime(prefs);
                // Zero means no update time is stored, so e_2.t() supplies the value instead.
                if (timestamp == 0) {
                    timestamp = e_2.t();
                }
                // If setting the icon fails, the previously shown image stays.
                try {
                    iconView.setImageResource(weather.getIconRes());
                } catch (Exception e) {
                }
                // The format gives the month without padding, a two-digit day and 24-hour time,
                // appended directly after the localized prefix string.
                String str = new SimpleDateFormat("M/dd HH:mm").format(new Date(timestamp));
                dateText.setText(getResources().getString(R.string.as_weather_sync_at) + str);
            }
            temperatureText.setText(weather.temperature);
            // An empty description leaves whatever text the view already shows.
            if (!TextUtils.isEmpty(weather.description))
                descriptionText.setText(weather.description);
        } else {
            iconView.setImageResource(R.drawable.ic_loading_weather);
            descriptionText.setText(R.string.as_weather_loading);
            dateText.setText(R.string.as_weather_sync);
        }
    }

    @Override
    public final void onUpdated(WeatherLoader loader) {
        updateViews();
    }

    @Override
    public final void asyncRequestSuccess(String data, int serviceId) {
        // The data is saved to prefs before it is handed to the task queued on TaskExecutor.
        WidgetWeatherActivity.saveWeatherData(data, prefs.edit());
        TaskExecutor.execute(new q0_2(this, data, 6, false));
    }

    @Override
    public final void asyncRequestError(Exception e) {
        ObjectAnimator objectAnimator = this.animator;
        // Without an animator the error is ignored. post queues the runnable on the view's UI
        // thread.
        if (objectAnimator != null) {
            post(new TaskRunnable(this, 17));
        }
    }

    public WeatherRequestTask weatherTask;
}
