/*
 * Runs an email-then-password login screen: each UI intent comes into onIntent, which updates one
 * LoginUiState held in a StateFlow, navigates, or runs an auth call. Submitting the email first
 * asks redirectedToSso whether the address should sign in through SSO. If it should, a custom-tab
 * launch with the SSO URL goes out on eventFlow; otherwise the state moves to the password step.
 * The credential login, the email and password login and the sign-in errors all end in
 * handleAuthResult, which navigates on success or writes errors into the state.
 * isLoginButtonEnabled is recomputed from isFormValid whenever the email or password changes.
 */
package com.rentavo.presentation.ui.screens.authorization.login

import android.util.Patterns
import androidx.navigation.ActionOnlyNavDirections
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.domain.feature_toggles.ISSOLoginFeature
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.SsoUseCase
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.launchAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.authorization.signup.AuthUseCase
import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AuthCancelled
import unnamed.AuthFail
import unnamed.AuthResult
import unnamed.AuthSuccess
import unnamed.EmailLoginScreen
import unnamed.CredentialReceived
import unnamed.LoginEmailChanged
import unnamed.EmailSubmitted
import unnamed.EventWrapper
import unnamed.ForgotPasswordClicked
import unnamed.LaunchSsoCustomTab
import unnamed.Logger
import unnamed.LoginBackClicked
import unnamed.LoginClicked
import unnamed.LoginIntent
import unnamed.LoginShown
import unnamed.LoginUiState
import unnamed.PasswordChanged
import unnamed.PrefillEmail
import unnamed.SignInFailed
import unnamed.SsoClicked
import unnamed.SsoClickedEvent
import unnamed.SsoCustomTabLaunched
import unnamed.SsoCustomTabOutcome
import unnamed.SsoError
import unnamed.SsoState
import unnamed.ToSsoMethodSelectionFragmentArgs

class LoginViewModel internal constructor(private val authUseCase: AuthUseCase,
                              private val analytics: AnalyticsImpl,
                              private val featureToggles: ISSOLoginFeature,
                              private val ssoLoginUseCase: SsoUseCase,
                              private val ssoTokenUseCase: OnboardingAndSsoUseCase,
) : NavDirectionsViewModelImpl() {

    /**
     * The state starts with an empty email and password, two null values and four false flags;
     * init then sets the login button flag from the validity check.
     */
    private val _stateFlow = MutableStateFlow(LoginUiState("", "", null, null, false, false, false, false))
    val stateFlow: StateFlow<LoginUiState> = _stateFlow.asStateFlow()

    /**
     * replay = 1 keeps the latest launch for a collector that subscribes after it was emitted, so
     * that launch can reach it again on a later subscription.
     */
    private val _eventFlow = MutableSharedFlow<EventWrapper<LaunchSsoCustomTab>>(replay = 1)
    val eventFlow: SharedFlow<EventWrapper<LaunchSsoCustomTab>> = _eventFlow.asSharedFlow()

    init {
        // With an empty email and password the check fails, so the button starts disabled through
        // the same rule the edits use.
        _stateFlow.update { it.copy(isLoginButtonEnabled = isFormValid(it.email, it.password)) }

        // isSsoButtonVisible stays false until the toggle check finishes.
        launchAction {
            val ssoAvailable = featureToggles.isEnabled()
            _stateFlow.update { it.copy(isSsoButtonVisible = ssoAvailable) }
        }
    }

    // ------------------------- LOGIC ------------------------------------------------
    private fun isFormValid(email: String, password: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches() &&
                password.isNotBlank()
    }

    fun onIntent(intent: LoginIntent) {
        Logger.log("intent [login]: $intent")
        when (intent) {
            LoginShown -> {
                analytics.trackEvent(EmailLoginScreen.INSTANCE, null)
            }

            // Going back leaves the login flow for the initial graph.
            LoginBackClicked -> navigate(ActionOnlyNavDirections(R.id.navInitialGraph), null)

            // The email comes from the current state, not the intent; the password step only opens
            // when no SSO launch was emitted.
            EmailSubmitted -> doSingleAction(name = intent.toString()) {
                if (!redirectedToSso(_stateFlow.value.email)) {
                    _stateFlow.update { it.copy(isPasswordStep = true) }
                }
            }

            is CredentialReceived -> doSingleAction(
                name = intent.toString(),
                onStart = { _stateFlow.update { it.copy(isLoading = true) } },
                onFinish = { _stateFlow.update { it.copy(isLoading = false) } },
            ) { handleAuthResult(authUseCase.login(intent.credential)) }

            is SignInFailed -> handleAuthResult(authUseCase.mapError(intent.error))

            SsoClicked -> {
                analytics.trackEvent(SsoClickedEvent, null)
                // The method selection screen gets SsoFlowContext.Login under "context" in its
                // arguments.
                navigate(ToSsoMethodSelectionFragmentArgs().apply { arguments["context"] = SsoFlowContext.Login }, null)
            }

            is PrefillEmail -> {
                val trimmed = intent.email.trim()
                _stateFlow.update { it.copy(email = trimmed, emailError = null, isLoginButtonEnabled = isFormValid(trimmed, it.password)) }
            }

            is LoginEmailChanged -> {
                val trimmed = intent.email.trim()
                _stateFlow.update {
                    it.copy(
                        email = trimmed,
                        emailError = null,
                        isLoginButtonEnabled = isFormValid(trimmed, it.password),
                        isPasswordStep = false,
                    )
                }
            }

            is PasswordChanged -> {
                val password = intent.password
                // The stored email is already trimmed; the password is kept untrimmed, so "  x"
                // still counts as filled.
                _stateFlow.update { it.copy(password = password, passwordError = null, isLoginButtonEnabled = isFormValid(it.email, password)) }
            }

            ForgotPasswordClicked -> navigate(ActionOnlyNavDirections(R.id.navForgotPassword), null)

            LoginClicked -> doSingleAction(
                name = intent.toString(),
                onStart = { _stateFlow.update { it.copy(isLoading = true) } },
                onFinish = { _stateFlow.update { it.copy(isLoading = false) } },
            ) {
                // The email and password are read when the action runs, not when the intent was
                // sent.
                val state = _stateFlow.value
                handleAuthResult(authUseCase.login(state.email, state.password))
            }

            is SsoCustomTabLaunched -> {
                // A successful custom tab needs no action here; the other outcomes count as a failed SSO login
                when (intent.result) {
                    SsoCustomTabOutcome.Completed -> {}
                    SsoCustomTabOutcome.Cancelled, SsoCustomTabOutcome.Failed -> {
                        analytics.trackEvent(SsoError("sso_login_failed"), null)
                        // A cancelled or failed SSO page leaves this screen through navigateBack
                        // after the error is tracked.
                        navigateBack(null)
                    }
                }
            }
        }
    }

    fun handleAuthResult(result: AuthResult) {
        when (result) {
            // A cancelled login changes nothing and shows no error.
            AuthCancelled -> {}

            is AuthSuccess -> {
                // isOnboarded picks the main host for onboarded users and the onboarding graph for
                // the rest.
                if (result.isOnboarded) navigate(ActionOnlyNavDirections(R.id.toMainHostFragment), null)
                else navigate(ActionOnlyNavDirections(R.id.navOnboardingGraph), null)
            }

            // Field errors show under their fields; without one the failure is a general error.
            is AuthFail -> {
                // Both fields are always written, so a null here clears an error left from an
                // earlier attempt.
                _stateFlow.update { it.copy(emailError = result.emailError, passwordError = result.passwordError) }
                if (result.emailError == null && result.passwordError == null) {
                    // A missing general error is passed as an empty string.
                    showErrorMessage(result.generalError ?: "", result.rootCause, true)
                }
            }
        }
    }

    // Emits an SSO custom tab launch when SSO login is enabled and the email lookup succeeds; returns whether it did
    suspend fun redirectedToSso(email: String): Boolean {
        if (!featureToggles.isEnabled()) return false
        // The lookup runs only when the feature toggle is on.
        val result = ssoLoginUseCase.lookupSso(email)
        // Any result other than SSO enabled falls back to the password step; only a lookup failure
        // is logged, using "sso_login_failed" when it has no message.
        if (result !is SsoState.Enabled) {
            if (result is SsoState.LookupError) {
                analytics.trackEvent(SsoError(result.message ?: "sso_login_failed"), null)
            }
            return false
        }
        // The business is the school the SSO login URL names; the email is its login hint.
        val url = ssoTokenUseCase.buildSsoLoginUrl(schoolId = result.businessId, loginHint = email)
        // Opening the URL is left to whatever collects eventFlow.
        _eventFlow.emit(EventWrapper(LaunchSsoCustomTab(url)))
        return true
    }

}
