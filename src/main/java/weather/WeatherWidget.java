package weather;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weather.widget.CloverParticle;
import com.weather.widget.WeatherLoader;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import app.actions.DispatchClickListener;

/** A home-screen weather widget: icon, temperature and city of the stored reading; a tap asks for a new one. */
public class WeatherWidget extends LauncherKKWidgetHostView implements CloverParticle {
    public final ImageView iconView;
    public final TextView temperatureText;
    public final TextView cityText;

    public WeatherWidget(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        iconView = new ImageView(context);
        temperatureText = new TextView(context);
        cityText = new TextView(context);
        row.addView(iconView);
        row.addView(temperatureText);
        row.addView(cityText);
        addView(row);
        onUpdated(WidgetWeatherActivity.getWeatherInfo(WidgetWeatherActivity.getWeatherPrefs(context), null));
        setOnClickListener(new DispatchClickListener(this, 16));
    }

    public static Context getWidgetContext(WeatherWidget widget) {
        return widget.getContext();
    }

    @Override
    public void onUpdated(WeatherLoader loader) {
        if (loader == null) {
            return;
        }
        if (loader.getCode() >= 0) {
            iconView.setImageResource(loader.getIconRes());
        }
        temperatureText.setText(loader.temperature);
        cityText.setText(loader.city);
    }
}
