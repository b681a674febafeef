package app.notifications;

import adjust.ValueHost.Binding;

/**
 * One slider row of the icon edit sheet: the sheet its value goes to and the label showing it.
 */
public final class ScaleHolder {
    public final app.settings.icon.ValueHost host;
    public final Binding binding;

    public ScaleHolder(app.settings.icon.ValueHost host, Binding binding) {
        this.host = host;
        this.binding = binding;
    }
}
