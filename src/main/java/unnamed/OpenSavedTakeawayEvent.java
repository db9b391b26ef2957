/*
 * Stateless analytics event with a fixed name, shared as INSTANCE. Every instance equals every
 * other, and hashCode returns one constant, so equal objects always hash alike.
 */
package unnamed;

public final class OpenSavedTakeawayEvent implements com.rentavo.analytics.AnalyticsEvent {
    public static final OpenSavedTakeawayEvent INSTANCE = new OpenSavedTakeawayEvent();

    @Override
    public String getName() {
        return "open_saved_takeaway";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OpenSavedTakeawayEvent;
    }

    @Override
    public int hashCode() {
        return 860431424;
    }

    @Override
    public String toString() {
        return "OpenSavedTakeaway";
    }
}
