/*
 * Stateless analytics event with a fixed name and a shared INSTANCE. Any instance equals any
 * other, and hashCode is a constant so it agrees with that equality.
 */
package unnamed;

public final class PaywallErrorScreen
implements AnalyticsEvent2 {
    public static final PaywallErrorScreen INSTANCE = new PaywallErrorScreen();

    @Override
    public String getName() {
        return "paywall_error_scrn";
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof PaywallErrorScreen)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1993921972;
    }

    @Override
    public String toString() {
        return "PaywallErrorScreen";
    }
}
