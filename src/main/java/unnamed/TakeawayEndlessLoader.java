/*
 * Stateless analytics event named takeaway_endless_loader; all instances are equal, the fixed
 * hashCode matches that equality, and toString returns a fixed label.
 */
package unnamed;

public final class TakeawayEndlessLoader implements AnalyticsEvent2 {
    public static final TakeawayEndlessLoader INSTANCE = new TakeawayEndlessLoader();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TakeawayEndlessLoader;
    }

    public int hashCode() {
        return 2063729354;
    }

    @Override // unnamed.AnalyticsEvent2
    public String getName() {
        return "takeaway_endless_loader";
    }

    public String toString() {
        return "TakeawayDisplayDataNullAfterRetrying";
    }
}
