/*
 * A stateless analytics event named app_foregrounded with a shared INSTANCE; equality is by type
 * alone, so any two instances are equal and all share one constant hash code.
 */
package unnamed;

/**
 * Event triggered when the app is brought to the foreground.
 */
public final class AppForegroundedEvent implements AnalyticsEvent2 {
    public static final AppForegroundedEvent INSTANCE = new AppForegroundedEvent();

    @Override
    public String getName() {
        return "app_foregrounded";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppForegroundedEvent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 872377393;
    }

    public String toString() {
        return "AppForegrounded";
    }
}
