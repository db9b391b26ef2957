/*
 * Immutable state of the login form: field values, per-field errors, visibility and loading flags,
 * and the active step.
 */
package unnamed

data class LoginUiState(
    val email: String,
    val password: String,
    val emailError: String?,
    val passwordError: String?,
    val isSsoButtonVisible: Boolean,
    val isLoginButtonEnabled: Boolean,
    val isLoading: Boolean,
    val isPasswordStep: Boolean
)
