package components;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/** Per-activity component states; an entry goes away with its activity. */
public final class ComponentRegistry {
    public static final Map<Activity, ComponentState> activityStates = new WeakHashMap<>();
}
