package search;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Search bar widget: a tap starts the home activity's search. */
public class SearchWidget extends LauncherKKWidgetHostView {
    public SearchWidget(Context context) {
        super(context);
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setHint(android.R.string.search_go);
        addView(bar);
        setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onSearchRequested();
            }
        });
    }
}
