/*
 * Handler on a caller-chosen looper. For message 2015 it computes the unread count on that looper
 * and sends it as arg1 of a fresh 2015 message to launcher.mHandler.
 */
package com.welrovan.os14.launcher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class Launcher$53 extends Handler {
    final Launcher owner;

    public Launcher$53(Launcher launcher, Looper looper) {
        super(looper);
        this.owner = launcher;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 2015) {
            Launcher launcher = this.owner;
            // Clears queued 2015 messages on mHandler first, so several requests in a row deliver
            // one count.
            launcher.mHandler.removeMessages(2015);
            Message m2 = launcher.mHandler.obtainMessage(2015);
            m2.arg1 = Launcher.getUnreadCount(launcher);
            launcher.mHandler.sendMessage(m2);
        }
    }
}
