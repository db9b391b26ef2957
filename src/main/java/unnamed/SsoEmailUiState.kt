/*
 * Data class grouping the email, two flags, an optional SsoSignInError and a resource id.
 */
package unnamed

import com.rentavo.presentation.ui.sso.SsoSignInError

data class SsoEmailUiState(
    val email: String,
    val isContinueEnabled: Boolean,
    val isLoading: Boolean,
    val ssoError: SsoSignInError?,
    val emailLoginCtaRes: Int,
)
