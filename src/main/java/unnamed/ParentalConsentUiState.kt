/*
 * Parental consent form state: entered fields, birth date error, continue and submitting flags,
 * and onboarding progress.
 */
package unnamed

data class ParentalConsentUiState(
    val name: String,
    val dateOfBirth: String,
    val email: String,
    val dateOfBirthError: String?,
    val isContinueBtnEnabled: Boolean,
    val isSubmitting: Boolean,
    val progress: OnboardingProgress
)
