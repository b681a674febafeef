package com.weather.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.os14.draggablegridviewpager.ClickDispatcher;
import com.welrovan.os14.launcher.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The weather screen, and the shared weather store of the widgets: the last reading is kept in
 * the "widget_weather_preference" prefs, and widgets register to hear when it changes. The weather
 * service is a placeholder host, answered by the local server when one is set (Request.baseUrl).
 * On opening, the screen fetches the reading for the device's last known location and stores it.
 */
public class WidgetWeatherActivity extends AppCompatActivity implements PetalParticle {
    public static final String PREFS = "widget_weather_preference";
    static final ArrayList<WeakReference<CloverParticle>> listeners = new ArrayList<>();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public WeatherLoader weatherLoader;
    public WeatherLocation location = new WeatherLocation();
    public String cacheName;
    public String dataKey;
    public View autoClickView;
    public final Updater weatherUpdater = new Updater();

    /** Refreshes the screen's reading. */
    public final class Updater {
        public void update() {
            requestWeatherUpdate(WidgetWeatherActivity.this);
        }
    }

    public static final String SERVICE_URL = "https://weather.example/forecast.json";

    /** The weather service's address for a city. */
    public static String serviceUrl(String cityCode) {
        return placeUrl("city=" + cityCode);
    }

    /** The weather service's address for a place's query ("lat=..&lon=.." or "city=.."). */
    public static String placeUrl(String place) {
        return com.lib.request.Request.baseUrl(SERVICE_URL) + "?" + place;
    }

    public static SharedPreferences getWeatherPrefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SharedPreferences settingsOf(Context context) {
        return getWeatherPrefs(context);
    }

    /** The chosen city's code, else the city of the stored reading; empty when there is neither. */
    public static String cityCodeOf(SharedPreferences prefs) {
        String code = prefs.getString("city_code", "");
        WeatherLoader stored = TextUtils.isEmpty(code) ? getWeatherInfo(prefs, null) : null;
        return stored != null && stored.cityCode != null ? stored.cityCode : code;
    }

    /** The stored reading, or null when none is stored; a non-empty city overrides the stored one. */
    public static WeatherLoader getWeatherInfo(SharedPreferences prefs, String city) {
        String json = prefs.getString("weather_data", null);
        WeatherLoader loader = json == null ? null : WeatherLoader.fromJson(json);
        if (loader != null && !TextUtils.isEmpty(city)) {
            loader.city = city;
        }
        return loader;
    }

    public static WeatherLoader loadWeatherInfo(SharedPreferences prefs, String city) {
        return getWeatherInfo(prefs, city);
    }

    public static long getLastUpdateTime(SharedPreferences prefs) {
        return prefs.getLong("time_stamp", 0L);
    }

    public static void saveWeatherData(String data, SharedPreferences.Editor editor) {
        editor.putString("weather_data", data).putLong("time_stamp", System.currentTimeMillis()).apply();
    }

    public static String readData(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
    }

    public static String readWeatherCache(String path) throws Exception {
        return readData(path);
    }

    public static synchronized void addWeatherListener(CloverParticle listener) {
        listeners.add(new WeakReference<>(listener));
    }

    /** Fetches a new reading for the city, then tells every registered widget. */
    public static void requestWeatherUpdate(Context context) {
        SharedPreferences prefs = getWeatherPrefs(context);
        if (TextUtils.isEmpty(cityCodeOf(prefs))) {
            notifyListeners(getWeatherInfo(prefs, null));
            return;
        }
        WeatherRequestTask task = new WeatherRequestTask();
        task.viewRef = new WeakReference<>(new PetalParticle() {
            @Override
            public void asyncRequestSuccess(String data, int serviceId) {
                saveWeatherData(data, prefs.edit());
                notifyListeners(WeatherLoader.fromJson(data));
            }

            @Override
            public void asyncRequestError(Exception e) {
                notifyListeners(getWeatherInfo(prefs, null));
            }
        });
        task.execute(serviceUrl(cityCodeOf(prefs)));
    }

    static synchronized void notifyListeners(WeatherLoader loader) {
        for (Iterator<WeakReference<CloverParticle>> it = listeners.iterator(); it.hasNext(); ) {
            CloverParticle listener = it.next().get();
            if (listener == null) {
                it.remove();
            } else {
                listener.onUpdated(loader);
            }
        }
    }

    /** Counts taps on weather widgets. */
    public static void recordWidgetClick(View widget) {
        SharedPreferences prefs = getWeatherPrefs(widget.getContext());
        prefs.edit().putInt("widget_clicks", prefs.getInt("widget_clicks", 0) + 1).apply();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, WidgetWeatherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_weather);
        refreshView = findViewById(R.id.weather_refresh);
        refreshView.setOnClickListener(new ClickDispatcher(this, 1));
        refreshAnimation.setDuration(1000L);
        refreshAnimation.setRepeatCount(Animation.INFINITE);
        weatherLoader = getWeatherInfo(getWeatherPrefs(this), null);
        if (weatherLoader != null) {
            showReading(getCachedWeather(getWeatherPrefs(this)));
        }
        requestLocation();
    }
    public int requestType;
    public boolean isManualRefresh;
    public View refreshView;
    public final Animation refreshAnimation = new RotateAnimation(0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    /** Asks the weather service for a new reading for the device's place, else for the loader's city. */
    public void loadWeather(WeatherLoader loader, Context context) {
        WeatherRequestTask task = new WeatherRequestTask();
        task.viewRef = new WeakReference<>(this);
        task.execute(location.locationKey != null ? placeUrl(location.locationKey) : serviceUrl(loader.cityCode));
    }

    /** Loads the weather for the device's last known location (asking for location access first). */
    public void requestLocation() {
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
        }
        if (last == null) {
            asyncRequestError(null);
            return;
        }
        location.locationKey = "lat=" + last.getLatitude() + "&lon=" + last.getLongitude();
        loadWeather(weatherLoader != null ? weatherLoader : new WeatherLoader(), this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            asyncRequestError(null);
        }
    }

    /** A reading came: it is stored where the widgets read it, they are told, and it is shown. */
    @Override
    public void asyncRequestSuccess(String data, int serviceId) {
        WeatherLoader reading = WeatherLoader.fromJson(data);
        if (reading == null) {
            asyncRequestError(null);
            return;
        }
        saveWeatherData(data, getWeatherPrefs(this).edit());
        weatherLoader = reading;
        notifyListeners(reading);
        showReading(data);
        findViewById(R.id.weather_message).setVisibility(View.GONE);
    }

    /** No location or no answer: what was shown stays, with a line saying no reading came. */
    @Override
    public void asyncRequestError(Exception e) {
        refreshView.clearAnimation();
        findViewById(R.id.weather_message).setVisibility(View.VISIBLE);
    }

    /** Shows the city, condition, temperature and the days of a reading in the service's form. */
    void showReading(String data) {
        refreshView.clearAnimation();
        try {
            WeatherData weather = com.bumptech.glide.TextureLoader.parseWeather(data, weatherLoader);
            ((TextView) findViewById(R.id.weather_city)).setText(weatherLoader.city);
            ((TextView) findViewById(R.id.weather_condition)).setText(weatherLoader.description);
            ((TextView) findViewById(R.id.weather_temp)).setText(getString(R.string.current_temp, weatherLoader.temperature));
            StringBuilder days = new StringBuilder();
            for (DailyForecast day : weather.forecast) {
                days.append(day.day).append("  ").append(day.low).append("\u00B0 / ").append(day.high).append("\u00B0\n");
            }
            ((TextView) findViewById(R.id.weather_days)).setText(days.toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static SharedPreferences getWidgetPreferences(Context context) {
        return getWeatherPrefs(context);
    }

    public static WeatherLoader readLocation(SharedPreferences prefs, String city) {
        return getWeatherInfo(prefs, city);
    }

    public static String getCachedWeather(SharedPreferences prefs) {
        return prefs.getString("weather_data", null);
    }

    public static void saveWeather(String data, SharedPreferences.Editor editor) {
        saveWeatherData(data, editor);
    }

    public static void setWeatherListener(CloverParticle listener) {
        addWeatherListener(listener);
    }

    /** Fahrenheit text to rounded Celsius text; text that is not a number is returned as it is. */
    public static String toCelsius(String fahrenheit) {
        try {
            return String.valueOf(Math.round((Float.parseFloat(fahrenheit) - 32f) * 5f / 9f));
        } catch (NumberFormatException | NullPointerException e) {
            return fahrenheit;
        }
    }

    public static void start(Context context) {
        launch(context);
    }

    /** A weather view opened this screen: the tap is counted like a widget tap. */
    public static void onStarted(View weatherView) {
        recordWidgetClick(weatherView);
    }
}
