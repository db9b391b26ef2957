/*
 * Analytics event with a fixed name and a single property, duration, which holds the constructor's
 * millisecond value. The property map is built once in the constructor and returned as is, and
 * equality and hashing depend only on durationMs.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BufferingTimeEvent
implements AnalyticsEvent2 {
    public final long durationMs;
    public final Map params;

    public BufferingTimeEvent(long durationMs) {
        this.durationMs = durationMs;
        Long boxedDuration = durationMs;
        // Example: new BufferingTimeEvent(1500) yields the properties {duration=1500}, with the
        // value boxed as a Long.
        this.params = MapsKt.mapOf(new Pair("duration", boxedDuration));
    }

    @Override
    public String getName() {
        return "onboarding_goal_video_buffering_time";
    }

    @Override
    public Map getProperties() {
        return this.params;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BufferingTimeEvent)) {
            return false;
        }
        BufferingTimeEvent bufferingTimeEvent = (BufferingTimeEvent)object;
        return this.durationMs == bufferingTimeEvent.durationMs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.durationMs);
    }

    @Override
    public String toString() {
        return "OnboardingGoalVideoBufferingTime(durationMs=" + this.durationMs + ")";
    }
}
