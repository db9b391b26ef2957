/*
 * Stateless singleton analytics event with type key "streak_repair_popup". equals treats every
 * instance of the class as equal and hashCode returns a fixed value, so any instance matches
 * INSTANCE.
 */
package unnamed;

public final class StreakRepairPopup implements AnalyticsEvent2 {
    public static final StreakRepairPopup INSTANCE = new StreakRepairPopup();

    @Override
    public final String getTypeKey() {
        return "streak_repair_popup";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StreakRepairPopup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -282547825;
    }

    @Override
    public final String toString() {
        return "StreakRepairPopup";
    }
}
