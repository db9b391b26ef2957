/*
 * An analytics event for switching marketing push notifications, with a fixed name and one
 * selection property that is set at construction.
 */
package unnamed;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class MarketingNotificationsToggleEvent implements AnalyticsEvent2 {
    public final boolean enabled;
    public final Map properties;

    public MarketingNotificationsToggleEvent(boolean enabled) {
        this.enabled = enabled;
        // The selection value is "on" for true and "off" for false; the map is built once, so
        // getProperties returns the same instance each time.
        this.properties = MapsKt.mapOf(TuplesKt.to("selection", enabled ? "on" : "off"));
    }

    @Override
    public final String getName() {
        return "settings_push_notifications_marketing_toggle";
    }

    @Override
    public final Map getProperties() {
        return this.properties;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode depend only on enabled, so two events with the same choice are
        // interchangeable.
        return this == obj || (obj instanceof MarketingNotificationsToggleEvent && this.enabled == ((MarketingNotificationsToggleEvent) obj).enabled);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "SettingsPushNotificationsMarketingToggle(enabled=" + this.enabled + ")";
    }
}
