/*
 * Analytics event named onboarding_challenge_choice that carries the chosen English challenge as
 * its only property. The property map is built once in the constructor, and every getProperties
 * call returns that same map.
 */
package unnamed;

import com.rentavo.analytics.AnalyticsEvent;
import com.rentavo.analytics.AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge;

import java.util.Map;

import kotlin.Pair;

public final class OnboardingChallengeChoiceEvent implements AnalyticsEvent {
    public final UserEnglishChallenge userEnglishChallenge;
    public final Map properties;

    public OnboardingChallengeChoiceEvent(UserEnglishChallenge userEnglishChallenge) {
        this.userEnglishChallenge = userEnglishChallenge;
        // Single entry keyed user_english_challenge, holding the challenge object itself rather
        // than a string form of it.
        properties = kotlin.collections.MapsKt.mapOf(new Pair<>("user_english_challenge", userEnglishChallenge));
    }

    @Override
    public final String getName() {
        return "onboarding_challenge_choice";
    }

    @Override
    public final Map getProperties() {
        return properties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingChallengeChoiceEvent)) {
            return false;
        }
        // Challenges are compared by reference, and hashCode uses the same field, so equal events
        // always hash alike; hashCode needs a non-null challenge.
        return userEnglishChallenge == ((OnboardingChallengeChoiceEvent) obj).userEnglishChallenge;
    }

    @Override
    public final int hashCode() {
        return userEnglishChallenge.hashCode();
    }

    @Override
    public final String toString() {
        return "OnboardingChallengeChoice(userEnglishChallenge=" + userEnglishChallenge + ")";
    }
}
