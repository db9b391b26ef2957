package unnamed

import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext

/** What the SSO email screen sends its view model (SsoEmailViewModel.onIntent). */
sealed interface SsoEmailIntent

/** The flow the screen was opened from; it comes first. */
data class SsoFlowContextSelected(val context: SsoFlowContext) : SsoEmailIntent

/** The custom tab opened for the SSO login came back. */
data class SsoCustomTabResult(val outcome: SsoCustomTabOutcome) : SsoEmailIntent

data object ContinueClicked : SsoEmailIntent

/** Go on with email and password instead, the email prefilled. */
data object NextClicked : SsoEmailIntent

/** The error dialog was closed. */
data object ResetLoading : SsoEmailIntent

data object BackPressed : SsoEmailIntent

/** Back to the screen the flow started from. */
data object ReturnToStart : SsoEmailIntent
