/*
 * Holds an event name and a parameter map together with a zzls value and a zzis value, all
 * assigned once in the constructor and exposed as final fields.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzis;
import com.google.android.gms.measurement.internal.zzls;

import java.util.Map;

public final class AnalyticsEvent {
    public final String name;
    public final Map params;
    public final zzls origin;
    public final zzis settings;

    public AnalyticsEvent(String name, Map params, zzls origin, zzis settings) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.settings = settings;
    }
}
