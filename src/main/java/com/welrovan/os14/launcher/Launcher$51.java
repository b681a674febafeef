/*
 * Thread named "deleteAppWidgetId" that frees one app-widget id through the owner's widget host
 * off the calling thread; like any Thread it can be started once.
 */
package com.welrovan.os14.launcher;

final class Launcher$51 extends Thread {
    final int val$appWidgetId;
    final Launcher this$0;

    public Launcher$51(Launcher launcher, int i) {
        super("deleteAppWidgetId");
        this.this$0 = launcher;
        this.val$appWidgetId = i;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        Launcher.getWidgetHost(this.this$0).deleteAppWidgetId(this.val$appWidgetId);
    }
}
