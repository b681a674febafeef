/*
 * Runnable that adds a configured widget to the screen and then leaves spring-loaded drag mode.
 * The container and screen come from the launcher's pending add info.
 */
package com.welrovan.os14.launcher;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;

final class Launcher$14 implements Runnable {
    final int appWidgetId;
    final AppWidgetHostView layout;
    final int resultCode;
    final Launcher launcher;

    public Launcher$14(int appWidgetId, int resultCode, AppWidgetHostView layout, Launcher launcher) {
        this.launcher = launcher;
        this.appWidgetId = appWidgetId;
        this.layout = layout;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        boolean successfulDrop = false;
        // The widget is added whatever the result code is; only the exit flag depends on it.
        Launcher.addWidgetToScreen(launcher, appWidgetId, Launcher.getPendingAddInfo(launcher).container,
                Launcher.getPendingAddInfo(launcher).screenId,
                layout, Launcher.getPendingWidgetInfo(launcher));
        // Any nonzero result code counts as a successful drop. For example, 0 reports failure and
        // -1 reports success.
        if (resultCode != 0) {
            successfulDrop = true;
        }

        launcher.exitSpringLoadedDragModeDelayed(successfulDrop, false);
    }
}
