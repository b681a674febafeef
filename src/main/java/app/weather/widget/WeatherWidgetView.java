/*
 * Shows current conditions and up to six daily forecasts, drawing first on weather text cached in
 * the widget preferences and later on network replies. The constructor parses the cache into
 * weather and location. reloadWeather, run on every attach, pushes that state through applyWeather
 * into updateCurrentViews for the header texts and into updateForecast for the grid adapter.
 * Changing the unit preference starts a WeatherRequestTask whose reply arrives in
 * asyncRequestSuccess, is saved to the cache and is applied the same way. Tapping the header opens
 * WidgetWeatherActivity with this view as its listener, and refresh re-tints the texts with the
 * current theme colour.
 */
package app.weather.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.TextureLoader;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.slidingmenu.lib.BlurConstraintLayoutWidget;
import com.weather.widget.CloverParticle;
import com.weather.widget.DailyForecast;
import com.weather.widget.WeatherCondition;
import com.weather.widget.WeatherData;
import com.weather.widget.PetalParticle;
import com.weather.widget.WeatherLoader;
import com.weather.widget.WeatherRequestTask;
import com.weather.widget.WidgetWeatherActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

@SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
public final class WeatherWidgetView extends BlurConstraintLayoutWidget implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener, CloverParticle, PetalParticle {
    public final Context context;
    public final AppCompatImageView expandButton;

    public final LinearLayout forecastContainer;
    public final ConstraintLayout refreshContainer;
    public final ForecastAdapter forecastAdapter;
    // The place the weather was read for; it may be null when no location is stored, and calls
    // that dereference it then fail inside their catch blocks.
    public WeatherLoader location;

    // The latest unit-change request, kept so that a newer request can cancel it.
    public WeatherRequestTask refreshTask;
    // The last parsed weather; it stays null if the constructor's cache parse fails, and only a
    // non-null parse replaces it.
    public WeatherData weather;


    // Auto-refresh period in milliseconds: the hour count from preference_auto_refresh times
    // 3600000.
    public int refreshInterval;
    // Set to the current time only when the unit preference changes, and zero until then.
    public long lastUpdateTime;
    public boolean expanded;
    // This flag and hasHistory both become true on the first non-null applyWeather; hasHistory
    // then adds the have_history extra when the activity is opened.
    public boolean dataLoaded = false;
    public boolean hasHistory = false;
    // Selects Celsius for the high/low text and is copied into the adapter's convertUnits.
    public boolean useCelsius = true;
    public final TextView cityText;

    public final TextView highLowText;

    public final TextView updateTimeText;

    public final TextView conditionText;

    public final TextView currentTempText;
    public final TextView headerTempText;

    public final View headerView;

    public final ImageView conditionIcon;

    public SharedPreferences prefs;

    public WeatherWidgetView(Context context) {
        super(context, null);
        this.location = WidgetWeatherActivity.readLocation(WidgetWeatherActivity.getWidgetPreferences(context), null);
        try {
            // Any parse failure is swallowed, leaving weather null until a later reply or
            // onUpdated supplies one.
            this.weather = TextureLoader.parseWeather(WidgetWeatherActivity.getCachedWeather(context.getSharedPreferences("widget_weather_preference", 0)), this.location);
        } catch (Exception ignored) {
        }

        this.refreshInterval = 3600000;
        this.lastUpdateTime = 0;

        this.context = context;
        if (context instanceof Launcher) {
            this.prefs = ((Launcher) context).getSharedPrefs();
        } else {
            // Any other context reads the same launcher preferences file.
            this.prefs = Utilities.getPrefs(context);
        }
        // Registered here and again on every attach; onDetachedFromWindow removes it.
        prefs.registerOnSharedPreferenceChangeListener(this);
        dataLoaded = false;

        // At construction the unit comes from the widget preference file as "C", or "F" by
        // default; later changes arrive through the launcher key preference_unit, where 1 means
        // Celsius.
        String unit = getContext().getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE).getString("unit", "F");
        useCelsius = unit.equals("C");

        // the preference holds hours
        refreshInterval = readIntPreference("preference_auto_refresh") * 3600000;
        LayoutInflater.from(context).inflate(R.layout.forecast, this, true);

        headerView = findViewById(R.id.forecast_header);
        cityText = findViewById(R.id.city);
        highLowText = findViewById(R.id.high_low);
        updateTimeText = findViewById(R.id.update_time);
        conditionText = findViewById(R.id.forecast_condition);
        currentTempText = findViewById(R.id.current_temp);
        headerTempText = findViewById(R.id.forecast_temp);
        expandButton = findViewById(R.id.expand_btn);
        conditionIcon = findViewById(R.id.condition_icon);
        forecastContainer = findViewById(R.id.forecast_container);
        RecyclerView forecastList = findViewById(R.id.recycler_view);
        refreshContainer = findViewById(R.id.refresh_text);
        // Six columns match the six-day cap in updateForecast, so every day fits in one row.
        forecastList.setLayoutManager(new GridLayoutManager(context, 6));
        forecastAdapter = new ForecastAdapter(context, useDarkText);
        forecastAdapter.convertUnits = useCelsius;

        forecastList.setAdapter(forecastAdapter);

        setOnClickListener(this);
        headerView.setOnClickListener(this);
        expandButton.setOnClickListener(this);
        getViewTreeObserver().addOnScrollChangedListener(new ScrollChangeListener());

        // The theme colour and alphas from the base widget are applied once here; refresh repeats
        // the colour part when the theme changes.
        int themeTextColor = getTextColor();
        TextView updateText = headerView.findViewById(R.id.updated_on);
        updateText.setTextColor(themeTextColor);
        cityText.setTextColor(themeTextColor);
        highLowText.setTextColor(themeTextColor);
        updateTimeText.setTextColor(themeTextColor);
        conditionText.setTextColor(themeTextColor);
        currentTempText.setTextColor(themeTextColor);
        headerTempText.setTextColor(themeTextColor);
        Drawable drawable = getResources().getDrawable(R.drawable.expand_more_24);
        expandButton.setImageDrawable(drawable);
        expandButton.setColorFilter(themeTextColor);
        // Drawable alpha takes 0 to 255, so the 0 to 1 primary alpha is scaled by 255; for
        // example, 0.6 becomes 153.
        drawable.setAlpha((int) (getPrimaryAlpha() * 255f));
        headerTempText.setAlpha(getPrimaryAlpha());
        highLowText.setAlpha(getSecondaryAlpha());
        conditionText.setAlpha(getSecondaryAlpha());
        currentTempText.setAlpha(getSecondaryAlpha());
    }

    @Override
    public void asyncRequestError(Exception ex) {
    }

    @Override
    public void asyncRequestSuccess(String result, int id) {
        // Only replies tagged 102, the code set on the unit-change request, are handled.
        if (id == 102) {
            Context context = getContext();
            SharedPreferences.Editor prefs = WidgetWeatherActivity.getWidgetPreferences(context).edit();
            // The raw reply is stored before it is parsed, so it is kept even when parsing below
            // throws.
            WidgetWeatherActivity.saveWeather(result, prefs);
            try {
                WeatherData data = TextureLoader.parseWeather(result, location);
                if (data != null) {
                    // A null parse keeps the previous weather, and applyWeather then does nothing.
                    weather = data;
                }
                this.applyWeather(data);
            } catch (Exception ignored) {
            }
        }
    }

    // Launcher preferences hold numbers as strings; a missing key gives "1", and a non-numeric
    // value also falls back to 1, so "3" gives 3 but "x" gives 1.
    public final int readIntPreference(String key) {
        int unit;
        try {
            unit = Integer.parseInt(prefs.getString(key, "1"));
        } catch (Throwable e) {
            unit = 1;
        }
        return unit;
    }

    // Maps at most the first six days to adapter items: high into title, low into subtitle, the
    // condition code parsed as an int into count, and day into key. A non-numeric code throws
    // NumberFormatException before the adapter is touched, and applyWeather's catch then leaves
    // the previous items shown.
    public final void updateForecast(ArrayList<DailyForecast> data) {
        ArrayList<ForecastItem> forecastItems = new ArrayList<>();
        for (int i = 0; i < 6 && i < data.size(); ++i) {
            DailyForecast forecast = data.get(i);
            ForecastItem item = new ForecastItem();
            item.title = forecast.high;
            item.subtitle = forecast.low;
            item.count = Integer.parseInt(forecast.code);
            item.key = forecast.day;
            forecastItems.add(item);
        }

        // The list is replaced whole, so a full notifyDataSetChanged redraws every cell.
        forecastAdapter.items = forecastItems;
        ForecastAdapter adapter = forecastAdapter;
        adapter.notifyDataSetChanged();
    }

    public final void updateCurrentViews() {
        try {
            if (weather != null) {
                WeatherCondition condition = weather.getCondition();
                // Prefers condition.text, then fallbackText; when both are empty the old text
                // stays.
                if (TextUtils.isEmpty((String) condition.text)) {
                    if (!TextUtils.isEmpty((String) condition.fallbackText)) {
                        conditionText.setText((String) condition.fallbackText);
                    }
                } else {
                    conditionText.setText((String) condition.text);
                }
                currentTempText.setText(getResources().getString(R.string.current_temp, (String) weather.getCurrent().temperature));
                // The icon comes from the location rather than the weather; 0 means no resource,
                // so the sunny drawable is used instead.
                int iconRes = location.getIconRes();
                if (iconRes == 0) {
                    iconRes = R.drawable.forecast_sunny;
                }
                conditionIcon.setImageResource(iconRes);
                cityText.setText(location.city);
                updateTimeText.setText(weather.updateTime);
                // With no daily entries the high/low text keeps its previous value.
                if (weather.forecast.size() <= 0) {
                    return;
                }
                DailyForecast today = (DailyForecast) weather.forecast.get(0);
                // Shows low first, then high; with useCelsius set both values pass through
                // toCelsius, otherwise they are shown as stored.
                String highAndLow = useCelsius ? WidgetWeatherActivity.toCelsius(today.low) + "\u00B0" + " / " + WidgetWeatherActivity.toCelsius(today.high) + "\u00B0" : today.low + "\u00B0" + " / " + today.high + "\u00B0";
                highLowText.setText(highAndLow);
            }
        } catch (Throwable ex) {
            // Any failure, such as a null location, is only logged, so views set before it show
            // new values and the rest keep their old ones.
            ex.printStackTrace();
        }
    }

    // A null argument is ignored entirely; otherwise this marks data as loaded, shows the expand
    // button, fills the header and, if daily entries exist, fills the grid.
    public final void applyWeather(WeatherData weather) {
        if (weather != null) {
            findViewById(R.id.weather_progress).setVisibility(View.VISIBLE);
            headerView.setVisibility(View.GONE);
            try {
                hasHistory = true;
                dataLoaded = true;
                expandButton.setVisibility(View.VISIBLE);
                // Reads the field rather than the argument; every caller here has made them the
                // same object first.
                updateTimeText.setText(this.weather.updateTime);
                updateCurrentViews();
                ArrayList<DailyForecast> forecast = weather.forecast;
                if (forecast == null || forecast.isEmpty()) return;
                updateForecast(forecast);
            } catch (Throwable ignored) {
            }
        }
    }

    // Runs on every attach and after onUpdated; applyWeather below refreshes the same views
    // whenever weather is non-null, so the timed branch only adds an extra pass. 21600000 ms is
    // six hours.
    public final void reloadWeather() {
        refreshContainer.setVisibility(View.VISIBLE);
        if (dataLoaded && System.currentTimeMillis() < refreshInterval && System.currentTimeMillis() - lastUpdateTime < 21600000) {
            updateCurrentViews();
        }
        applyWeather(weather);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        prefs.registerOnSharedPreferenceChangeListener(this);
        reloadWeather();
    }

    @Override
    public void onClick(View v) {
        Objects.toString(v);
        switch (v.getId()) {
            // Registers this view with the activity before starting it, so the activity can call
            // onUpdated on it.
            case R.id.weather_data_container:
            case R.id.forecast_header: {
                Intent intent = new Intent(context, WidgetWeatherActivity.class);
                if (hasHistory) {
                    intent.putExtra("have_history", true);
                }
                WidgetWeatherActivity.setWeatherListener(this);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which an activity start needs when
                // the context is not an activity.
                intent.addFlags(268435456);
                context.startActivity(intent);
                break;
            }
            case R.id.expand_btn:
                // Toggles the flag; the arrow turns to 90 degrees when open and back to 0 when
                // closed, over 268 ms, while the container animates.
                expanded = (expanded ^ true);
                if (expanded) {
                    expandButton.animate().rotation(90.0f).setDuration(268L).start();
                    animateExpand(forecastContainer, true);
                } else {
                    expandButton.animate().rotation(0.0f).setDuration(268L).start();
                    animateExpand(forecastContainer, false);
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering the listener balances the registration in onAttachedToWindow.
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null) {

            switch (key) {
                case "preference_unit":
                    // Here 1 means Celsius, and readIntPreference's fallback of 1 also means
                    // Celsius.
                    useCelsius = readIntPreference(key) == 1;
                    forecastAdapter.convertUnits = useCelsius;
                    forecastAdapter.notifyDataSetChanged();
                    // The timestamp that reloadWeather's six-hour check reads.
                    lastUpdateTime = System.currentTimeMillis();
                    // A fresh request needs a city code; without one, only the unit flag changes.
                    if (location != null && !TextUtils.isEmpty(location.cityCode)) {
                        String query = TextureLoader.buildQuery(location);
                        AsyncTask asyncTask = refreshTask;
                        if (asyncTask != null) {
                            // Cancels the previous request if one is held, passing true to
                            // interrupt it only when it is not already cancelled, so that only the
                            // newest request keeps running.
                            asyncTask.cancel(!asyncTask.isCancelled());
                        }
                        refreshTask = new WeatherRequestTask();
                        // The task holds this view weakly, so it does not keep the view alive, and
                        // 102 is the code that asyncRequestSuccess accepts.
                        refreshTask.viewRef = new WeakReference<>(this);
                        refreshTask.requestCode = 102;
                        refreshTask.execute(query);
                    }
                    break;
                case "city":
                case "current_temp":
                    updateCurrentViews();
                    break;
                case "preference_auto_refresh":
                    // Hours become milliseconds; for example, "2" gives 7200000.
                    refreshInterval = readIntPreference(key) * 3600000;
                    break;
            }
        }
    }

    @Override
    public void onUpdated(WeatherLoader weather) {
        Context context = this.context;
        WeatherLoader location = WidgetWeatherActivity.readLocation(WidgetWeatherActivity.getWidgetPreferences(context), null);
        if (location != null) {
            this.location = location;
            try {
                WeatherData data = TextureLoader.parseWeather(WidgetWeatherActivity.getCachedWeather(WidgetWeatherActivity.getWidgetPreferences(context)), location);
                if (data != null) {
                    this.weather = data;
                    this.reloadWeather();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refresh(boolean animated) {
        super.refresh(animated);
        if (expandButton != null) {
            expandButton.setColorFilter(getTextColor());
        }
        forecastAdapter.lightMode = animated;

        int themeTextColor = getTextColor();
        TextView updateText = headerView.findViewById(R.id.updated_on);
        updateText.setTextColor(themeTextColor);
        cityText.setTextColor(themeTextColor);
        highLowText.setTextColor(themeTextColor);
        updateTimeText.setTextColor(themeTextColor);
        conditionText.setTextColor(themeTextColor);
        currentTempText.setTextColor(themeTextColor);
        headerTempText.setTextColor(themeTextColor);
        Drawable drawable = getResources().getDrawable(R.drawable.expand_more_24);
        expandButton.setImageDrawable(drawable);
        expandButton.setColorFilter(themeTextColor);

        // Rebinds every grid cell after lightMode changes.
        forecastAdapter.notifyDataSetChanged();
    }
}
