/*
 * Stateless analytics event named streak_overview_scrn; every instance equals every other, and the
 * fixed hashCode keeps hashing consistent with that equality.
 */
package unnamed;

public final class StreakOverviewScreen implements AnalyticsEvent2 {
    public static final StreakOverviewScreen INSTANCE = new StreakOverviewScreen();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof StreakOverviewScreen;
    }

    public int hashCode() {
        return 404303061;
    }

    @Override // unnamed.AnalyticsEvent2
    public String getName() {
        return "streak_overview_scrn";
    }

    public String toString() {
        return "StreakOverviewScreen";
    }
}
