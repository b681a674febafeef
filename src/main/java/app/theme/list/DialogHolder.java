package app.theme.list;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Offers to watch a rewarded ad to unlock a prime theme. `listener` runs on the watch button;
 * `clickListener` runs when the countdown ends; `countdownText` shows the seconds left.
 */
public final class DialogHolder extends Dialog {
    public View.OnClickListener listener;
    public View.OnClickListener clickListener;
    public TextView countdownText;
    public int countdown = 3;

    public DialogHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        countdownText = new TextView(getContext());
        layout.addView(countdownText);
        Button watch = new Button(getContext());
        watch.setText(android.R.string.ok);
        watch.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
        layout.addView(watch);
        setContentView(layout);
    }
}
