package app.widget2;

/** One calendar event shown by a widget: its title, its time range text (null for all-day) and its color. */
public class CalendarEvent {
    public final String title;
    public final String timeText;
    public final String color;

    public CalendarEvent(String title, String timeText, String color) {
        this.title = title;
        this.timeText = timeText;
        this.color = color;
    }

    /** A placeholder row holding only a text, such as "no events". */
    public CalendarEvent(String title) {
        this(title, null, null);
    }
}
