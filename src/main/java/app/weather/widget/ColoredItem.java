/*
 * Holds a list entry with a name, an optional summary, a colour and a time. The four-argument
 * constructor parses textTimeRange as a decimal colour and falls back to 0xFFFF2222 on any parse
 * failure, including null.
 */
package app.weather.widget;

public final class ColoredItem {
    public final String name;
    public int color;
    public String summary;
    public long time;

    public ColoredItem(String name) {
        this.name = name;
    }

    public ColoredItem(String name, String textTemp, String textTimeRange, long time) {
        this.name = name;
        summary = textTemp;
        try {
            this.color = Integer.parseInt(textTimeRange);
        } catch (Exception e) {
            e.printStackTrace();
            this.color = 0xFFFF2222;
        }
        this.time = time;
    }
}
