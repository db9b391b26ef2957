package unnamed

import com.rentavo.app.R

/**
 * The challenges the onboarding's challenge screen offers, in the order of their ids: the ids the
 * challenge choice event names (0 vocabulary … 6 comprehension) and the onboarding info's
 * `mainChallenge` keeps, each with its title.
 */
object OnboardingChallengeOptions {
    @JvmField
    val ALL: List<OnboardingChallengeData> =
        listOf(
            OnboardingChallengeData(0, R.string.onboarding_challenge_vocabulary),
            OnboardingChallengeData(1, R.string.onboarding_challenge_confidence),
            OnboardingChallengeData(2, R.string.onboarding_challenge_practice_time),
            OnboardingChallengeData(3, R.string.onboarding_challenge_practice_companion),
            OnboardingChallengeData(4, R.string.onboarding_challenge_grammar),
            OnboardingChallengeData(5, R.string.onboarding_challenge_pronunciation),
            OnboardingChallengeData(6, R.string.onboarding_challenge_comprehension),
        )
}
