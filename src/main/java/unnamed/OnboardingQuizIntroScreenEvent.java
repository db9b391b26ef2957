/*
 * Singleton analytics event with the fixed name onboarding_quiz_intro_scrn. Every instance of the
 * class is equal and shares one constant hash, and toString returns a readable label rather than
 * the event name.
 */
package unnamed;

public final class OnboardingQuizIntroScreenEvent implements AnalyticsEvent2 {
    public static final OnboardingQuizIntroScreenEvent INSTANCE = new OnboardingQuizIntroScreenEvent();

    @Override
    public final String getName() {
        return "onboarding_quiz_intro_scrn";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnboardingQuizIntroScreenEvent)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 64451990;
    }

    @Override
    public final String toString() {
        return "OnboardingQuizIntroScreen";
    }
}
