/*
 * Represents a single analytics event for the onboarding goal video, with a fixed event name.
 */
package unnamed;

public final class OnboardingGoalVideoPlay implements AnalyticsEvent2 {
    public static final OnboardingGoalVideoPlay INSTANCE = new OnboardingGoalVideoPlay();

    @Override
    public String getName() {
        return "onboarding_goal_video_play";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every instance of this class compares equal to every other.
        return !(obj instanceof OnboardingGoalVideoPlay) ? false : true;
    }

    public int hashCode() {
        // The constant hash matches the all-equal rule in equals.
        return 596945519;
    }

    public String toString() {
        return "OnboardingGoalVideoPlay";
    }
}
