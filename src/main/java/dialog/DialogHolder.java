package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A dialog whose close button dismisses it and drops its callback. */
public class DialogHolder extends Dialog {
    public View.OnClickListener callback;

    public DialogHolder(Context context) {
        super(context);
    }
}
