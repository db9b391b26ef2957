package com.rentavo.presentation.ui.screens.authorization.signup

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.feature_toggles.SsoLoginFeatureImpl
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.SsoUseCase
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.BackClicked
import unnamed.BorderStrokeFactory
import unnamed.EmailChangedEvent
import unnamed.EmailChangedSource
import unnamed.ErrorDismissed
import unnamed.EventWrapper
import unnamed.LaunchSsoCustomTab
import unnamed.LogHolder
import unnamed.LoginClicked
import unnamed.PasswordChangedEvent
import unnamed.PrefilledEmail
import unnamed.SignupOpenedEvent
import unnamed.SignupUiState
import unnamed.SsoCustomTabLaunched
import unnamed.SsoCustomTabOutcome
import unnamed.SsoError
import unnamed.SsoLoginFeature
import unnamed.SsoLoginRequested
import unnamed.SsoLookupResult
import unnamed.SubmitClicked
import unnamed.emailRegex

/**
 * ViewModel for the Signup screen.
 */
class SignupViewModel(
    private val analytics: AnalyticsImpl,
    private val authUseCase: AuthUseCase,
    private val featureToggles: SsoLoginFeature,
    private val ssoLoginUseCase: SsoUseCase,
    private val accessCodeUseCase: OnboardingAndSsoUseCase,
    private val signupRouter: BorderStrokeFactory,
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
                errorMessage = null,
                isContinueEnabled = false,
                isLoading = false,
                isSsoInProgress = true,
                isSsoDialogVisible = true,
                isAppleLoading = false,
            ),
        )
    val state: StateFlow<SignupUiState> = _state.asStateFlow()

    /**
     * replay = 1 keeps the latest effect for a collector that subscribes after the emit, so a
     * LaunchSsoCustomTab sent while no one is collecting still reaches the View.
     */
    private val _effects = MutableSharedFlow<EventWrapper<*>>(replay = 1)
    val effectFlow: SharedFlow<EventWrapper<*>> = _effects.asSharedFlow()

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
                        isContinueEnabled = emailRegex.matches(seeded) && current.password.isNotBlank(),
                    )
                }
            }

            BackClicked -> navigateBack(null)

            is EmailChangedEvent -> {
                _state.update {
                    // Trimming here means a field of only spaces is stored as empty, and the regex
                    // sees no surrounding whitespace.
                    val trimmed = intent.email.trim()
                    it.copy(
                        email = trimmed,
                        isContinueEnabled = emailRegex.matches(trimmed) && it.password.isNotBlank(),
                    )
                }
            }

            is PasswordChangedEvent -> {
                _state.update {
                    // A password of only spaces trims to "" and keeps Continue disabled; any edit
                    // also clears the shown error.
                    val trimmed = intent.password.trim()
                    it.copy(
                        password = trimmed,
                        errorMessage = null,
                        isContinueEnabled = emailRegex.matches(it.email) && trimmed.isNotBlank(),
                    )
                }
            }

            SubmitClicked -> {
                // Show the loading state.
                _state.update {
                    it.copy(isLoading = true, isSsoInProgress = true, isSsoDialogVisible = true)
                }
            }

            LoginClicked ->
                doSingleAction(
                    key = intent.toString(),
                    onSuccess = { user ->
                    },
                    onFailure = { error ->
                    },
                )

            // Only the loading flags are reset; isSsoDialogVisible keeps its current value.
            ErrorDismissed -> {
                _state.update { it.copy(isLoading = false, isSsoInProgress = false) }
            }

            is SsoCustomTabLaunched -> {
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
                    key = intent.toString(),
                    onSuccess = {
                    },
                    onFailure = { error ->
                    },
                )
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
        // The cast requires the injected toggle to be a SsoLoginFeatureImpl, otherwise it throws
        // ClassCastException. When disabled, nothing is looked up and false is returned.
        if (!(featureToggles as SsoLoginFeatureImpl).isEnabled()) return false
        return when (val result = ssoLoginUseCase.lookupSso(email)) {
            is SsoLookupResult.Success -> {
                // The login URL is built from both the typed email and the email returned by the
                // lookup.
                val url = accessCodeUseCase.buildSsoLoginUrl(email, result.email)
                _effects.emit(EventWrapper(LaunchSsoCustomTab(url)))
                true
            }
            is SsoLookupResult.Error -> {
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
