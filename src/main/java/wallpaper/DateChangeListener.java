package wallpaper;

/** Told each minute (onTimeTick), when the time is set (onTimeChange) and when the date or time zone changes (onDateChange). */
public interface DateChangeListener {
    void onTimeChange();

    void onDateChange();

    void onTimeTick();

    /** Stops any per-second refresh the listener runs. */
    void removeSecondUpdate();
}
