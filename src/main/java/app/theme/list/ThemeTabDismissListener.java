/*
 * When the filter popup closes, starts a new thread that runs an s_2 built from the activity,
 * false and 1, so that work runs off the UI thread.
 */
package app.theme.list;

import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;

public final class ThemeTabDismissListener implements PopupWindow.OnDismissListener {
    public final NewThemeTabActivity activity;

    public ThemeTabDismissListener(NewThemeTabActivity newThemeTabActivity) {
        this.activity = newThemeTabActivity;
    }

    public final void onDismiss() {
        NewThemeTabActivity activity = this.activity;
        activity.getClass();
        new Thread(new com.bumptech.glide.manager.s_2(activity, false, 1)).start();
    }
}
