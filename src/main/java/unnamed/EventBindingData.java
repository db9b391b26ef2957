/*
 * Keeps four parts of an event binding: the event name, activity name, view path and view
 * parameters.
 */
package unnamed;

import com.facebook.appevents.codeless.internal.EventBinding$ActionType;
import com.facebook.appevents.codeless.internal.EventBinding$MappingMethod;

import java.util.ArrayList;

public final class EventBindingData {
    public final String activityName;
    public final String eventName;
    public final ArrayList path;
    public final ArrayList viewParameters;

    public EventBindingData(String eventName, EventBinding$MappingMethod method, EventBinding$ActionType type, String appVersion, ArrayList path, ArrayList viewParameters, String className, String pathType, String activityName) {
        // Seven arguments are null-checked through getClass(), which throws NullPointerException
        // on null; path and viewParameters are not checked, and method, type, appVersion,
        // className and pathType are checked but not kept.
        eventName.getClass();
        method.getClass();
        type.getClass();
        appVersion.getClass();
        className.getClass();
        pathType.getClass();
        activityName.getClass();
        this.eventName = eventName;
        this.path = path;
        this.viewParameters = viewParameters;
        this.activityName = activityName;
    }
}
