/*
 * Immutable main-screen state: locale, force-update visibility, SSO sign-in progress and SSO
 * error.
 */
package unnamed

import com.rentavo.presentation.ui.sso.SsoSignInError

data class MainUiState(
    val locale: String,
    val isForceUpdateVisible: Boolean,
    val isSsoSignInInProgress: Boolean,
    val ssoError: SsoSignInError?,
)
