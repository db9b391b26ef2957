/*
 * Analytics event for a chosen practice time. Its name and its single property key are the same
 * string, and the property value is the time.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class OnboardingPracticeTimeGoalChoice implements AnalyticsEvent2 {
    public final int time;
    public final Map parameters;

    public OnboardingPracticeTimeGoalChoice(int time) {
        this.time = time;
        // The map is built once here, so getProperties returns the same map on every call.
        this.parameters = kotlin.collections.MapsKt.mapOf(new Pair("onboarding_practice_time_goal_choice", Integer.valueOf(time)));
    }

    @Override
    public final String getName() {
        return "onboarding_practice_time_goal_choice";
    }

    @Override
    public final Map getProperties() {
        return this.parameters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingPracticeTimeGoalChoice)) {
            return false;
        }
        // Equality and hash use only time; parameters is derived from it, so equal events also
        // have equal properties.
        return this.time == ((OnboardingPracticeTimeGoalChoice) obj).time;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.time);
    }

    @Override
    public final String toString() {
        return "OnboardingPracticeTimeGoalChoice(time=" + this.time + ")";
    }
}
