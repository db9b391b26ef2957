package com.rentavo.presentation.ui.screens.onboarding.welcome

import android.content.res.Resources
import com.google.android.gms.common.api.ApiException
import com.rentavo.analytics.AnalyticsEvent.SignUpScreenButton.SignUpMethod
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.toSignInError
import com.rentavo.app.R
import com.rentavo.domain.feature_toggles.ISSOLoginFeature
import com.rentavo.presentation.ui.core.launchAction
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext
import com.rentavo.utils.toUserMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.AgreementClicked
import unnamed.AuthGateway
import unnamed.CreateAccountButtonClickedIntent
import unnamed.EventWrapper
import unnamed.GoogleSignInCompleted
import unnamed.GoogleSignInRequested
import unnamed.Logger
import unnamed.NavigateToDestination
import unnamed.OnSignInClicked
import unnamed.OnSignInEmailClicked
import unnamed.SignUpMethodSelected
import unnamed.ToSsoMethodSelectionFragmentArgs
import unnamed.UiAction
import unnamed.UiEvent
import unnamed.WelcomeScreenShown
import unnamed.WelcomeUiState

/**
 * The welcome screen after a logout or an invalid session (WelcomeFragment): sign up, log in,
 * Google, SSO and the agreement links. Google's sign-in runs in the fragment; its token comes back
 * as [GoogleSignInCompleted].
 */
class WelcomeViewModel(
    internal val authRepository: AuthGateway,
    internal val analytics: AnalyticsImpl,
    internal val ssoLoginFeature: ISSOLoginFeature,
    private val resources: Resources,
) : NavDirectionsViewModelImpl() {

    internal val uiState = MutableStateFlow(
        WelcomeUiState(
            isCreateAccountViewVisible = true,
            isSsoLinkVisible = false,
            isLoading = false,
            pages = WelcomeUiState.welcomePages,
            videoSession = null,
        ),
    )

    /**
     * What the fragment does for the screen: the Google picker, an agreement's address. With
     * replay = 1, a collector that subscribes late still receives the most recent event.
     */
    internal val uiActions = MutableSharedFlow<EventWrapper<UiAction>>(replay = 1)
    val navigationEventFlow: SharedFlow<EventWrapper<UiAction>> = uiActions.asSharedFlow()

    init {
        launchAction { observeSsoLoginFeature() }
    }

    fun handleSignInError(error: Throwable) {
        // 12501: the user closed the Google sign-in dialog
        if (error is ApiException && error.statusCode == 12501) {
            // A cancellation is only logged. It shows no message and sends no analytics event.
            Logger.warn("User cancelled Google login")
            return
        }
        // Any other failure shows an error and is tracked as a sign-in error.
        showErrorMessage(error.toUserMessage(resources), error, true)
        analytics.trackEvent(error.toSignInError(), null)
    }

    /** reportErrorWithMessage under the name the screen's pieces call it by. */
    internal fun reportError(e: Throwable) = reportErrorWithMessage(e)

    fun onIntent(intent: UiEvent) {
        Logger.debug("intent [welcome]: $intent")

        when (intent) {
            WelcomeScreenShown -> launchAction(onError = { reportIntentError(it) }) { trackSignUpScreenShown() }

            GoogleSignInRequested -> launchAction(onError = { reportIntentError(it) }) { trackGoogleSignUpClicked() }

            is GoogleSignInCompleted -> launchSingleAction(
                onError = { reportSignUpError(it) },
                onStart = { setLoadingTrue() },
                onFinish = { setLoadingFalse() },
            ) { signInWithGoogle(intent) }

            // The method is tracked before leaving the screen.
            CreateAccountButtonClickedIntent -> {
                analytics.trackEvent(SignUpMethodSelected(SignUpMethod.email), null)
                navigate(NavigateToDestination(R.id.to_signupFragment), null)
            }

            OnSignInClicked -> navigate(NavigateToDestination(R.id.to_loginFragment), null)

            // SSO method selection in the sign-up context.
            OnSignInEmailClicked -> {
                analytics.trackEvent(SignUpMethodSelected(SignUpMethod.sso), null)
                navigate(ToSsoMethodSelectionFragmentArgs().apply { arguments["context"] = SsoFlowContext.Signup }, null)
            }

            is AgreementClicked -> launchAction(onError = { reportIntentError(it) }) { openAgreementUrl(intent) }
        }
    }
}
