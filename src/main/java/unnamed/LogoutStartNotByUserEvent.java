/*
 * Singleton analytics event with the fixed name logout_start_not_by_user. All instances are equal
 * and share one constant hash, and toString gives a label that differs from the event name.
 */
package unnamed;

public final class LogoutStartNotByUserEvent implements AnalyticsEvent2 {
    public static final LogoutStartNotByUserEvent INSTANCE = new LogoutStartNotByUserEvent();

    @Override
    public final String getName() {
        return "logout_start_not_by_user";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LogoutStartNotByUserEvent)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1896738353;
    }

    @Override
    public final String toString() {
        return "LogoutStartNotByUser";
    }
}
