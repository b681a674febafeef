package app.dispatch;

import android.view.View;

import app.weather.widget.ContentViewHolder;
import com.android.customization.model.mode.DarkModeSectionController;

/**
 * Kind 10: clears the top padding of a ContentViewHolder's content when it has events; kind 11:
 * stops a DarkModeSectionController listening for power-save changes.
 */
public final class RunTask implements Runnable {
    public final Object target;
    public final int kind;

    public RunTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            View contentView = ((ContentViewHolder) target).contentView;
            contentView.setPadding(contentView.getPaddingLeft(), 0, contentView.getPaddingRight(), contentView.getPaddingBottom());
        } else if (kind == 11) {
            DarkModeSectionController controller = (DarkModeSectionController) target;
            if (controller.context != null) {
                try {
                    controller.context.unregisterReceiver(controller.refreshTask);
                } catch (IllegalArgumentException notRegistered) {
                    // it was never registered (the lifecycle had not started)
                }
            }
        }
    }
}
