/*
 * Analytics event with no data, named "how_to_listen_btn", though toString prints
 * "HowToListenBtn". equals accepts any instance and hashCode is constant, so all instances are
 * equal.
 */
package unnamed;

public final class HowToListenButtonEvent implements com.rentavo.analytics.AnalyticsEvent {
    public static final HowToListenButtonEvent INSTANCE = new HowToListenButtonEvent();

    @Override
    public final String getName() {
        return "how_to_listen_btn";
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HowToListenButtonEvent)) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        return -1248320420;
    }
    
    @Override
    public final String toString() {
        return "HowToListenBtn";
    }
}
