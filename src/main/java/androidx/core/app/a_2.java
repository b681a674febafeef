package androidx.core.app;

import android.view.SurfaceControlViewHost;
import android.view.View;

import app.longpress.LongPressDetector;
import app.weather.widget.ContentViewHolder;

import com.android.wallpaper.widget.LockScreenPreviewer;

/**
 * Runnables picked by mode: 8 fires a pending long press, 9 gives an empty schedule day its top
 * padding back, 12 releases a preview's surface view host, 14 releases the lock screen preview
 * renderer.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int mode;

    public a_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 8:
                ((LongPressDetector) target).performLongPress();
                return;
            case 9: {
                ContentViewHolder holder = (ContentViewHolder) target;
                View contentView = holder.eventList;
                // The counterpart of the task that clears the top padding when there are events.
                contentView.setPadding(contentView.getPaddingLeft(), holder.weekRowHeight,
                        contentView.getPaddingRight(), contentView.getPaddingBottom());
                return;
            }
            case 12:
                ((SurfaceControlViewHost) target).release();
                return;
            case 14:
                ((LockScreenPreviewer) target).mPreviewRenderer.release();
                return;
            default:
        }
    }
}
