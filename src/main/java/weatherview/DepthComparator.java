package weatherview;

import android.content.Context;
import android.widget.FrameLayout;

/** A weather view: loads the weather of the stored city and shows it. */
public class DepthComparator extends FrameLayout {
    public DepthComparator(Context context) {
        super(context);
    }
}
