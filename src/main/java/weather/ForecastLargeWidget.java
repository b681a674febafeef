package weather;

import android.content.Context;

/** Large forecast weather widget (4x4). */
public class ForecastLargeWidget extends ForecastWidget {
    public ForecastLargeWidget(Context context) {
        super(context);
    }
}
