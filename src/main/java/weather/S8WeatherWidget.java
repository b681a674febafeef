package weather;

import android.content.Context;

/** Galaxy S8-style weather widget (2x1). */
public class S8WeatherWidget extends WeatherWidget {
    public S8WeatherWidget(Context context) {
        super(context);
    }
}
