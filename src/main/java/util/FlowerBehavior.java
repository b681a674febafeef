package util;

import android.app.ProgressDialog;
import android.content.Context;

/** Plain progress dialog shown while store themes load or a theme is applied. */
public class FlowerBehavior extends ProgressDialog {
    public FlowerBehavior(Context context) {
        super(context);
    }
}
