package refresh;

/** Refreshes the weather shown by a widget; posted once a second by a WeatherRefreshTask. */
public final class WeatherRefreshRunnable implements Runnable {
    public final Runnable refresh;

    public WeatherRefreshRunnable(Runnable refresh) {
        this.refresh = refresh;
    }

    @Override
    public void run() {
        refresh.run();
    }
}
