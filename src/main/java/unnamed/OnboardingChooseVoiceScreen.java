/*
 * Singleton analytics event with the fixed name "onboarding_choose_voice_screen". Any two
 * instances are equal and share a constant hash. toString returns a label that is not the same as
 * the event name.
 */
package unnamed;

public final class OnboardingChooseVoiceScreen implements AnalyticsEvent2 {

    public static final OnboardingChooseVoiceScreen INSTANCE = new OnboardingChooseVoiceScreen();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof OnboardingChooseVoiceScreen)) {
            return false;
        }

        return true;
    }

    @Override
    public final String getName() {
        return "onboarding_choose_voice_screen";
    }

    @Override
    public final int hashCode() {
        return -904792050;
    }

    @Override
    public final String toString() {
        // Differs from getName(), so logs of this object do not show the analytics name.
        return "OnboardingChooseVoice";
    }
}
