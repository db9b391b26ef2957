/*
 * Stateless analytics event, used through the shared INSTANCE and reported as
 * onboarding_practice_time_goal_followup_scrn. Any two instances are equal, and the fixed hash
 * keeps that consistent.
 */
package unnamed;

import com.rentavo.analytics.AnalyticsEvent;

public final class OnboardingPracticeTimeGoalFollowupEvent implements AnalyticsEvent
{

    public static final OnboardingPracticeTimeGoalFollowupEvent INSTANCE = new OnboardingPracticeTimeGoalFollowupEvent();

    @Override
    public String getName() {
        return "onboarding_practice_time_goal_followup_scrn";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnboardingPracticeTimeGoalFollowupEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Any fixed number meets the equals contract here, because all instances compare equal.
        return 831223488;
    }

    @Override
    public String toString() {
        return "OnboardingPracticeTimeGoalFollowupScreen";
    }

}
