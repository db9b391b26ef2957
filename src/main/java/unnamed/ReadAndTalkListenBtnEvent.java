/*
 * Analytics event for the article listen button, carrying one property: the chosen listen mode's
 * value. The event name is fixed, and equality and hash depend only on mode.
 */
package unnamed;

import com.rentavo.analytics.AnalyticsEvent$ReadAndTalkListenBtn$ListenMode;

import java.util.Map;

public final class ReadAndTalkListenBtnEvent implements AnalyticsEvent2 {
    public final Map properties;
    public final AnalyticsEvent$ReadAndTalkListenBtn$ListenMode mode;

    public ReadAndTalkListenBtnEvent(AnalyticsEvent$ReadAndTalkListenBtn$ListenMode mode) {
        this.mode = mode;
        // The map is built once here, so getProperties returns the same map on every call.
        this.properties = HashUtils.mapOf("mode", mode.value);
    }

    @Override
    public final String getName() {
        return "cbc_article_listen_btn";
    }

    @Override
    public final Map getProperties() {
        return this.properties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ReadAndTalkListenBtnEvent) && this.mode == ((ReadAndTalkListenBtnEvent) obj).mode;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.mode.hashCode();
    }

    @Override
    public final String toString() {
        // This label differs from the name that getName reports.
        return "ReadAndTalkListenBtn(mode=" + this.mode + ")";
    }
}
