/*
 * Drives the SSO email screen: the UI sends intents to onIntent, which updates one state flow,
 * tracks analytics, emits custom-tab launch events or navigates. The flow context chosen first
 * sets the CTA text, the analytics event and the navigation targets, so SsoFlowContextSelected
 * must come before NextClicked or ReturnToStart. Continue looks up SSO support for the current
 * email. An enabled result becomes a login URL emitted as a one-off event; other results and
 * failed custom tabs go through showError.
 */
package com.rentavo.presentation.ui.screens.authorization.sso

import android.util.Patterns
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.SsoUseCase
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext.Login
import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext.Signup
import com.rentavo.presentation.ui.sso.SsoSignInError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.BackPressed
import unnamed.ContinueClicked
import unnamed.EmailChanged
import unnamed.EventWrapper
import unnamed.LaunchCustomTab
import unnamed.Logger
import unnamed.NextClicked
import unnamed.ResetLoading
import unnamed.ReturnToStart
import unnamed.SsoCustomTabOutcome
import unnamed.SsoCustomTabResult
import unnamed.SsoEmailIntent
import unnamed.SsoEmailUiState
import unnamed.SsoError
import unnamed.SsoFlowContextSelected
import unnamed.SsoLoginEmailScreen
import unnamed.SsoState
import unnamed.SsoSignupEmailScreenEvent
import unnamed.ToLoginAction
import unnamed.ToSignupAction

/**
 * emailSupportChecker answers the SSO lookup for an email, while ssoEmailResolver only builds the
 * login URL from an enabled result.
 */
class SsoEmailViewModel internal constructor(
  private val analytics: AnalyticsImpl,
  private val emailSupportChecker: SsoUseCase,
  private val ssoEmailResolver: OnboardingAndSsoUseCase,
) : NavDirectionsViewModelImpl() {

  /**
   * Set only by SsoFlowContextSelected; reading it before then, in NextClicked or ReturnToStart,
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var flowContext: SsoFlowContext

  /**
   * Starts empty with Continue disabled and the signup CTA text, which SsoFlowContextSelected
   * replaces for login.
   */
  private val state =
    MutableStateFlow(
      SsoEmailUiState(
        email = "",
        isContinueEnabled = false,
        isLoading = false,
        ssoError = null,
        emailLoginCtaRes = R.string.sso_email_not_supported_cta_signup,
      )
    )
  val uiState = state.asStateFlow()

  /**
   * replay = 1 keeps the last launch event, so a collector that subscribes after the emission,
   * such as a recreated screen, still receives it.
   */
  private val events = MutableSharedFlow<EventWrapper<LaunchCustomTab>>(replay = 1)
  val eventFlow = events.asSharedFlow()

  fun onIntent(intent: SsoEmailIntent) {
    Logger.log("intent [sso-email]: $intent")
    when (intent) {
      is SsoFlowContextSelected -> {
        flowContext = intent.context
        val emailLoginCtaRes =
          when (intent.context) {
            Signup -> R.string.sso_email_not_supported_cta_signup
            Login -> R.string.sso_email_not_supported_cta_login
          }
        state.update { it.copy(emailLoginCtaRes = emailLoginCtaRes) }
        val screenShownEvent =
          when (intent.context) {
            Signup -> SsoSignupEmailScreenEvent.INSTANCE
            Login -> SsoLoginEmailScreen.instance
          }
        analytics.trackEvent(screenShownEvent, null)
      }
      is EmailChanged -> {
        val email = intent.email.trim()
        state.update {
          it.copy(
            email = email,
            isContinueEnabled = Patterns.EMAIL_ADDRESS.matcher(email).matches(),
          )
        }
      }
      ContinueClicked -> {
        // Uses the stored, already trimmed email, and the same value serves for both the lookup
        // and the login hint.
        val email = uiState.value.email
        // Loading is raised in onStart and dropped in onFinish around the lookup. Thrown errors go
        // to handleError, while lookup results that report failure go through showError.
        doSingleAction(
          name = intent.toString(),
          onError = { handleError(it) },
          onSuccess = { result ->
            when (val lookup = result as SsoState) {
              is SsoState.Enabled -> {
                // The business is the school the SSO login URL names; the email is its login hint.
                val loginUrl = ssoEmailResolver.buildSsoLoginUrl(schoolId = lookup.businessId, loginHint = email)
                // Emitted rather than stored in state, so opening the custom tab is a one-off
                // event and not part of the screen state.
                events.emit(EventWrapper(LaunchCustomTab(loginUrl)))
              }
              is SsoState.LookupError -> showError(lookup.message)
              is SsoState.Unavailable -> showError(lookup.reason)
            }
          },
          onStart = { state.update { it.copy(isLoading = true) } },
          onFinish = { state.update { it.copy(isLoading = false) } },
        ) { emailSupportChecker.lookupSso(email) }
      }
      is SsoCustomTabResult -> {
        // Completed needs no action here. Cancelled and Failed both pass null, which showError
        // turns into the default sso_login_failed error.
        when (intent.outcome) {
          SsoCustomTabOutcome.Completed -> Unit
          SsoCustomTabOutcome.Cancelled -> showError(null)
          SsoCustomTabOutcome.Failed -> showError(null)
        }
      }
      NextClicked -> {
        val email = uiState.value.email
        // Prefills the email on the signup or login destination that matches the flow context.
        when (flowContext) {
          Signup ->
            navigate(ToSignupAction().setPrefillEmail(email), null)
          Login ->
            navigate(ToLoginAction().setPrefillEmail(email), null)
        }
      }
      ResetLoading -> {
        // Clears only the displayed SSO error and leaves isLoading as it is.
        state.update { it.copy(ssoError = null) }
      }
      BackPressed -> {
        navigateBack(null)
      }
      ReturnToStart -> {
        // Goes back to the welcome screen for signup and to the login screen for login.
        when (flowContext) {
          Signup -> navigateBackTo(R.id.welcomeFragment, false)
          Login -> navigateBackTo(R.id.loginFragment, false)
        }
      }
    }
  }

  /**
   * A null message falls back to DEFAULT_SSO_ERROR, and the same string is both tracked in
   * analytics and mapped to the SsoSignInError shown in state.
   */
  private fun showError(ssoError: String?) {
    val effectiveError = ssoError ?: DEFAULT_SSO_ERROR
    analytics.trackEvent(SsoError(effectiveError), null)
    state.update { it.copy(ssoError = SsoSignInError.from(effectiveError)) }
  }

  private companion object {
    const val DEFAULT_SSO_ERROR = "sso_login_failed"
  }
}
