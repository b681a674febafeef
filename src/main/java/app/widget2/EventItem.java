package app.widget2;

/** One event row of the calendar widget: its title, time text (null for all-day) and calendar colour (hex RGB). */
public final class EventItem {
    public final String title;
    public final String time;
    public final String color;

    public EventItem(String title, String time, String color) {
        this.title = title;
        this.time = time;
        this.color = color;
    }
}
