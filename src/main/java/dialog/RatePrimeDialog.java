package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Asks the user to rate the app; the confirm and cancel buttons run their actions and close the dialog. */
public class RatePrimeDialog extends Dialog {
    public final TextView titleView;
    public final TextView messageView;
    public Runnable confirmAction;
    public Runnable cancelAction;

    public RatePrimeDialog(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        messageView = new TextView(activity);
        layout.addView(titleView);
        layout.addView(messageView);
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> finish(confirmAction));
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finish(cancelAction));
        layout.addView(confirm);
        layout.addView(cancel);
        setContentView(layout);
    }

    private void finish(Runnable action) {
        dismiss();
        if (action != null) {
            action.run();
        }
    }
}
