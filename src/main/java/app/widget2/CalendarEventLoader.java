package app.widget2;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;

/** Holds the next week's calendar events for a widget; a RunTask of mode 15 fills events from the calendar. */
public class CalendarEventLoader {
    public final Context context;
    public final ArrayList<CalendarEvent> events = new ArrayList<>();

    public CalendarEventLoader(Context context) {
        this.context = context;
    }

    public Resources getResources() {
        return context.getResources();
    }
}
