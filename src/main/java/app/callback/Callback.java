package app.callback;

/** Asked to refresh its view soon; bursts of calls may collapse into one refresh. */
public interface Callback {
    void scheduleRefresh();
}
