/*
 * Signup screen state: credentials, an optional password error, and flags for the button, dialogs
 * and loading.
 */
package unnamed

data class SignupUiState(
    val email: String,
    val password: String,
    val passwordError: String?,
    val isContinueButtonEnabled: Boolean,
    val isEmailConfirmationVisible: Boolean,
    val isConfirmDialogEnabled: Boolean,
    val isDismissDialogEnabled: Boolean,
    val isLoading: Boolean,
)
