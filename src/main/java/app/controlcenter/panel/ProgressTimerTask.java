/*
 * Timer task that posts message 0 to the panel's handler, so the progress update runs on the
 * handler's thread, not on the timer thread.
 */
package app.controlcenter.panel;

import android.os.Message;

import com.welrovan.controlcenter.ControlCenterPanel;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    public final ControlCenterPanel panel;

    public ProgressTimerTask(ControlCenterPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        // A new Message is built on each tick, and the handler's mode decides what message 0
        // means.
        Message msg = new Message();
        msg.what = 0;
        panel.handler.sendMessage(msg);
    }
}
