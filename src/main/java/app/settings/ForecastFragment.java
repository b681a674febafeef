package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.TextureLoader;
import com.weather.widget.DailyForecast;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.blur.DispatchRunnable;
import app.dispatch.RunTask;

/** Lists the days of the cached weather forecast; reloads it off the UI thread (RunTask 14) each time it is shown. */
public class ForecastFragment extends Fragment {
    public final Source source = new Source();
    public final Mapper mapper = new Mapper();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private LinearLayout list;
    private boolean loaded;

    /** The weather JSON the weather screen cached, or null. */
    public static final class Source {
        public String load(Context context) {
            return context == null ? null : WidgetWeatherActivity.getWeatherPrefs(context).getString("weather_data", null);
        }
    }

    /** The forecast days of a weather JSON; none when it is missing or unreadable. */
    public static final class Mapper {
        public ArrayList<DailyForecast> map(String json) {
            try {
                return json == null ? new ArrayList<>() : TextureLoader.parseWeather(json, null).forecast;
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        list.post(new DispatchRunnable(this, 14));
    }

    /** Reloads the forecast; without force only when none was loaded yet. */
    public void update(boolean force) {
        if (force || !loaded) executor.execute(new RunTask(this, 14));
    }

    /** Shows one row a day ("Mon  60° / 75°"); may be called from any thread. */
    public void updateForecast(ArrayList<DailyForecast> days) {
        loaded = true;
        if (list == null) return;
        list.post(() -> {
            list.removeAllViews();
            for (DailyForecast day : days) {
                TextView row = new TextView(list.getContext());
                row.setText(day.day + "  " + day.low + "\u00B0 / " + day.high + "\u00B0");
                list.addView(row);
            }
        });
    }
}
