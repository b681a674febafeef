package com.bumptech.glide;

import com.weather.widget.DailyForecast;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the weather service's JSON ({"city", "city_code", "temp", "desc", "desc_fallback",
 * "update_time", "forecast": [{"day", "high", "low", "code"}]}) and builds its request address.
 */
public final class TextureLoader {
    private TextureLoader() {
    }

    public static WeatherData parseWeather(String json, WeatherLoader location) throws JSONException {
        JSONObject o = new JSONObject(json);
        WeatherData data = new WeatherData();
        data.current = WeatherLoader.fromJson(json);
        if (location != null) {
            data.locationName = location.city;
            data.locationKey = location.cityCode;
        }
        data.updateTime = o.optString("update_time");
        data.getCondition().text = o.optString("desc");
        data.getCondition().fallbackText = o.optString("desc_fallback");
        JSONArray days = o.optJSONArray("forecast");
        for (int i = 0; days != null && i < days.length(); i++) {
            JSONObject d = days.getJSONObject(i);
            DailyForecast day = new DailyForecast();
            day.day = d.optString("day");
            day.high = d.optString("high");
            day.low = d.optString("low");
            day.code = d.optString("code");
            data.forecast.add(day);
        }
        return data;
    }

    /** The service address with the location's city code. */
    public static String buildQuery(WeatherLoader location) {
        return com.weather.widget.WidgetWeatherActivity.serviceUrl(location.cityCode);
    }
}
