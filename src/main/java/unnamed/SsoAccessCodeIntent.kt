package unnamed

import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext

/** What the SSO access code screen sends its view model (SsoAccessCodeViewModel.handleIntent). */
sealed interface SsoAccessCodeIntent {
    data class CodeChanged(val code: String) : SsoAccessCodeIntent

    data object ContinueClicked : SsoAccessCodeIntent

    /** The not-supported dialog's try again. */
    data object RetryClicked : SsoAccessCodeIntent

    data object BackClicked : SsoAccessCodeIntent

    /** The dialog's sign-up answer. */
    data object SignUpClicked : SsoAccessCodeIntent

    /** The dialog's log-in answer. */
    data object LoginClicked : SsoAccessCodeIntent

    /** The flow the screen was opened from; it comes first. */
    data class SsoFlowContextChanged(val flowContext: SsoFlowContext) : SsoAccessCodeIntent
}
