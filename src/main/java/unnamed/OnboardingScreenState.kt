package unnamed

/** The state of an onboarding screen that lists what the learner checks. */
sealed interface OnboardingScreenState {
    data object Initial : OnboardingScreenState
}
