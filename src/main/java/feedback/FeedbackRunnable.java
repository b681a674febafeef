package feedback;

import android.os.Handler;

/**
 * Hands the feedback service's data back to its screen (message 2 of the service's handler). No
 * feedback server is used: nothing is sent out.
 */
public final class FeedbackRunnable implements Runnable {
    final Handler handler;

    public FeedbackRunnable(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(2);
    }
}
