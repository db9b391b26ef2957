/*
 * A stateless analytics key named "allowed_notifications". Any two instances compare equal, so
 * INSTANCE can stand in for every one.
 */
package unnamed;

public final class AllowedNotificationsKey implements AnalyticsEvent2 {
    public static final AllowedNotificationsKey INSTANCE = new AllowedNotificationsKey();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AllowedNotificationsKey);
    }

    @Override
    public final String getName() {
        return "allowed_notifications";
    }

    @Override
    public final int hashCode() {
        // The hash is constant so that it agrees with equals, which treats all instances as the
        // same key.
        return 1598217874;
    }

    @Override
    public final String toString() {
        return "AllowedNotifications";
    }
}
