/*
 * Singleton AnalyticsEvent2 with a fixed event name; any two instances compare equal and share one
 * constant hash code.
 */
package unnamed;

public final class StreakSetGoalScreenDismissButton implements AnalyticsEvent2 {
    public static final StreakSetGoalScreenDismissButton INSTANCE = new StreakSetGoalScreenDismissButton();

    @Override
    public final String getName() {
        // getName and toString return different strings.
        return "streak_set_goal_scrn_dismiss_btn";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the class, since the object carries no state.
        if (!(other instanceof StreakSetGoalScreenDismissButton)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 975990307;
    }

    @Override
    public final String toString() {
        return "StreakSetGoalScreenDismissBtn";
    }
}
