package com.rentavo.presentation.ui.screens.authorization.signup

import android.util.Patterns
import androidx.navigation.ActionOnlyNavDirections
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.domain.feature_toggles.ISSOLoginFeature
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.SsoUseCase
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AuthFail
import unnamed.AuthSuccess
import unnamed.EmailChangedEvent
import unnamed.EmailChangedSource
import unnamed.ErrorDismissed
import unnamed.EventWrapper
import unnamed.LaunchSsoCustomTab
import unnamed.LogHolder
import unnamed.PasswordChangedEvent
import unnamed.PrefilledEmail
import unnamed.SignupBackClicked
import unnamed.SignupClicked
import unnamed.SignupContinueClickedEvent
import unnamed.SignupOpenedEvent
import unnamed.SignupSubmitClicked
import unnamed.SignupUiState
import unnamed.SsoCustomTabLaunched2
import unnamed.SsoCustomTabOutcome
import unnamed.SsoError
import unnamed.SsoLoginRequested
import unnamed.SsoState

/**
 * ViewModel for the Signup screen.
 */
class SignupViewModel internal constructor(
    private val analytics: AnalyticsImpl,
    private val authUseCase: AuthUseCase,
    private val featureToggles: ISSOLoginFeature,
    private val ssoLoginUseCase: SsoUseCase,
    private val onboardingAndSsoUseCase: OnboardingAndSsoUseCase,
) : NavDirectionsViewModelImpl() {
    /**
     * Initial state has both fields empty, so Continue starts disabled; it is recomputed on every
     * email or password change.
     */
    private val _state =
        MutableStateFlow(
            SignupUiState(
                email = "",
                password = "",
                passwordError = null,
                isContinueButtonEnabled = false,
                isEmailConfirmationVisible = false,
                isConfirmDialogEnabled = false,
                isDismissDialogEnabled = false,
                isLoading = false,
            ),
        )
    val state: StateFlow<SignupUiState> = _state.asStateFlow()

    /**
     * replay = 1 keeps the latest effect for a collector that subscribes after the emit, so a
     * LaunchSsoCustomTab sent while no one is collecting still reaches the View.
     */
    private val _effects = MutableSharedFlow<EventWrapper<LaunchSsoCustomTab>>(replay = 1)
    val effectFlow: SharedFlow<EventWrapper<LaunchSsoCustomTab>> = _effects.asSharedFlow()

    fun onIntent(intent: EmailChangedSource) {
        LogHolder.logger.log("intent [signup]: " + intent)
        when (intent) {
            is PrefilledEmail -> {
                // Seed the email field from the caller-supplied value, only while
                // the field is still empty so it never overwrites input.
                analytics.trackEvent(SignupOpenedEvent, null)
                val seeded = intent.email
                    ?.takeIf { it.isNotBlank() }
                    ?.takeIf { _state.value.email.isBlank() }
                    ?.trim()
                    ?: return
                _state.update { current ->
                    current.copy(
                        email = seeded,
                        isContinueButtonEnabled = isFormValid(seeded, current.password),
                    )
                }
            }

            SignupBackClicked -> navigateBack(null)

            is EmailChangedEvent -> {
                _state.update {
                    // Trimming here means a field of only spaces is stored as empty, and the regex
                    // sees no surrounding whitespace.
                    val trimmed = intent.email.trim()
                    it.copy(
                        email = trimmed,
                        isContinueButtonEnabled = isFormValid(trimmed, it.password),
                    )
                }
            }

            is PasswordChangedEvent -> {
                _state.update {
                    // A password of only spaces keeps Continue disabled; any edit
                    // also clears the shown error.
                    val entered = intent.password
                    it.copy(
                        password = entered,
                        passwordError = null,
                        isContinueButtonEnabled = isFormValid(it.email, entered),
                    )
                }
            }

            SignupSubmitClicked -> {
                // Show the loading state.
                _state.update { it.copy(isLoading = true) }
            }

            SignupClicked ->
                doSingleAction(
                    name = intent.toString(),
                    onError = { error -> handleError(error) },
                    onFinish = { _state.update { it.copy(isLoading = false) } },
                ) { submitSignup() }

            ErrorDismissed -> {
                _state.update { it.copy(isLoading = false) }
            }

            is SsoCustomTabLaunched2 -> {
                // Cancelled and Failed are handled alike, with the same analytics code; Completed
                // changes nothing here.
                when (intent.result) {
                    SsoCustomTabOutcome.Completed -> Unit
                    SsoCustomTabOutcome.Cancelled -> {
                        analytics.trackEvent(
                            SsoError("sso_login_failed"),
                            null,
                        )
                        reportErrorWithMessage()
                    }
                    SsoCustomTabOutcome.Failed -> {
                        analytics.trackEvent(
                            SsoError("sso_login_failed"),
                            null,
                        )
                        reportErrorWithMessage()
                    }
                }
            }

            SsoLoginRequested ->
                doSingleAction(
                    name = intent.toString(),
                    onError = { error -> handleError(error) },
                ) { redirectedToSso(_state.value.email) }
        }
    }

    private fun isFormValid(email: String, password: String): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(email).matches() && password.isNotBlank()

    private suspend fun submitSignup() {
        analytics.trackEvent(SignupContinueClickedEvent, null)
        _state.update { it.copy(isLoading = true) }

        // Read after the update, so this snapshot already holds the new loading flag.
        val currentState = _state.value
        // When an SSO redirect takes over, signup is not attempted.
        if (redirectedToSso(currentState.email)) return

        val result = authUseCase.signUp(currentState.email, currentState.password)
        if (result is AuthSuccess) {
            // An email already in use signs in instead; an onboarded account goes to the main screen.
            if (result.isOnboarded) {
                navigate(ActionOnlyNavDirections(R.id.toMainHostFragment), null)
            } else {
                navigate(ActionOnlyNavDirections(R.id.navOnboardingGraph), null)
            }
        } else if (result is AuthFail) {
            _state.update { it.copy(passwordError = result.passwordError) }
            // The password error shows inline; the state holds no email error, so that one
            // shows in the dialog, as any other error does.
            if (result.passwordError == null) {
                showErrorMessage(result.emailError ?: result.generalError ?: "", result.rootCause, false)
            }
        }
    }

    /**
     * Looks up SSO for [email] when the SSO login feature is enabled; on success
     * the SSO login URL is emitted to the View to open in a Custom Tab.
     * Returns true if SSO was triggered.
     */
    suspend fun redirectedToSso(
        email: String,
    ): Boolean {
        // When disabled, nothing is looked up and false is returned.
        if (!featureToggles.isEnabled()) return false
        return when (val result = ssoLoginUseCase.lookupSso(email)) {
            is SsoState.Enabled -> {
                // The business is the school the SSO login URL names; the email is its login hint.
                val url = onboardingAndSsoUseCase.buildSsoLoginUrl(schoolId = result.businessId, loginHint = email)
                _effects.emit(EventWrapper(LaunchSsoCustomTab(url)))
                true
            }
            is SsoState.LookupError -> {
                // A null message falls back to the generic "sso_login_failed" code, so every
                // lookup error is tracked.
                analytics.trackEvent(
                    SsoError(result.message ?: "sso_login_failed"),
                    null,
                )
                false
            }
            else -> false
        }
    }
}
