/*
 * Analytics event with a fixed name and no state; any two instances compare equal.
 */
package unnamed;

public final class RolePlayDetailsScreen implements AnalyticsEvent2 {
    public static final RolePlayDetailsScreen INSTANCE = new RolePlayDetailsScreen();

    @Override
    public final String getName() {
        return "role_play_details_scrn";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RolePlayDetailsScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, which treats every instance of this class as equal.
        return 1873804402;
    }

    @Override
    public final String toString() {
        return "RolePlayDetailsScreen";
    }
}
