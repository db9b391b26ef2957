package unnamed;

/**
 * Stateless singleton: every instance is equal with a constant hash. getName and toString return
 * different strings.
 */
public final class UserProfileScreenKey implements AnalyticsEvent2 {
    public static final UserProfileScreenKey INSTANCE = new UserProfileScreenKey();

    @Override
    public final String getName() {
        return "me_scrn";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserProfileScreenKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 700372024;
    }

    @Override
    public final String toString() {
        return "UserProfileScreen";
    }
}
