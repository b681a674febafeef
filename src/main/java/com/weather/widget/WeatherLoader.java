package com.weather.widget;

import org.json.JSONObject;

/** The weather of one city as the widgets show it; a negative code means no valid reading. */
public final class WeatherLoader {
    public String city;
    public String cityCode;
    public String temperature;
    public String description;
    public int code = -1;
    public int iconRes;

    /** Reads the stored JSON form ({"city", "city_code", "temp", "desc", "code"}); null if unreadable. */
    public static WeatherLoader fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            WeatherLoader w = new WeatherLoader();
            w.city = o.optString("city");
            w.cityCode = o.optString("city_code");
            w.temperature = o.optString("temp");
            w.description = o.optString("desc");
            w.code = o.optInt("code", -1);
            return w;
        } catch (Exception e) {
            return null;
        }
    }

    public int getCode() {
        return code;
    }

    /** The icon for the reading: sunny for codes below 4, cloudy below 8, rain above. */
    public int getIconRes() {
        if (iconRes != 0) {
            return iconRes;
        }
        return code < 4 ? android.R.drawable.ic_menu_day : code < 8 ? android.R.drawable.ic_menu_gallery
                : android.R.drawable.ic_dialog_alert;
    }
}
