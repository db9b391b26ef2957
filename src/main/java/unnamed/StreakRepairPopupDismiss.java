/*
 * Singleton analytics event named streak_repair_popup_dismiss, which carries no properties.
 */
package unnamed;

public final class StreakRepairPopupDismiss implements AnalyticsEvent2 {
    public static final StreakRepairPopupDismiss INSTANCE = new StreakRepairPopupDismiss();

    @Override
    public final String getName() {
        return "streak_repair_popup_dismiss";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any instance of this class equals any other, which keeps equality consistent with
            // the constant hash code.
            return obj instanceof StreakRepairPopupDismiss;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1474588165;
    }

    @Override
    public final String toString() {
        return "StreakRepairPopupDismiss";
    }
}
