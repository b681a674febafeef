package imageselect;

import android.app.Activity;

import java.util.Map;

import components.ComponentRegistry;
import components.ComponentState;

/** An activity that can pick an image for a widget; requests holds each such activity's pending pick. */
public interface ActivityImagePickObservable {
    Map<Activity, ComponentState> requests = ComponentRegistry.activityStates;
}
