/*
 * Keeps the UI state of an access-code screen in a state flow and turns intents into state
 * changes, analytics events and navigation. SsoFlowContextChanged must arrive before BackClicked
 * or LoginClicked, since both require the stored context. The context also picks the dialog texts
 * and the screen event sent to analytics. Continue only opens the not-supported dialog, and retry
 * closes it.
 */
package unnamed

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.SsoAccessCodeIntent.BackClicked
import unnamed.SsoAccessCodeIntent.CodeChanged
import unnamed.SsoAccessCodeIntent.ContinueClicked
import unnamed.SsoAccessCodeIntent.LoginClicked
import unnamed.SsoAccessCodeIntent.RetryClicked
import unnamed.SsoAccessCodeIntent.SignUpClicked
import unnamed.SsoAccessCodeIntent.SsoFlowContextChanged

class SsoAccessCodeViewModel(
    private val analytics: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {

    /**
     * Starts with an empty code, continue disabled and the signup texts, which stay until a flow
     * context arrives.
     */
    private val mutableState = MutableStateFlow(
        SsoAccessCodeUiState(
            code = "",
            isNotSupportedDialogVisible = false,
            isContinueEnabled = false,
            notSupportedBodyRes = R.string.sso_access_code_not_supported_body_signup,
            notSupportedCtaRes = R.string.sso_access_code_not_supported_cta_signup,
        ),
    )
    val state: StateFlow<SsoAccessCodeUiState> = mutableState.asStateFlow()

    /**
     * Null until SsoFlowContextChanged, and while it is null BackClicked and LoginClicked throw
     * IllegalArgumentException.
     */
    private var ssoFlowContext: SsoFlowContext? = null

    fun handleIntent(intent: SsoAccessCodeIntent) {
        // The entered code itself is not logged, only its length
        val intentLogString = if (intent is CodeChanged) {
            "CodeChanged(length=${intent.code.length})"
        } else {
            "$intent"
        }
        LogHolder.logger.log("intent [sso-access-code]: $intentLogString")
        when (intent) {
            is CodeChanged -> {
                // Non-digits are dropped, so "12-34 56" becomes "123456" and enables continue.
                // Continue stays disabled at five or seven digits.
                mutableState.update { state ->
                    val filteredCode = intent.code.filter(Char::isDigit)
                    state.copy(
                        code = filteredCode,
                        isContinueEnabled = filteredCode.length == 6,
                    )
                }
            }
            ContinueClicked -> {
                // The event is tracked before the dialog shows, and the entered code is not passed
                // to it.
                analytics.trackEvent(ContinueAnalyticsEvent, null)
                mutableState.update { state -> state.copy(isNotSupportedDialogVisible = true) }
            }
            RetryClicked -> mutableState.update { state -> state.copy(isNotSupportedDialogVisible = false) }
            // In the signup context this navigates forward to the signup screen, while in the
            // login context it goes back to loginFragment.
            BackClicked -> when (requireNotNull(ssoFlowContext)) {
                SsoFlowContext.Signup -> navigate(ToSignupFragmentAction(), null)
                SsoFlowContext.Login -> navigateBackTo(R.id.loginFragment, inclusive = false)
            }
            // Goes back one step whatever the flow context.
            SignUpClicked -> navigateBack(null)
            // In the signup context this returns to welcomeFragment, and in the login context it
            // returns to loginFragment, the same as back.
            LoginClicked -> when (requireNotNull(ssoFlowContext)) {
                SsoFlowContext.Signup -> navigateBackTo(R.id.welcomeFragment, inclusive = false)
                SsoFlowContext.Login -> navigateBackTo(R.id.loginFragment, inclusive = false)
            }
            is SsoFlowContextChanged -> {
                val flowContext = intent.flowContext
                ssoFlowContext = flowContext
                // Both dialog texts switch together, so the body and the call to action always
                // match the flow.
                mutableState.update { state ->
                    state.copy(
                        notSupportedBodyRes = when (flowContext) {
                            SsoFlowContext.Signup -> R.string.sso_access_code_not_supported_body_signup
                            SsoFlowContext.Login -> R.string.sso_access_code_not_supported_body_login
                        },
                        notSupportedCtaRes = when (flowContext) {
                            SsoFlowContext.Signup -> R.string.sso_access_code_not_supported_cta_signup
                            SsoFlowContext.Login -> R.string.sso_access_code_not_supported_cta_login
                        },
                    )
                }
                // A screen event is sent on every context change, a repeated one included.
                val screenEvent = when (flowContext) {
                    SsoFlowContext.Signup -> SsoSignupOrgCodeScreen.INSTANCE
                    SsoFlowContext.Login -> SsoLoginOrgCodeScreen
                }
                analytics.trackEvent(screenEvent, null)
            }
        }
    }
}
