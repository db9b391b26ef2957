package unnamed

/**
 * Where the age screen's flow stands: [isCompleted] once a row's selection has run its course,
 * which hides the minors confirmation and clears the selection (OnboardingAgeViewModel).
 */
data class UserFlowState(val isCompleted: Boolean = false)
