/*
 * Handler for two message kinds. 2015 applies arg1 as the unread count on the icon named by
 * Launcher.gmail_icon_name. 3001 adds or removes a notification clone bitmap on the workspace
 * background and is skipped when that background is null.
 */
package com.welrovan.os14.launcher;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class Launcher$54 extends Handler {
    final Launcher owner;

    /**
     * With no Looper argument, the Handler binds to the looper of the thread that constructs it.
     */
    public Launcher$54(Launcher launcher) {
        this.owner = launcher;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        int what = msg.what;
        Launcher launcher = this.owner;
        if (what == 2015) {
            Launcher.updateUnreadCount(launcher, Launcher.gmail_icon_name, msg.arg1);
        } else if (what == 3001 && Launcher.getWorkspaceBackground(launcher) != null) {
            // arg1 of -1 means add, with the Bitmap in obj; any other arg1 is passed to
            // removeNotificationCloneBitmap.
            if (msg.arg1 != -1) {
                Launcher.getWorkspaceBackground(launcher).removeNotificationCloneBitmap(msg.arg1);
            } else {
                Launcher.getWorkspaceBackground(launcher).addNotificationCloneBitmap((Bitmap) msg.obj);
            }
        }
    }
}
