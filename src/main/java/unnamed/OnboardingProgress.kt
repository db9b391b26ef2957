package unnamed

/**
 * Where an onboarding screen's progress bar runs, in percent of the visible screens: from [from]
 * to [to] as the screen shows (OnboardingFlowController.computeOnboardingProgress).
 */
data class OnboardingProgress(val from: Int, val to: Int) {
    companion object {
        /** A screen that is not among the visible ones: no progress. */
        val DEFAULT = OnboardingProgress(0, 0)
    }
}
