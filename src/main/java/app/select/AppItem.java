package app.select;

import android.content.ComponentName;

/** A launchable app in the app selection list, and whether the user has ticked it. */
public class AppItem {
    public final String label;
    public final ComponentName componentName;
    public boolean selected;

    public AppItem(String label, ComponentName componentName) {
        this.label = label;
        this.componentName = componentName;
    }

    @Override
    public String toString() {
        return label;
    }
}
