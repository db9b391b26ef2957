/*
 * Represents a single analytics event with a fixed name; one shared instance serves every use.
 */
package unnamed;

public final class StreakRepairContinueButton implements AnalyticsEvent2 {

    public static final StreakRepairContinueButton INSTANCE = new StreakRepairContinueButton();

    @Override
    public final String getName() {
        return "streak_repair_scrn_continue_btn";
    }

    @Override
    public final boolean equals(Object object) {
        // Any two instances of this class compare equal, which matches the constant hash code
        // below.
        if (this == object) return true;
        if (!(object instanceof StreakRepairContinueButton)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1363078284;
    }

    @Override
    public final String toString() {
        // This text differs from the name returned by getName.
        return "StreakRepairScreenContinueBtn";
    }
}
