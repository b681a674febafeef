/*
 * Forwards each change in active media sessions to ComposeWidgetView.handleActiveSessions,
 * together with the widget given at construction, so the static handler knows which widget to
 * update.
 */
package app.tasks;

import android.media.session.MediaSessionManager;

import com.welrovan.os14.launcher.widget.ComposeWidgetView;

import java.util.List;

public final class ActiveSessionsListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final ComposeWidgetView widget;

    public ActiveSessionsListener(ComposeWidgetView widget) {
        this.widget = widget;
    }

    @Override
    public final void onActiveSessionsChanged(List list) {
        ComposeWidgetView.handleActiveSessions(widget, list);
    }
}
