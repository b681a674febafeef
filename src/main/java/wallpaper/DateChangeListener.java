package wallpaper;

/** Told each minute (onTimeChange) and when the date or time zone changes (onDateChange). */
public interface DateChangeListener {
    void onTimeChange();

    void onDateChange();
}
