/*
 * Plain holder for a key, title, subtitle and count, with no behaviour of its own.
 */
package app.weather.widget;

public final class ForecastItem {
    public String key;
    public String subtitle;
    public String title;
    public int count;
}
